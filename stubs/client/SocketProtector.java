// Stand-in for the VPN SDK's socket protector: keeps a socket (given by its descriptor) out of the VPN tunnel.
package client;

import android.os.ParcelFileDescriptor;

public interface SocketProtector {
    boolean protect(ParcelFileDescriptor descriptor);
}
