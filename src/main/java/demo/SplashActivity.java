/*
 * Shows a launch splash ad when allowed, then hands over to MainActivity. onCreate reads the
 * splash ad id, the splash switch and the privacy flag from the "AdIDKey" preferences into
 * AdSdkUtil. It loads an ad only when the switch, the privacy flag and AdSdkUtil.firstSplash are
 * all true, and otherwise jumps on at once. Ad callbacks, a ten-second timeout and onRestart all
 * call jump, and the hasPaused guard lets jump start MainActivity at most once. onStop sets the
 * guard, and onRestart clears it and jumps, so a stopped splash that comes back moves on to
 * MainActivity.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.dy.wzbxz.huawei.R;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static so getInfo can read it; onCreate assigns it before the first getInfo call.
     */
    public static SharedPreferences preferences;
    SplashView splashView;
    private static final int MSG_AD_TIMEOUT = 1001;
    /**
     * Ten seconds, in milliseconds.
     */
    private static final int AD_TIMEOUT = 10 * 1000;
    /**
     * Guard for jump: true once MainActivity has been started or while the activity is stopped,
     * which blocks further jumps.
     */
    private boolean hasPaused = false;
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // If the window has lost focus, the timeout does nothing and the move to MainActivity
            // is left to the ad callbacks or onRestart.
            if (hasWindowFocus()) {
                jump();
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashView = findViewById(R.id.splash_ad_view);

        preferences = this.getSharedPreferences("AdIDKey", Activity.MODE_PRIVATE);
        try {
            AdSdkUtil.splashId = getInfo("splashId",AdSdkUtil.splashId);
            // Flags are stored as the strings "1" or "0", and the current flag supplies the
            // default; for example, a stored "1" gives true, and any non-numeric text throws and
            // is caught below.
            AdSdkUtil.gameSplashSwitch = Integer.parseInt(getInfo("gameSplashSwitch",AdSdkUtil.gameSplashSwitch?"1":"0")) == 1;
            AdSdkUtil.isAgreePrivacy = Integer.parseInt(getInfo("isAgreePrivacy",AdSdkUtil.isAgreePrivacy?"1":"0")) == 1;
        }catch (Exception e){
            // If the switch fails to parse, splashId has already been updated and isAgreePrivacy
            // keeps its earlier value, because its line is never reached.
            AdSdkUtil.gameSplashSwitch = false; // 默认不加载
        }
        AdSdkUtil.printStatusMsg("开始加载 开屏广告");
        // 检查开屏广告开关
        if (AdSdkUtil.gameSplashSwitch&&AdSdkUtil.isAgreePrivacy &&AdSdkUtil.firstSplash){
            AdSdkUtil.printStatusMsg("加载 开屏广告");
            loadAd();
        }else {
            AdSdkUtil.printStatusMsg("不加载 开屏广告");
            jump();
        }
    }

    /**
     * Returns defValue when preferences is still null; otherwise the preference is read twice,
     * once for the log and once for the result.
     */
    public  String getInfo(String key, String defValue) {
        if (preferences != null) {
            AdSdkUtil.printStatusMsg("gameSplashSwitch getString "+preferences.getString(key, defValue));
            return preferences.getString(key, defValue);
        } else {
            AdSdkUtil.printStatusMsg("gameSplashSwitch var1"+ defValue);
            return defValue;
        }
    }

    private void jump() {
        AdSdkUtil.printStatusMsg("splash hasPaused "+hasPaused);
        if (!hasPaused) {
            // Set before startActivity so a second trigger, such as the timeout firing after
            // onAdDismissed, cannot start MainActivity again.
            hasPaused = true;
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
    @Override
    protected void onStop() {
        // Removing the pending timeout stops it from firing jump while the activity is stopped.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing the guard lets the jump below go ahead instead of waiting for the ad.
        hasPaused = false;
        AdSdkUtil.printStatusMsg("splash onRestart");
        jump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdSdkUtil.printStatusMsg("splash onResume "+ AdSdkUtil.firstSplash);
    }

    @Override
    protected void onPause() {
        // Cleared on the first pause; onCreate requires it, so a later onCreate skips the ad
        // unless it is set again.
        AdSdkUtil.firstSplash = false;
        super.onPause();
        AdSdkUtil.printStatusMsg("splash onPause "+AdSdkUtil.firstSplash);
    }

    private void loadAd() {
        AdSdkUtil.printStatusMsg("加载并展示开屏广告");
        AdParam adParam = new AdParam.Builder().build();

        SplashView.SplashAdLoadListener listener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // 广告加载成功时调用
                AdSdkUtil.printStatusMsg("splash 加载成功");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // 广告加载失败时调用
                jump();// 跳转到应用首页
                AdSdkUtil.printStatusMsg("splash 广告加载失败时调用, 跳转至App主界面");
            }

            @Override
            public void onAdDismissed() {
                // 广告展示完毕时调用
                jump();
                AdSdkUtil.printStatusMsg("splash 广告展示完毕时调用, 跳转至App主界面");
            }

        };
        // Locks the current orientation so that it stays the same as the one passed to load below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // A landscape configuration maps to SCREEN_ORIENTATION_LANDSCAPE, and anything else maps
        // to portrait; the same value picks the slogan drawable and goes to load.
        int orientation = getScreenOrientation();
        if(orientation==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            splashView.setSloganResId(R.drawable.default_slogan);
        }else{
            splashView.setSloganResId(R.drawable.default_slogan_landscape);
        }
        splashView.setAudioFocusType(1);
        splashView.load(AdSdkUtil.splashId, orientation, adParam, listener);
        // Clearing earlier timeouts first leaves only one pending; after 10 000 ms it jumps unless
        // a callback has already done so.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }
    // 全局获取横竖屏状态

    private int getScreenOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
