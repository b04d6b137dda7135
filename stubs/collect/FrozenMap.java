// Stand-in for Guava's ImmutableMap: a map that cannot change once built.
package collect;

import java.util.AbstractMap;
import java.util.Map;

public abstract class FrozenMap<K, V> extends AbstractMap<K, V> {
    public static <K, V> FrozenMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return new ArrayFrozenMap<>(map);
    }
}
