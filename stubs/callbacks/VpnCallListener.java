// Stand-in for the VPN SDK's typed VPN call listener: takes the calls of its type.
package callbacks;

public abstract class VpnCallListener<T> {
    public final Class<T> type;

    public VpnCallListener(Class<T> type) {
        this.type = type;
    }

    public abstract void onVpnCall(T call);
}
