// Stand-in for the HMS Ads SDK (not served here): the result of a rewarded ad's load.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardedLoaded();

    void onRewardAdFailedToLoad(int errorCode);
}
