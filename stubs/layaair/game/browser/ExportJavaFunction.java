// Stand-in for the LayaAir engine runtime (not served here): its bridge to the game script. Each
// callback that the script would receive is written to the log as class, method and value.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    /**
     * Logs only, while the engine passes the callback to the script.
     */
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("LayaBridge", cls.getName() + " " + method + " " + value);
    }
}
