package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The app's start on its host here, Robolectric; not a test (README: mvn test -Dtest=StartApp).
// It opens the launcher activity, follows what it starts, lets time pass, then asks for a
// rewarded video as the game script does through the LayaAir bridge. The app's log goes to stdout.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends the app's Log output to stdout so the run can be followed.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Follows each started activity until one starts nothing. Twelve seconds lets splash
        // delays and ad callbacks finish first.
        while (intent != null) {
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            intent = shadowOf(Robolectric.buildActivity(activity, intent).setup().get()).getNextStartedActivity();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        }
        // Asked only after the game activity is up, because the ad shows on
        // AdSdkUtil.mainActivity.
        AdSdkUtil.InciteVideoeCloseCallback();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
