// Stand-in for one of the VPN SDK's AIDL listener interfaces (shrunk name e_2); the service registers it in its callback store.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface e_2 extends IInterface {
    /** Told the VPN state. */
    void t0(j_2 state) throws RemoteException;
}
