// Stand-in for androidx's FragmentActivity under its shrunk name: an android Activity whose q() is its fragment manager.
package x0;

import android.app.Activity;

import androidx.fragment.app.q_2;

/**
 * Extends plain Activity, unlike androidx's FragmentActivity, which extends ComponentActivity.
 */
public class g_2 extends Activity {
    private final q_2 fragments = new q_2();

    public q_2 q() {
        return fragments;
    }
}
