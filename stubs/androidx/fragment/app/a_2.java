// Stand-in for androidx's BackStackRecord under its shrunk name: f(...) adds a fragment under a tag, d() commits it to the manager.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final q_2 manager;
    private final List<Fragment> fragments = new ArrayList<>();

    public a_2(q_2 manager) {
        this.manager = manager;
    }

    /**
     * Ignores containerViewId and command, both of which the real record acts on.
     */
    public void f(int containerViewId, Fragment fragment, String tag, int command) {
        fragment.tag = tag;
        fragments.add(fragment);
    }

    public int d() {
        manager.pending.add(this);
        return -1;
    }

    void apply() {
        for (Fragment fragment : fragments) {
            manager.added.put(fragment.tag, fragment);
        }
    }
}
