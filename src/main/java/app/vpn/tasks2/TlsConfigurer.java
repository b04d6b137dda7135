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

import tc.g0_2;
import tc.h_2;

/**
 * Sets timeouts, the optional custom socket setup and TLS 1.2 on older platforms, then passes the
 * builder to the delegate.
 */
public class TlsConfigurer implements k2.c_2.b_2 {
    public k3.s_2 socketFactory;
    public final Context context;
    public final k3.t_2 config;
    public final k2.c_2.b_2 delegate;

    public TlsConfigurer(Context context, k3.t_2 dispatcher, k2.c_2.b_2 configurer, Placeholder placeholder) {
        this.context = context;
        this.config = dispatcher;
        this.delegate = configurer;
    }

    @Override
    public void c(tc.v_2.b_2 clientBuilder) {
        // The connect and read timeouts are 10 seconds, and the "timeout" value is 20 seconds.
        e3.a_2.a(clientBuilder);
        long connectTimeout = 10;
        TimeUnit connectTimeUnit = TimeUnit.SECONDS;
        clientBuilder.a(connectTimeout, connectTimeUnit);
        long readTimeout = 10;
        TimeUnit readTimeUnit = TimeUnit.SECONDS;
        clientBuilder.b(readTimeout, readTimeUnit);
        clientBuilder.u = uc.c_2.c("timeout", 20L, TimeUnit.SECONDS);

        // With no config, the default socket factory and manager are kept.
        if (config != null) {
            k3.r_2 manager = k3.r_2.a(context, config);
            if (manager != null) {
                clientBuilder.q = manager;
            }
            k3.s_2 factory = new k3.s_2(config);
            this.socketFactory = factory;
            // OkHttp rejects an SSLSocketFactory given as the plain socket factory, so this fails
            // early with a clear message.
            if ((Object) factory instanceof SSLSocketFactory) {
                throw new IllegalArgumentException("socketFactory instanceof SSLSocketFactory");
            }
            clientBuilder.i = factory;
        }

        // older platforms do not enable TLS 1.2 by default
        if (Build.VERSION.SDK_INT < 22) {
            try {
                final String TLS_1_2 = "TLSv1.2";
                SSLContext sslContext = SSLContext.getInstance(TLS_1_2);

                TrustManager[] trustManagers = null;
                KeyManager[] keyManagers = null;
                SecureRandom secureRandom = null;
                // Null managers and random make JSSE use its defaults.
                sslContext.init(keyManagers, trustManagers, secureRandom);

                SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                clientBuilder.c(new r2.b_2(socketFactory));

                g0_2 tls12 = g0_2.TLS_1_2;
                h_2.a_2 spec = new h_2.a_2(h_2.e);
                spec.e(tls12);
                h_2 connectionSpec = new h_2(spec);

                // The TLS 1.2 spec comes first, followed by the builder's other specs h_2.f and
                // h_2.g.
                ArrayList<h_2> list = new ArrayList<h_2>();
                list.add(connectionSpec);
                list.add(h_2.f);
                list.add(h_2.g);

                clientBuilder.c = uc.c_2.n(list);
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
