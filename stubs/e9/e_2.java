// Stand-in for Firebase Firestore's ImmutableSortedSet under its shrunk name: a fixed set of items.
package e9;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class e_2<T> implements Iterable<T> {
    public final Set<T> items;

    public e_2(Set<T> items) {
        // Insertion order; Firestore's ImmutableSortedSet sorts by comparator.
        this.items = Collections.unmodifiableSet(new LinkedHashSet<>(items));
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
