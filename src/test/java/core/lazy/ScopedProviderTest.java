/*
 * Tests a lazy provider. It must run its supplier once and cache the value. A supplier that calls
 * back into the same provider and then returns a different object must be refused as a cycle.
 */
package core.lazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ScopedProviderTest {
    private int calls;
    private boolean reentered;
    private ScopedProvider<Object> recursive;

    @Test
    public void computesOnce() {
        ScopedProvider<Object> provider = new ScopedProvider<>(() -> {
            calls++;
            return new Object();
        });
        Object value = provider.get();
        assertSame(value, provider.get());
        assertEquals(1, calls);

        // A provider that reaches itself and gets another result is a cycle.
        recursive = new ScopedProvider<>(() -> {
            // The flag lets the supplier re-enter only once, so the inner get returns instead of
            // recursing without end.
            if (!reentered) {
                reentered = true;
                recursive.get();
            }
            return new Object();
        });
        assertThrows(IllegalStateException.class, recursive::get);
    }
}
