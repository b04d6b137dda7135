/*
 * Writes Android log messages under one fixed tag, at debug, info, warning and error levels, and
 * only while the enabled flag is true. getInstance lazily creates one shared instance, and each
 * constructor call fetches the lazily created ja.b_2 object kept in that class's static field.
 */
package logging;

import android.util.Log;

import java.util.Locale;

public class PerfLogger {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile PerfLogger instance = null;
    /**
     * Starts false, so every logging method returns without formatting or logging until a caller
     * sets it.
     */
    public boolean enabled = false;
    public final ja.b_2 logger;

    public PerfLogger() {
        ja.b_2 wrapper;
        // Create the shared log wrapper on first use.
        synchronized (ja.b_2.class) {
            if (ja.b_2.a == null) {
                ja.b_2.a = new ja.b_2(0);
            }
            wrapper = ja.b_2.a;
        }
        logger = wrapper;
    }

    public static PerfLogger getInstance() {
        // The first check skips locking once the instance exists, and the second stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public void debug(final String message) {
        if (enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    public void debugFormat(final String messageFormat, final Object... messageArgs) {
        if (enabled) {
            // Locale.ENGLISH keeps output the same on every device; for example, %.2f applied to
            // 1.5 gives "1.50" rather than "1,50".
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, messageFormat, messageArgs));
        }
    }

    public void errorFormat(final String messageFormat, final Object... messageArgs) {
        if (enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, messageFormat, messageArgs));
        }
    }

    public void infoFormat(final String messageFormat, final Object... messageArgs) {
        if (enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, messageFormat, messageArgs));
        }
    }

    public void warning(final String message) {
        if (enabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public void warningFormat(final String messageFormat, final Object... messageArgs) {
        if (enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, messageFormat, messageArgs));
        }
    }
}
