/*
 * Sets up an HTTP client builder each time the c callback runs. First it applies e3.a_2.a and the
 * timeouts. When a protector was given, it then installs a DNS from k3.r_2 and a DescriptorPool
 * socket factory. On platforms older than API 22 it adds a TLS 1.2 SSL socket factory and
 * connection specs. Last, it forwards the builder to the optional delegate, which therefore sees
 * all these settings and can override them. The constructor ignores its placeholder argument.
 */
package app.vpn.tasks2;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.TlsVersion;
import okhttp3.ConnectionSpec;

public class TlsConfigurer implements remote.TunnelConfig.StatusListener {
    /**
     * Stays null until c runs with a non-null protector, and each such call replaces it with a new
     * pool.
     */
    public network.DescriptorPool socketFactory;
    public final Context context;
    public final client.SocketProtector protector;
    public final remote.TunnelConfig.StatusListener delegate;

    public TlsConfigurer(Context context, client.SocketProtector protector, remote.TunnelConfig.StatusListener delegate, Placeholder placeholder) {
        this.context = context;
        this.protector = protector;
        this.delegate = delegate;
    }

    @Override
    public void c(http.HttpClient.HttpClientBuilder clientBuilder) {
        e3.a_2.a(clientBuilder);
        // Connect and read each get 10 seconds. The call timeout set on the underlying OkHttp
        // builder bounds the whole call at 20 seconds.
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10, TimeUnit.SECONDS);
        clientBuilder.okHttp.callTimeout(20L, TimeUnit.SECONDS);

        // With no protector, the default socket factory and manager are kept.
        if (protector != null) {
            // The DNS is installed only when k3.r_2.a returns non-null; otherwise OkHttp's default
            // resolver stays.
            k3.r_2 manager = k3.r_2.a(context, protector);
            if (manager != null) {
                clientBuilder.okHttp.dns(manager);
            }
            network.DescriptorPool pool = new network.DescriptorPool(protector);
            this.socketFactory = pool;
            // OkHttp's socketFactory setter rejects an SSLSocketFactory, so this guard fails early
            // with the same kind of exception.
            if ((Object) pool instanceof SSLSocketFactory) {
                throw new IllegalArgumentException("socketFactory instanceof SSLSocketFactory");
            }
            clientBuilder.okHttp.socketFactory(pool);
        }

        // older platforms do not enable TLS 1.2 by default
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

                // Null key managers, trust managers and random source make the context use the
                // platform defaults.
                sslContext.init(null, null, null);

                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                clientBuilder.okHttp.sslSocketFactory(new r2.b_2(socketFactory));

                // A copy of MODERN_TLS limited to TLS 1.2.
                ConnectionSpec.Builder spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
                spec.tlsVersions(TlsVersion.TLS_1_2);
                ConnectionSpec connectionSpec = spec.build();

                // The TLS 1.2 spec comes first, followed by the builder's other specs COMPATIBLE_TLS and
                // CLEARTEXT.
                ArrayList<ConnectionSpec> list = new ArrayList<ConnectionSpec>();
                list.add(connectionSpec);
                list.add(ConnectionSpec.COMPATIBLE_TLS);
                list.add(ConnectionSpec.CLEARTEXT);

                clientBuilder.okHttp.connectionSpecs(list);
            } catch (Exception e) {
                // Any failure is logged and setup goes on. Steps finished before the exception,
                // such as the SSL socket factory, stay applied.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e);
            }
        }

        // Runs last so the delegate's settings win over the ones above.
        if (this.delegate != null) {
            this.delegate.c(clientBuilder);
        }
    }
}
