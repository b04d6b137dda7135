// Stand-in for Firebase Firestore's ImmutableSortedMap under its shrunk name: p(key, value) is a copy with the entry put in.
package e9;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    public final Map<Object, Object> entries;

    public c_2(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    public c_2 p(Object key, Object value) {
        // Insertion order; Firestore's ImmutableSortedMap sorts by key comparator.
        Map<Object, Object> copy = new LinkedHashMap<>(entries);
        copy.put(key, value);
        return new c_2(copy);
    }
}
