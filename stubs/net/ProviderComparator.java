// Stand-in for the comparator gRPC's ManagedChannelRegistry sorts its providers with: lower priority first.
package net;

import java.util.Comparator;

public final class ProviderComparator implements Comparator<ChannelProvider> {
    public final ChannelRegistry registry;

    public ProviderComparator(ChannelRegistry registry) {
        this.registry = registry;
    }

    @Override
    public int compare(ChannelProvider first, ChannelProvider second) {
        return Integer.compare(first.priority(), second.priority());
    }
}
