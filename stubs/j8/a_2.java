// Stand-in for Firebase Analytics' event connector (logEvent(origin, name, params)) under its shrunk name.
package j8;

import android.os.Bundle;

public interface a_2 {
    void f(String origin, String name, Bundle params);
}
