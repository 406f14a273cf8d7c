// Stand-in for the HMS Ads SDK (not served here): no real ad and no network. It shows the slogan
// image; a load with an ad id reports loaded, then dismissed after a short display, one without
// fails. As in the SDK, every result arrives later on the main thread.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.hms.ads.AdParam;

public class SplashView extends ImageView {
    private static final int NO_AD = 3;
    private static final long DISPLAY_MILLIS = 3000;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface SplashAdLoadListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdDismissed();
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSloganResId(int resId) {
        setImageResource(resId);
    }

    /**
     * Ignored here, while the SDK uses it for the audio focus of video splash ads.
     */
    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        if (adId == null || adId.isEmpty()) {
            main.post(() -> listener.onAdFailedToLoad(NO_AD));
            return;
        }
        main.post(listener::onAdLoaded);
        main.postDelayed(listener::onAdDismissed, DISPLAY_MILLIS);
    }
}
