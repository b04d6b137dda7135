/*
 * Tests a pool of 65536-byte blocks. Blocks are handed out, taken back singly or in arrays, kept
 * only up to the target that setOffset sets, and all dropped by trim.
 */
package buffer.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.ads.render.Buffer2;

import org.junit.Test;

public class BufferPoolTest {
    @Test
    public void handsOutBlocksAndTakesThemBack() {
        BufferPool pool = new BufferPool(1);
        Buffer2 first = pool.allocate();
        Buffer2 second = pool.allocate();
        assertEquals(65536, first.data.length);
        assertNotSame(first, second);
        // Two blocks out give 2 * 65536 = 131072. Once both are put back it reads 0.
        assertEquals(2 * 65536, pool.capacity());

        pool.put(first);
        pool.putAll(new Buffer2[] {second});
        assertEquals(0, pool.capacity());

        // Lowering the target to one block's worth keeps one stored block and drops the other.
        pool.setOffset(3 * 65536);
        pool.setOffset(65536);
        // The one kept block comes back first, so the next allocate must make a new one.
        assertSame(first, pool.allocate());
        Buffer2 fresh = pool.allocate();
        assertNotSame(second, fresh);

        // trim drops every stored block.
        pool.putAll(new Buffer2[] {first, fresh});
        pool.trim();
        Buffer2 afterTrim = pool.allocate();
        assertNotSame(first, afterTrim);
        assertNotSame(fresh, afterTrim);
    }
}
