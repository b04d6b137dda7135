// Stand-in for Firebase Firestore's sorted map: get(key) gives the value under the key.
package collection;

import java.util.Map;
import java.util.TreeMap;

public class OrderedMap {
    public final Map<Object, Object> entries;

    public OrderedMap(Map<Object, Object> entries) {
        // Keys sort by their natural order here, unlike Firestore's sorted map, which sorts by the
        // comparator it is given.
        this.entries = new TreeMap<>(entries);
    }

    public Object get(Object key) {
        return entries.get(key);
    }

    public static class Builder {
        /** Maps a value to its key; none of its callers here map through it. */
        public interface KeyMapper {
        }
    }
}
