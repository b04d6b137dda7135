/*
 * An immutable group of socket addresses plus attributes, treated as one endpoint. Equality needs
 * the same addresses in the same order and equal attributes, while the hash comes from the
 * addresses alone and is cached at construction.
 */
package net;

import com.google.common.base.Preconditions;
import text.TextBuilder;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquivalentAddressGroup {
    public static final Attrs.Key<String> AUTHORITY_OVERRIDE_KEY = new Attrs.Key<>("io.grpc.EquivalentAddressGroup.authorityOverride");
    public final List<SocketAddress> addresses;
    public final Attrs attributes;
    public final int hash;

    public EquivalentAddressGroup(List<SocketAddress> addresses, Attrs attributes) {
        // An empty list is rejected with IllegalArgumentException, and the defensive copy means
        // later edits to the caller's list never change the group.
        Preconditions.checkArgument(!addresses.isEmpty(), "addrs is empty");
        this.addresses = Collections.unmodifiableList(new ArrayList(addresses));
        Preconditions.checkNotNull(attributes, "attrs");
        this.attributes = attributes;
        // Hashing only the addresses stays consistent with equals, because equal groups have equal
        // address lists; groups that differ only in attributes share a hash.
        this.hash = this.addresses.hashCode();
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (!(other instanceof EquivalentAddressGroup)) {
            return false;
        }
        EquivalentAddressGroup that = (EquivalentAddressGroup) other;
        if (this.addresses.size() != that.addresses.size()) {
            return false;
        }
        // Order matters: [a, b] and [b, a] have the same size but differ at index 0, so they are
        // not equal.
        for (int i = 0; i < this.addresses.size(); i++) {
            if (!this.addresses.get(i).equals(that.addresses.get(i))) {
                return false;
            }
        }
        if (!this.attributes.equals(that.attributes)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.hash;
    }

    @Override // java.lang.Object
    public String toString() {
        return TextBuilder.create("[").append(this.addresses).append("/").append(this.attributes).append("]").toString();
    }
}
