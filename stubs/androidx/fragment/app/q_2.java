// Stand-in for androidx's FragmentManager under its shrunk name: I(tag) finds a fragment; C(allowStateLoss) and J() run pending transactions.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class q_2 {
    final Map<String, Fragment> added = new LinkedHashMap<>();
    final List<a_2> pending = new ArrayList<>();

    public Fragment I(String tag) {
        return added.get(tag);
    }

    /**
     * allowStateLoss is ignored; the real manager checks for saved state when it is false.
     */
    public boolean C(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        for (a_2 transaction : new ArrayList<>(pending)) {
            pending.remove(transaction);
            transaction.apply();
        }
        return ran;
    }

    public boolean J() {
        return C(true);
    }
}
