/*
 * Loads an interstitial ad when init is called and shows it as soon as it finishes loading. init
 * relies on AdSdkUtil.mainActivity and AdSdkUtil.insertId being set first. It creates the ad,
 * starts the load, then attaches the listener whose onAdLoaded calls showInterstitialAd. The
 * listener ignores every other event, so a failed load is not retried.
 */
package demo;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

//插屏广告
public class SystemInsert {
    private static SystemInsert instance;
    private InterstitialAd interstitialAd;

    public static SystemInsert Instance() {
        if (instance==null) {
            instance = new SystemInsert();
        }
        return instance;
    }
    public void init () {
        interstitialAd = new InterstitialAd(AdSdkUtil.mainActivity);
        interstitialAd.setAdId(AdSdkUtil.insertId);
        loadInterstitialAd();
        interstitialAd.setAdListener(adListener);
    }
    private void loadInterstitialAd() {
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }
    private void showInterstitialAd() {
        // With these checks, a call before init or before the load completes does nothing.
        if (null!=interstitialAd && interstitialAd.isLoaded()){
            interstitialAd.show(AdSdkUtil.mainActivity);
        }
    }
    /**
     * A field initializer, so adListener is already set when init attaches it.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            showInterstitialAd();
        }
        @Override
        public void onAdFailed(int errorCode) {
        }
        @Override
        public void onAdOpened() {
        }
        @Override
        public void onAdClicked() {
        }
        @Override
        public void onAdLeave() {
        }
        @Override
        public void onAdClosed() {
        }
        @Override
        public void onAdImpression() {
        }
    };

}
