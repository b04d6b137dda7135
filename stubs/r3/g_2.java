// Stand-in for the VPN SDK's remote VPN client (shrunk name r3.g_2): the VPN call listeners and VPN state listeners it tells.
package r3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callbacks.VpnCallListener;
import callbacks.VpnStateListener;

public class g_2 {
    public final List<VpnCallListener> j = new CopyOnWriteArrayList<>();
    public final List<VpnStateListener> g = new CopyOnWriteArrayList<>();
}
