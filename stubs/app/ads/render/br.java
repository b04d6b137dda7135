// Stand-in for the mobile ads SDK's native ad view delegate (a remote service) under a shrunk name: U0 sets its media content.
package app.ads.render;

import android.os.RemoteException;

public interface br {
    void U0(Object mediaContent) throws RemoteException;
}
