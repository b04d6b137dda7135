/*
 * Tests equality of an address group. Two groups are equal only when their address lists match in
 * order and length and their attributes match. Equal groups must share a hash code, and an empty
 * address list is refused.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EquivalentAddressGroupTest {
    @Test
    public void comparesAddressesInOrderThenAttributes() {
        SocketAddress first = InetSocketAddress.createUnresolved("a.vpn.example", 443);
        SocketAddress second = InetSocketAddress.createUnresolved("b.vpn.example", 443);
        Attrs attrs = Attrs.EMPTY.with(EquivalentAddressGroup.AUTHORITY_OVERRIDE_KEY, "vpn.example");
        List<SocketAddress> callerList = new ArrayList<>(Arrays.asList(first, second));
        EquivalentAddressGroup group = new EquivalentAddressGroup(callerList, attrs);
        // The group keeps its own copy of the list.
        callerList.clear();

        EquivalentAddressGroup same = new EquivalentAddressGroup(Arrays.asList(first, second),
                Attrs.EMPTY.with(EquivalentAddressGroup.AUTHORITY_OVERRIDE_KEY, "vpn.example"));
        assertEquals(group, same);
        assertEquals(group.hashCode(), same.hashCode());
        // Same addresses in the other order count as a different group.
        assertNotEquals(group, new EquivalentAddressGroup(Arrays.asList(second, first), attrs));
        assertNotEquals(group, new EquivalentAddressGroup(Arrays.asList(first), attrs));
        assertNotEquals(group, new EquivalentAddressGroup(Arrays.asList(first, second), Attrs.EMPTY));

        assertThrows(IllegalArgumentException.class, () -> new EquivalentAddressGroup(new ArrayList<>(), attrs));
    }
}
