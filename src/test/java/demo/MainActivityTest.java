/*
 * Runs MainActivity under Robolectric against the stub HMS ads and the logging LayaAir bridge, and
 * checks the ad flow only through the log lines that ShadowLog collects. Each test starts the game
 * through startGame, which drains the main looper so that the stubs' posted load and show results
 * have arrived before any assertion. setUp restores the static state in AdSdkUtil and clears
 * RewardVideoAd's cached instance, because static fields outlive a single test.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are whole bridge lines as CallBackToJS writes them: class name, method, then the
     * value, which is 1 after a reward and 0 after a failure.
     */
    private static final String REWARDED = "demo.AdSdkUtil InciteVideoeCloseCallback 1";
    private static final String ERROR = "demo.AdSdkUtil InciteVideoeErrorCallback 0";

    @Before
    public void setUp() throws Exception {
        AdSdkUtil.videoId = "testx9dtjwj8hp";
        AdSdkUtil.canshowMsg = true;
        // A new RewardVideoAd, so that its RewardAd is built with this test's videoId.
        Field instance = RewardVideoAd.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Activity startGame() {
        Activity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every stub result is posted to the main looper, so without this idle no load callback
        // would have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private static long count(String tag, String msg) {
        // This is a prefix match, so a longer line still counts; a tag with no logs gives 0.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(msg)).count();
    }

    @Test
    public void gameShowsInterstitialOnceLoaded() {
        AdSdkUtil.insertId = "slot1";
        Activity game = startGame();
        assertEquals(game, AdSdkUtil.mainActivity);
        assertEquals(1, count("HmsAds", "interstitial shown: slot1"));
    }

    @Test
    public void rewardedVideoRewardsScriptAndReloadsAfterClose() {
        startGame();
        AdSdkUtil.InciteVideoeCloseCallback();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("LayaBridge", REWARDED));
        // Two successful loads are expected: the preload in onCreate and the reload after the ad
        // closes.
        assertEquals(2, count("AdSdkUtil", "激励广告加载成功"));
        assertFalse(AdSdkUtil.canshowMsg);
    }

    @Test
    public void failedLoadReachesScriptOnlyWhileCanshowMsg() {
        // With an empty id, the stub RewardAd reports onRewardAdFailedToLoad.
        AdSdkUtil.videoId = "";
        startGame();
        assertEquals(1, count("LayaBridge", ERROR));
        AdSdkUtil.canshowMsg = false;
        RewardVideoAd.Instance().loadRewardAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays 1 because the second failure is not forwarded while canshowMsg is false.
        assertEquals(1, count("LayaBridge", ERROR));
    }

    @Test
    public void failedShowReachesScriptAndClearsCanshowMsg() {
        // On a finishing activity, the stub RewardAd's show reports onRewardAdFailedToShow.
        startGame().finish();
        AdSdkUtil.InciteVideoeCloseCallback();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("LayaBridge", ERROR));
        assertEquals(0, count("LayaBridge", REWARDED));
        assertFalse(AdSdkUtil.canshowMsg);
    }
}
