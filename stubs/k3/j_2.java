// Stand-in for the VPN SDK's OkHttp client builder factory (shrunk name k3.j_2): a builder whose sockets the protector keeps out of the VPN tunnel.
package k3;

import android.content.Context;

import client.SocketProtector;
import network.DescriptorPool;
import okhttp3.OkHttpClient;

public class j_2 {
    /** A builder over protected sockets; retrying and redirects as asked. */
    public static OkHttpClient.Builder a(Context context, SocketProtector protector, boolean retry, boolean followRedirects) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(retry)
                .followRedirects(followRedirects);
        if (protector != null) {
            builder.socketFactory(new DescriptorPool(protector));
            builder.dns(r_2.a(context, protector));
        }
        return builder;
    }
}
