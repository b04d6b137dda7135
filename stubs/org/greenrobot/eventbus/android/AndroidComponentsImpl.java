// Stand-in for EventBus's Android library (not served here): the Android components EventBus looks up on Android, a logger to the Android log and main-thread support on the main Looper.
package org.greenrobot.eventbus.android;

import android.os.Looper;
import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new AndroidLogger("EventBus"), new MainLooperSupport());
    }

    /** Writes to the Android log under the tag. */
    public static class AndroidLogger implements Logger {
        private final String tag;

        public AndroidLogger(String tag) {
            this.tag = tag;
        }

        @Override
        public void log(Level level, String msg) {
            Log.println(priority(level), tag, msg);
        }

        @Override
        public void log(Level level, String msg, Throwable th) {
            Log.println(priority(level), tag, msg + "\n" + Log.getStackTraceString(th));
        }

        private static int priority(Level level) {
            int value = level.intValue();
            if (value < Level.INFO.intValue()) {
                return Log.DEBUG;
            }
            if (value < Level.WARNING.intValue()) {
                return Log.INFO;
            }
            return value < Level.SEVERE.intValue() ? Log.WARN : Log.ERROR;
        }
    }

    /** The main thread is the main Looper's; MAIN-mode events are posted to it. */
    public static class MainLooperSupport implements MainThreadSupport {
        @Override
        public boolean isMainThread() {
            return Looper.getMainLooper() == Looper.myLooper();
        }

        @Override
        public Poster createPoster(EventBus eventBus) {
            return new HandlerPoster(eventBus, Looper.getMainLooper());
        }
    }
}
