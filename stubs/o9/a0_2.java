// Stand-in for Firebase Firestore's SyncEngine under its shrunk name: the local store (a), remote store (b), query views (c) and queries of each target (d).
package o9;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class a0_2 {
    public final p9.i_2 a;
    public final t9.t_2 b;
    public final Map<w_2, y_2> c = new HashMap<>();
    public final Map<Integer, List<w_2>> d = new HashMap<>();

    public a0_2(p9.i_2 localStore, t9.t_2 remoteStore) {
        this.a = localStore;
        this.b = remoteStore;
    }

    /** Checks that the engine may run the named method. */
    public abstract void g(String method);

    /** Drops the target and tells its listeners the status it ended with. */
    public abstract void l(int targetId, net.b1_2 status);
}
