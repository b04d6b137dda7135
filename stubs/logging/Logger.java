// Stand-in for Google DataTransport's Logging under the name its caller uses: static helpers writing to the Android log with a "TRuntime." tag.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    private static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(String name, String message) {
        // This line is always written here; DataTransport's Logging checks Log.isLoggable first.
        Log.d(tag(name), message);
    }

    public static void debugf(String name, String format, Object arg) {
        Log.d(tag(name), String.format(format, arg));
    }

    public static void error(String name, String message, Throwable error) {
        Log.e(tag(name), message, error);
    }
}
