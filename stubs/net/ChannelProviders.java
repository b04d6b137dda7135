// Stand-in for gRPC's ServiceProviders (also named ProviderLoader): loads a service's providers, keeps the available ones and sorts them highest priority first.
package net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class ChannelProviders {
    /** Tells loadAll whether a provider can be used and how it ranks. */
    public interface PriorityAccessor<T> {
        boolean isAvailable(T provider);

        int getPriority(T provider);
    }

    /** On Android the providers are the hard-coded classes, each made with its no-argument constructor. */
    public static <T> List<T> loadAll(Class<T> type, Iterable<Class<?>> hardcoded, ClassLoader classLoader,
                                      final PriorityAccessor<T> accessor) {
        List<T> loaded = new ArrayList<>();
        // classLoader is never read in this stub, so the hard-coded classes are always the only
        // candidates, whereas gRPC's loader uses ServiceLoader with that class loader when not on
        // Android.
        for (Class<?> candidate : hardcoded) {
            T provider;
            try {
                provider = candidate.asSubclass(type).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new ServiceConfigurationError("Provider " + candidate.getName() + " could not be instantiated", e);
            }
            if (accessor.isAvailable(provider)) {
                loaded.add(provider);
            }
        }
        Collections.sort(loaded, Collections.reverseOrder(new Comparator<T>() {
            @Override
            public int compare(T first, T second) {
                return Integer.compare(accessor.getPriority(first), accessor.getPriority(second));
            }
        }));
        return Collections.unmodifiableList(loaded);
    }
}
