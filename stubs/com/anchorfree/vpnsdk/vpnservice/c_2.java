// Stand-in for the VPN SDK's AIDL traffic callback (shrunk name c_2): told the bytes sent and received.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface c_2 extends IInterface {
    void M(long bytesTx, long bytesRx) throws RemoteException;
}
