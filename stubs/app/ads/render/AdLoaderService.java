// Stand-in for the mobile ads SDK's remote ad loader (IAdLoader): a3(request) starts a load.
package app.ads.render;

import android.os.RemoteException;

public interface AdLoaderService {
    void a3(cn request) throws RemoteException;
}
