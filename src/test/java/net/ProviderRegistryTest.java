/*
 * Tests how a registry chooses among resolver providers. After refresh, each scheme maps to its
 * highest-priority provider, and the factory passes a target URI to the provider for that URI's
 * scheme. The default scheme comes from the best provider overall. Each resolver records the
 * provider that made it, so a lookup shows which provider won.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.net.URI;
import java.util.Arrays;

import org.junit.Test;

public class ProviderRegistryTest {
    /** The resolver a provider made, so the test can tell which provider was picked. */
    static final class Made extends Resolver {
        /**
         * The provider whose newResolver built this resolver. pick reads it back to tell which
         * provider the registry chose.
         */
        final Provider by;

        Made(Provider by) {
            this.by = by;
        }
    }

    static final class Provider extends ResolverProvider {
        final String scheme;
        final int priority;

        Provider(String scheme, int priority) {
            this.scheme = scheme;
            this.priority = priority;
        }

        @Override
        public boolean isUsable() {
            return true;
        }

        @Override
        public int priority() {
            return priority;
        }

        @Override
        public String getDefaultScheme() {
            return scheme;
        }

        @Override
        public Resolver newResolver(URI targetUri, Resolver.Args args) {
            return new Made(this);
        }
    }

    private static Provider pick(ProviderRegistry registry, String target) {
        Made made = (Made) registry.resolverFactory.newResolver(URI.create(target), new Resolver.Args());
        // A null resolver, as for an unknown scheme or before refresh, comes back as a null
        // provider.
        return made == null ? null : made.by;
    }

    @Test
    public void picksTheHighestPriorityProviderPerScheme() {
        ProviderRegistry registry = new ProviderRegistry();
        Provider dnsLow = new Provider("dns", 3);
        Provider dnsHigh = new Provider("dns", 7);
        Provider dnsTie = new Provider("dns", 7);
        Provider unix = new Provider("unix", 9);
        // These are added straight to the list, so nothing is chosen until refresh. dnsHigh comes
        // before dnsTie, so the tie rule can be seen.
        registry.providers.addAll(Arrays.asList(dnsLow, dnsHigh, dnsTie, unix));
        // Nothing is picked until refresh.
        assertNull(pick(registry, "dns:///vpn.example:443"));
        assertEquals("unknown", registry.resolverFactory.getDefaultScheme());

        registry.refresh();
        // On a tie the provider added first stays.
        assertSame(dnsHigh, pick(registry, "dns:///vpn.example:443"));
        assertSame(unix, pick(registry, "unix:/tmp/grpc.sock"));
        assertNull(pick(registry, "http://vpn.example"));
        // unix has priority 9, the highest of all four, so its scheme becomes the default.
        assertEquals("unix", registry.resolverFactory.getDefaultScheme());
    }
}
