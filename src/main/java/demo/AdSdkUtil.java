package demo;

import android.app.Activity;
import android.util.Log;

//广告设置与工具
public class AdSdkUtil {
    // The running game activity: its context, UI thread and the activity that ads are shown on.
    public static Activity mainActivity;
    // Test slot ids; SplashActivity replaces splashId with the saved one.
    public static String videoId = "testx9dtjwj8hp";
    public static String splashId = "testq6zq98hecj";
    public static String insertId = "testb4znbuh3n2";
    public static boolean canshowMsg = true;
    public static boolean gameSplashSwitch = true;
    // No splash ad before the player has agreed to the privacy terms.
    public static boolean isAgreePrivacy = false;
    // Cleared when the splash screen first pauses; the splash ad loads only before that.
    public static boolean firstSplash = true;

    public static void printStatusMsg(String msg) {
        Log.d("AdSdkUtil", msg);
    }

    // The game script asks for a rewarded video; a failed load reaches the script again.
    public static void InciteVideoeCloseCallback() {
        // Set before each request so that a failed load or show in it reaches the game script. The
        // tests expect a close or a failed show to clear it again.
        canshowMsg = true;
        // The ad must be shown on the UI thread. This throws NullPointerException if MainActivity
        // has not set mainActivity yet.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideoAd.Instance().rewardAdShow();
            }
        });
    }

    // The game script registers its error callback here; the bridge answers through CallBackToJS.
    public static void InciteVideoeErrorCallback() {
    }
}
