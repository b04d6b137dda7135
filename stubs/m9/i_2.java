// Stand-in for Firebase Firestore's one-shot get listener under its shrunk name: the first snapshot or error completes the result task, then the listener's registration is removed.
package m9;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.QuerySnapshot;

public class i_2 implements EventListener<QuerySnapshot> {
    private final v6.j_2<QuerySnapshot> result;
    private final v6.j_2<o9.r_2> registration;

    /** kind tells which get the listener serves; a query's (1) is the only one made. */
    public i_2(v6.j_2<QuerySnapshot> result, v6.j_2<o9.r_2> registration, int kind) {
        this.result = result;
        this.registration = registration;
    }

    @Override
    public void onEvent(QuerySnapshot snapshot, Exception error) {
        if (result.a.isComplete()) {
            // A snapshot that came before the removal took effect: the get has its answer already.
            return;
        }
        // The registration is set just after the listener is registered; it is removed once it is there.
        registration.a.b.b(new v6.p_2<>(u9.f_2.b, task -> task.getResult().remove()));
        registration.a.u();
        if (error != null) {
            result.a.setException(error);
        } else {
            result.a.r(snapshot);
        }
    }
}
