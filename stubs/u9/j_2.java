// Stand-in for Firebase Firestore's Logger under its shrunk name: a(level, tag, format, args) logs at debug (1) or warn (2).
package u9;

import android.util.Log;

public final class j_2 {
    private j_2() {
    }

    public static void a(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        // Always logs debug, which Firestore drops by default.
        if (level >= 2) {
            Log.w("Firestore", tag + ": " + message);
        } else {
            Log.d("Firestore", tag + ": " + message);
        }
    }
}
