/*
 * Wraps one rewarded video ad in a lazily created singleton and reports its outcomes to the game's
 * JavaScript layer. loadRewardAd builds the RewardAd on first use from AdSdkUtil.videoId and
 * requests an ad. rewardAdShow shows the ad if one is loaded; otherwise it sets isWait and starts
 * a load. Failure and reward events are passed to JS through ExportJavaFunction.CallBackToJS on
 * the UI thread, and closing the ad starts a fresh load so the next show has one ready.
 * AdSdkUtil.canshowMsg, cleared after a failed show or a close, decides whether a later load
 * failure is reported to JS.
 */
package demo;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import layaair.game.browser.ExportJavaFunction;

//激励视频广告
public class RewardVideoAd {
    /**
     * Set true when a show is requested before an ad has loaded, and reset to false when a loaded
     * ad is shown.
     */
    public boolean isWait = false;
    private RewardAd rewardAd;
    private static RewardVideoAd instance;

    /**
     * The first call creates the shared instance, and every later call returns that same object.
     */
    public static RewardVideoAd Instance() {
        if (instance==null) {
            instance = new RewardVideoAd();
        }
        return instance;
    }

    //加载激励广告
    public void loadRewardAd(){
        AdSdkUtil.printStatusMsg("激励广告加载:"+AdSdkUtil.videoId);
        // The RewardAd is built once and reused for every later load, so AdSdkUtil.videoId is read
        // only on the first call.
        if(rewardAd==null) {
            rewardAd = new RewardAd(AdSdkUtil.mainActivity.getApplicationContext(),AdSdkUtil.videoId);
        }
        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                AdSdkUtil.printStatusMsg("激励广告加载成功");
            }
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                AdSdkUtil.printStatusMsg("激励广告加载失败"+AdSdkUtil.canshowMsg);
                // Reported to JS with "0" only while canshowMsg is true; after a failed show or a
                // close it is false, so failures of the reloads started then stay silent.
                if (AdSdkUtil.canshowMsg) {
                    AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 调用 JS 接口
                            ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeErrorCallback", "0");
                        }
                    });
                }
            }
        };
        rewardAd.loadAd(new AdParam.Builder().build(),rewardAdLoadListener);
    }
//      激励广告展示
    public void rewardAdShow() {
        if (rewardAd.isLoaded()){
            isWait = false;
            rewardAd.show(AdSdkUtil.mainActivity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    AdSdkUtil.printStatusMsg("激励广告被打开");

                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 调用 JS 接口
                            ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeErrorCallback", "0");
                        }
                    });
                    AdSdkUtil.canshowMsg = false;
                    AdSdkUtil.printStatusMsg(" 激励广告展示失败");

                }

                @Override
                public void onRewardAdClosed() {
                    AdSdkUtil.canshowMsg = false;
                    // Reloading right after the close means the next rewardAdShow call can find a
                    // loaded ad.
                    loadRewardAd();
                    AdSdkUtil.printStatusMsg(" 激励广告被关闭");
                }

                @Override
                public void onRewarded(Reward reward) {
                    // The reward reaches JS as "1" through a callback name separate from the "0"
                    // error callback.
                    AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 调用 JS 接口
                            ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeCloseCallback", "1");
                        }
                    });
                    AdSdkUtil.printStatusMsg("激励广告奖励达成，发放奖励");
                }
            });
        }else {
            // The ad is not shown by this call; the caller must call rewardAdShow again after the
            // load finishes.
            isWait = true;
            loadRewardAd();
        }
    }

}
