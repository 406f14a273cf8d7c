// Stand-in for the HMS Ads SDK (not served here): the reward that a rewarded ad grants.
package com.huawei.hms.ads.reward;

/**
 * Empty here, while the SDK's Reward carries a name and an amount.
 */
public class Reward {
}
