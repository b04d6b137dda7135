// Stand-in for Crashlytics' analytics event logger under a shrunk name: b(name, params) logs one event.
package s8;

import android.os.Bundle;

public interface a_2 {
    void b(String name, Bundle params);
}
