/*
 * Checks how SplashActivity chooses between showing a splash ad and going straight to
 * MainActivity, based on what is saved under the AdIDKey preferences. Each test seeds those
 * preferences, starts the activity with window focus, and advances the main looper's clock so the
 * stub SplashView's posted and delayed callbacks fire. It then looks for the activity's status
 * lines under the AdSdkUtil tag. On every path the splash must start MainActivity exactly once and
 * end finishing.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        // SplashActivity reads and changes these statics, and they outlive a test, so each test
        // resets them to AdSdkUtil's defaults.
        AdSdkUtil.gameSplashSwitch = true;
        AdSdkUtil.isAgreePrivacy = false;
        AdSdkUtil.firstSplash = true;
    }

    private static void save(String splashId, String gameSplashSwitch) {
        // All values are stored as strings, with privacy always agreed, and commit writes them
        // before start reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdIDKey", Activity.MODE_PRIVATE).edit()
                .putString("splashId", splashId).putString("gameSplashSwitch", gameSplashSwitch)
                .putString("isAgreePrivacy", "1").commit();
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().windowFocusChanged(true).get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static boolean logged(String msg) {
        // Unlike the count in MainActivityTest, this needs an exact match with the whole message.
        return ShadowLog.getLogsForTag("AdSdkUtil").stream().anyMatch(item -> item.msg.equals(msg));
    }

    private static void assertStartsMainActivityOnce(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Twelve seconds covers the stub's 3000 ms display and any later timer, so a second start
        // in that time would appear here as another started activity.
        idle(12);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nothingSavedOpensGameWithoutSplashAd() {
        SplashActivity splash = start();
        assertTrue(logged("不加载 开屏广告"));
        assertStartsMainActivityOnce(splash);
    }

    @Test
    public void splashAdShownThenGameOpensOnceAfterDismissal() {
        save("testq6zq98hecj", "1");
        SplashActivity splash = start();
        // One second runs the posted onAdLoaded but not the dismissal delayed by 3000 ms, so the
        // game must not have started yet.
        idle(1);
        assertTrue(logged("splash 加载成功"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Four seconds in total is past the 3000 ms display, so onAdDismissed has fired.
        idle(3);
        assertTrue(logged("splash 广告展示完毕时调用, 跳转至App主界面"));
        assertStartsMainActivityOnce(splash);
    }

    @Test
    public void emptySplashIdFailsLoadAndOpensGame() {
        // The stub SplashView fails any load whose id is null or empty.
        save("", "1");
        SplashActivity splash = start();
        idle(1);
        assertTrue(logged("splash 广告加载失败时调用, 跳转至App主界面"));
        assertStartsMainActivityOnce(splash);
    }

    @Test
    public void badSavedSwitchTurnsSplashAdOff() {
        // A saved switch other than "1", here "on", is expected to turn the splash ad off.
        save("testq6zq98hecj", "on");
        SplashActivity splash = start();
        assertFalse(AdSdkUtil.gameSplashSwitch);
        assertTrue(logged("不加载 开屏广告"));
        assertStartsMainActivityOnce(splash);
    }
}
