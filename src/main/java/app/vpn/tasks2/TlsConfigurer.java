package app.vpn.tasks2;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.TlsVersion;
import okhttp3.ConnectionSpec;

/**
 * Sets timeouts, the optional custom socket setup and TLS 1.2 on older platforms, then passes the
 * builder to the delegate.
 */
public class TlsConfigurer implements remote.TunnelConfig.StatusListener {
    public network.DescriptorPool socketFactory;
    public final Context context;
    public final client.SocketProtector config;
    public final remote.TunnelConfig.StatusListener delegate;

    public TlsConfigurer(Context context, client.SocketProtector dispatcher, remote.TunnelConfig.StatusListener configurer, Placeholder placeholder) {
        this.context = context;
        this.config = dispatcher;
        this.delegate = configurer;
    }

    @Override
    public void c(http.HttpClient.HttpClientBuilder clientBuilder) {
        // The connect and read timeouts are 10 seconds, and the "timeout" value is 20 seconds.
        e3.a_2.a(clientBuilder);
        long connectTimeout = 10;
        TimeUnit connectTimeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(connectTimeout, connectTimeUnit);
        long readTimeout = 10;
        TimeUnit readTimeUnit = TimeUnit.SECONDS;
        clientBuilder.readTimeout(readTimeout, readTimeUnit);
        clientBuilder.okHttp.callTimeout(20L, TimeUnit.SECONDS);

        // With no config, the default socket factory and manager are kept.
        if (config != null) {
            k3.r_2 manager = k3.r_2.a(context, config);
            if (manager != null) {
                clientBuilder.okHttp.dns(manager);
            }
            network.DescriptorPool factory = new network.DescriptorPool(config);
            this.socketFactory = factory;
            // OkHttp rejects an SSLSocketFactory given as the plain socket factory, so this fails
            // early with a clear message.
            if ((Object) factory instanceof SSLSocketFactory) {
                throw new IllegalArgumentException("socketFactory instanceof SSLSocketFactory");
            }
            clientBuilder.okHttp.socketFactory(factory);
        }

        // older platforms do not enable TLS 1.2 by default
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                final String TLS_1_2 = "TLSv1.2";
                SSLContext sslContext = SSLContext.getInstance(TLS_1_2);

                TrustManager[] trustManagers = null;
                KeyManager[] keyManagers = null;
                SecureRandom secureRandom = null;
                // Null managers and random make JSSE use its defaults.
                sslContext.init(keyManagers, trustManagers, secureRandom);

                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                clientBuilder.okHttp.sslSocketFactory(new r2.b_2(socketFactory));

                TlsVersion tls12 = TlsVersion.TLS_1_2;
                ConnectionSpec.Builder spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
                spec.tlsVersions(tls12);
                ConnectionSpec connectionSpec = spec.build();

                // The TLS 1.2 spec comes first, followed by the builder's other specs COMPATIBLE_TLS and
                // CLEARTEXT.
                ArrayList<ConnectionSpec> list = new ArrayList<ConnectionSpec>();
                list.add(connectionSpec);
                list.add(ConnectionSpec.COMPATIBLE_TLS);
                list.add(ConnectionSpec.CLEARTEXT);

                clientBuilder.okHttp.connectionSpecs(list);
            } catch (Exception e) {
                final String TAG_TLS = "OkHttpTLSCompat";
                String msg = "Error while setting TLS 1.2";
                Log.e(TAG_TLS, msg, e);
            }
        }

        // The delegate runs last, so its settings override those made here.
        if (this.delegate != null) {
            this.delegate.c(clientBuilder);
        }
    }
}
