/*
 * Keeps a set of resolver providers and, on refresh, rebuilds a scheme-to-provider map and a
 * default scheme from their priorities. The nested factory reads that snapshot under the same
 * registry lock to create resolvers for target URIs, so newly added providers take effect only
 * after refresh runs.
 */
package net;

import com.google.common.collect.ImmutableMap;

import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.logging.Logger;

public final class ProviderRegistry {
    public static ProviderRegistry INSTANCE;
    public static final Logger logger = Logger.getLogger(ProviderRegistry.class.getName());
    public final Resolver.Factory resolverFactory = new RegistryResolver();
    public String defaultScheme = "unknown";
    /**
     * Insertion order matters: when priorities are equal, the provider added first wins both its
     * scheme and the default.
     */
    public final LinkedHashSet<ResolverProvider> providers = new LinkedHashSet<>();
    public ImmutableMap<String, ResolverProvider> providersByScheme = ImmutableMap.of();

    /**
     * Exposes usability and priority for generic provider ordering; refresh itself does not
     * consult isUsable.
     */
    public static final class ProviderPriority implements ChannelProviders.PriorityAccessor {
        public ProviderPriority() {
        }

        @Override
        public boolean isAvailable(Object provider) {
            return ((ResolverProvider) provider).isUsable();
        }

        @Override
        public int getPriority(Object provider) {
            return ((ResolverProvider) provider).priority();
        }
    }

    public final class RegistryResolver extends Resolver.Factory {
        public RegistryResolver() {
        }

        @Override
        public String getDefaultScheme() {
            String scheme;
            synchronized (ProviderRegistry.this) {
                scheme = ProviderRegistry.this.defaultScheme;
            }
            return scheme;
        }

        @Override
        public Resolver newResolver(URI targetUri, Resolver.Args params) {
            ImmutableMap<String, ResolverProvider> map;
            ProviderRegistry providerRegistry = ProviderRegistry.this;
            synchronized (providerRegistry) {
                map = providerRegistry.providersByScheme;
            }
            // The lookup runs after the lock is released, on a local reference to the immutable
            // map; an unregistered scheme yields null rather than a resolver.
            ResolverProvider resolverProvider = map.get(targetUri.getScheme());
            if (resolverProvider == null) {
                return null;
            }
            return resolverProvider.newResolver(targetUri, params);
        }
    }

    public final synchronized void refresh() {
        HashMap<String, ResolverProvider> newProviders = new HashMap<>();
        String newDefaultScheme = "unknown";
        // For example, providers dns at 5, dns at 7 and unix at 6 map dns to the provider at 7 and
        // make dns the default. With no providers the map is empty and the default stays unknown.
        int newPriority = Integer.MIN_VALUE;
        for (ResolverProvider provider : this.providers) {
            String scheme = provider.getDefaultScheme();
            ResolverProvider existing = newProviders.get(scheme);
            if (existing == null || existing.priority() < provider.priority()) {
                newProviders.put(scheme, provider);
            }
            if (newPriority < provider.priority()) {
                newPriority = provider.priority();
                newDefaultScheme = provider.getDefaultScheme();
            }
        }
        this.providersByScheme = ImmutableMap.copyOf(newProviders);
        this.defaultScheme = newDefaultScheme;
    }
}
