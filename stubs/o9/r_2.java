// Stand-in for Firebase Firestore's ListenerRegistration under its shrunk name: remove() ends the listening of the client's query listener.
package o9;

public class r_2 {
    private final l_2 client;
    private final x_2 queryListener;
    private final d_2<?> asyncListener;

    public r_2(l_2 client, x_2 queryListener, d_2<?> asyncListener) {
        this.client = client;
        this.queryListener = queryListener;
        this.asyncListener = asyncListener;
    }

    /** Mutes the listener at once, then drops the query listener from the client's event manager on the client's queue. */
    public void remove() {
        asyncListener.mute();
        client.d.addListener(() -> {
            client.h.removeQueryListener(queryListener);
            return null;
        });
    }
}
