// Stand-in for the HMS Ads SDK (not served here): no real ad and no network. A load with an ad id
// succeeds, one without fails; a show on a live activity reports opened, rewarded and closed, one on
// a finishing or destroyed activity fails. As in the SDK, every result arrives later on the main thread.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private static final int NO_AD = 3;
    private static final int SHOW_FAILED = 2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    /**
     * adParam is ignored here, while the SDK sends it with the request.
     */
    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        final boolean found = adId != null && !adId.isEmpty();
        main.post(() -> {
            loaded |= found;
            if (found) {
                listener.onRewardedLoaded();
            } else {
                listener.onRewardAdFailedToLoad(NO_AD);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        final boolean shown = loaded && !activity.isFinishing() && !activity.isDestroyed();
        loaded &= !shown;
        main.post(() -> {
            if (!shown) {
                listener.onRewardAdFailedToShow(SHOW_FAILED);
                return;
            }
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }
}
