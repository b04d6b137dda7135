// Stand-in for Guava's RegularImmutableMap: the FrozenMap kind that copyOf makes, a frozen copy of the given entries.
package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ArrayFrozenMap<K, V> extends FrozenMap<K, V> {
    public static final ArrayFrozenMap<Object, Object> EMPTY = new ArrayFrozenMap<>(Collections.emptyMap());

    private final Map<K, V> entries;

    ArrayFrozenMap(Map<? extends K, ? extends V> map) {
        entries = Collections.unmodifiableMap(new LinkedHashMap<K, V>(map));
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }
}
