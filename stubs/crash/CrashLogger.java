// Stand-in for Crashlytics' logger: writes to the Android log under "FirebaseCrashlytics".
package crash;

import android.util.Log;

public class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();

    public void debug(String message) {
        // Always writes, while Crashlytics' Logger writes debug lines only when the tag is
        // loggable at that level.
        Log.d("FirebaseCrashlytics", message);
    }

    public void warning(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
