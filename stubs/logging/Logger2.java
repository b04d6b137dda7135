// Stand-in for the VPN SDK's logger (also named t3.h_2, t3.Logger, logging.Logger, util.Logger2, logs.Logger2, app.vpn.log.Logger2, diagnostics.Logger2): a tag plus a shared static sink that writes to android.util.Log.
package logging;

import android.util.Log;

import java.io.File;
import java.util.Locale;

public class Logger2 {
    /** The sink every logger writes to, under each name its callers use. */
    public static final Sink output = new Sink();
    public static final Sink sink = output, delegate = output, DELEGATE = output, printer = output, log = output, b = output;

    public final String tag;
    /** The tag under its shrunk name. */
    public final String a;

    public Logger2(String tag) {
        this.tag = tag;
        this.a = tag;
    }

    public void debug(String message) {
        output.debug(tag, message);
    }

    public void debug(String format, Object... args) {
        output.debug(tag, String.format(Locale.US, format, args));
    }

    public void info(String message) {
        output.info(tag, message);
    }

    public void warn(String message, Throwable error) {
        output.warn(tag, message, error);
    }

    public void error(String message) {
        output.error(tag, message, null);
    }

    public void error(String format, Object... args) {
        output.error(tag, String.format(Locale.US, format, args), null);
    }

    public void error(String message, Throwable error) {
        output.error(tag, message, error);
    }

    public void error(Throwable error) {
        output.error(tag, String.valueOf(error), error);
    }

    /** Shrunk and older names for error(Throwable), error(String) and warning. */
    public void f(Throwable error) {
        error(error);
    }

    public void exception(Throwable error) {
        error(error);
    }

    public void logException(Throwable error) {
        error(error);
    }

    public void a(String message) {
        error(message);
    }

    public void c(String message) {
        output.warn(tag, message, null);
    }

    /** Writes (tag, message) lines to android.util.Log; its other method names call these. */
    public static class Sink {
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        public void warn(String tag, String message, Throwable error) {
            Log.w(tag, message, error);
        }

        public void error(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }

        public void log(String tag, String message) {
            debug(tag, message);
        }

        public void h(String tag, String message) {
            debug(tag, message);
        }

        public void c(String tag, String message) {
            info(tag, message);
        }

        public void logInfo(String tag, String message) {
            info(tag, message);
        }

        public void d(String tag, String message) {
            error(tag, message, null);
        }

        public void logError(String tag, String message) {
            error(tag, message, null);
        }

        public void logError(String tag, String message, Throwable error) {
            error(tag, message, error);
        }

        /** Lines go to logcat, not to a file, so there is no log file in the given directory. */
        public File getLogFile(File directory) {
            return null;
        }
    }
}
