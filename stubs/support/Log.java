// Stand-in for Firestore's logger: level 1 is debug, 2 warning; the message is a format with its arguments.
package support;

public final class Log {
    public static void log(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        // Debug lines are always written here, unlike Firestore, which by default writes only
        // warnings.
        if (level >= 2) {
            android.util.Log.w(tag, message);
        } else {
            android.util.Log.d(tag, message);
        }
    }
}
