// Stand-in for the VPN SDK's transport provider: the credentials sources built so far (by transport name, base URL and carrier), the SDK config storage, and the factory holder that gives the context.
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.anchorfree.sdk.i0_2;

import factory.TransportFactoryHolder;
import logging.Logger2;
import w3.CredentialsSource;

public class TransportProvider {
    public static final Logger2 LOG = new Logger2("TransportProvider");

    /** A null entry is a build that failed. */
    public final Map<String, CredentialsSource> cache = Collections.synchronizedMap(new HashMap<>());
    public final i0_2 storage;
    public final Object serializer;
    public final TransportFactoryHolder factory;

    public TransportProvider(i0_2 storage, Object serializer, TransportFactoryHolder factory) {
        this.storage = storage;
        this.serializer = serializer;
        this.factory = factory;
    }
}
