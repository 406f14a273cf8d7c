// Stand-in for the HMS Ads SDK (not served here): the parameters of an ad request; the app sets none.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
