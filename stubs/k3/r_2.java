// Stand-in for the VPN SDK's DNS of the partner-API client (shrunk name k3.r_2), whose lookups must not go through the VPN tunnel; keeping them out is a device-level part, so this resolves through the system.
package k3;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import client.SocketProtector;
import okhttp3.Dns;

public class r_2 implements Dns {
    public final SocketProtector protector;

    public r_2(SocketProtector protector) {
        this.protector = protector;
    }

    /** The DNS for clients whose sockets the protector keeps out of the tunnel. */
    public static r_2 a(Context context, SocketProtector protector) {
        return new r_2(protector);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
