// Stand-in for the HMS Ads SDK (not served here): no real ad and no network. A load with an ad id
// succeeds, one without fails; a show on a live activity reports opened, impression and closed.
// As in the SDK, every result arrives later on the main thread.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private static final int NO_AD = 3;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        final boolean found = adId != null && !adId.isEmpty();
        main.post(() -> {
            loaded |= found;
            if (found) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailed(NO_AD);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loaded = false;
        // The log line is for the tests. The SDK shows a full-screen ad instead.
        Log.i("HmsAds", "interstitial shown: " + adId);
        main.post(() -> {
            listener.onAdOpened();
            listener.onAdImpression();
            listener.onAdClosed();
        });
    }
}
