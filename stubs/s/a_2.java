// Stand-in for androidx.collection's ArrayMap under its shrunk name: a Map sized for the given number of entries.
package s;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
    public a_2(int capacity) {
        super(capacity);
    }
}
