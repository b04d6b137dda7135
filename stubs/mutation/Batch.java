// Stand-in for Firebase Firestore's mutation batch: its changes, in order, and the keys they touch.
package mutation;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import q9.f_2;

public class Batch {
    public final List<Change> mutations;

    public Batch(List<Change> mutations) {
        this.mutations = mutations;
    }

    public Set<f_2> getKeys() {
        Set<f_2> keys = new LinkedHashSet<>();
        for (Change change : mutations) {
            keys.add(change.key);
        }
        return keys;
    }
}
