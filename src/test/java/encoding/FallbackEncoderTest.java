/*
 * Tests that the fallback encoder refuses a Date by throwing h9.c_2, with the value's full class
 * name in the message.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Date;

import org.junit.Test;

public class FallbackEncoderTest {
    @Test
    public void rejectsTheTypeItIsAskedToEncode() {
        h9.c_2 error = assertThrows(h9.c_2.class, () -> FallbackEncoder.INSTANCE.a(new Date(), null));
        assertEquals("Couldn't find encoder for type java.util.Date", error.getMessage());
    }
}
