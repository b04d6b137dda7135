// Stand-in for Firebase Firestore's LocalStore under its shrunk name: persistence (a), local view references (g) and target data by id (i).
package p9;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final Persistence a;
    public final References g;
    public final Map<Integer, r0_2> i = new HashMap<>();

    public i_2(Persistence persistence, References references) {
        this.a = persistence;
        this.g = references;
    }

    /** Firestore's Persistence: i(action, task) runs a transaction; d() is the reference delegate. */
    public interface Persistence {
        void i(String action, Runnable task);

        ReferenceDelegate d();
    }

    /** Firestore's ReferenceDelegate: j(key) drops a reference to a document. */
    public interface ReferenceDelegate {
        void j(q9.f_2 key);
    }

    /** Firestore's ReferenceSet: c(keys, target) adds and u(keys, target) removes the keys a target holds. */
    public interface References {
        void c(e9.e_2<q9.f_2> keys, int targetId);

        void u(e9.e_2<q9.f_2> keys, int targetId);
    }
}
