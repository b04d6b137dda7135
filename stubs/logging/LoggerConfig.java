// Stand-in for the VPN SDK's logging config: the log level in force and the preference keys it is read from.
package logging;

import android.util.Log;

import java.util.Collections;
import java.util.Set;

public class LoggerConfig {
    public static final Set<String> LOG_KEYS = Collections.singleton("unified:LOGGER:level");

    /** An android.util.Log priority; ASSERT logs nearly nothing. */
    public int level = Log.ASSERT;
}
