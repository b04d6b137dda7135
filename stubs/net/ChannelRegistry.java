// Stand-in for gRPC's ManagedChannelRegistry: the channel providers found on the classpath, and the usable ones sorted highest priority first.
package net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Logger;

public final class ChannelRegistry {
    public static final Logger logger = Logger.getLogger(ChannelRegistry.class.getName());
    public static ChannelRegistry instance;

    public final LinkedHashSet<ChannelProvider> allProviders = new LinkedHashSet<>();
    public List<ChannelProvider> effectiveProviders = Collections.emptyList();

    /** The transport providers gRPC knows by name; those missing from the classpath are skipped. */
    public static List<Class<?>> hardCodedClasses() {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : new String[] {"io.grpc.okhttp.OkHttpChannelProvider", "io.grpc.netty.NettyChannelProvider",
                "io.grpc.netty.shaded.io.grpc.netty.NettyChannelProvider"}) {
            try {
                classes.add(Class.forName(name));
            } catch (ClassNotFoundException e) {
                logger.fine("Unable to find " + name);
            }
        }
        return Collections.unmodifiableList(classes);
    }

    public static final class PriorityAccessor implements ChannelProviders.PriorityAccessor<ChannelProvider> {
        public PriorityAccessor(Object unused) {
        }

        @Override
        public boolean isAvailable(ChannelProvider provider) {
            return provider.isAvailable();
        }

        @Override
        public int getPriority(ChannelProvider provider) {
            return provider.priority();
        }
    }
}
