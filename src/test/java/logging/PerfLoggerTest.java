/*
 * Tests the shared performance logger. getInstance must return one lazily made instance that
 * writes nothing until enabled is set. After that, warnings and errors go under one tag at the
 * matching Android log level, with numbers formatted the same way under any default locale.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PerfLoggerTest {
    /**
     * Captured when the test instance is made, so restore can undo the switch to German
     * formatting.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        // Clearing the static instance makes the next test's getInstance build a new, switched-off
        // logger rather than reuse this enabled one.
        PerfLogger.instance = null;
        Locale.setDefault(locale);
    }

    @Test
    public void logsOnlyWhenSwitchedOnAtTheLevelAsked() {
        PerfLogger logger = PerfLogger.getInstance();
        assertSame(logger, PerfLogger.getInstance());
        logger.debug("off by default");
        assertTrue(ShadowLog.getLogsForTag("FirebasePerformance").isEmpty());

        logger.enabled = true;
        // Numbers are written the English way whatever the device locale.
        Locale.setDefault(Locale.GERMANY);
        logger.warningFormat("trace took %.1f ms", 1234.5);
        logger.errorFormat("dropped %d traces", 3);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebasePerformance");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        // Under the German locale, %.1f would give "1234,5". The dot shows that the format ignores
        // the default locale.
        assertEquals("trace took 1234.5 ms", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("dropped 3 traces", logs.get(1).msg);
    }
}
