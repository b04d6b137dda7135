// Stand-in for the VPN SDK's pending call (shrunk name t3.c_2): v is told the error that ended it.
package t3;

import errors.VpnException;

public class c_2 {
    public final ErrorCallback v;

    public c_2(ErrorCallback callback) {
        this.v = callback;
    }

    public interface ErrorCallback {
        void b(VpnException error);
    }
}
