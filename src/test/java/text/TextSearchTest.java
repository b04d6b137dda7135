/*
 * Tests a character search over any CharSequence. The search takes a start index, an ignore-case
 * flag and a bit mask whose bits override those arguments.
 */
package text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextSearchTest {
    @Test
    public void findsAndMissesAsItsArgumentsSay() {
        // Case-sensitive: from the start index on, and a letter of the other case is missed.
        assertEquals(3, TextSearch.indexOf("a-b-c", '-', 2, false, 0));
        assertEquals(-1, TextSearch.indexOf("Open VPN", 'v', 0, false, 0));
        // Ignoring case: a negative start counts as 0, a start past the end finds nothing.
        assertEquals(5, TextSearch.indexOf("Open VPN", 'v', 0, true, 0));
        assertEquals(0, TextSearch.indexOf("Open VPN", 'o', -3, true, 0));
        assertEquals(-1, TextSearch.indexOf("Open VPN", 'n', 8, true, 0));
        // Mask bit 2 starts at 0, bit 4 matches case.
        assertEquals(1, TextSearch.indexOf("a-b-c", '-', 4, false, 2));
        // With mask 4, case is matched even though ignoreCase is true, so lowercase 'v' misses
        // "VPN".
        assertEquals(-1, TextSearch.indexOf("Open VPN", 'v', 0, true, 4));
        // Any CharSequence, not only a String.
        assertEquals(5, TextSearch.indexOf(new StringBuilder("Open VPN"), 'V', 0, false, 0));
        assertEquals(-1, TextSearch.indexOf(new StringBuilder("Open VPN"), 'v', 0, false, 0));
    }
}
