// Stand-in for Firebase Firestore's listen step under its shrunk name: adds the query listener to the client's event manager.
package m3;

public class k_2 implements Runnable {
    private final o9.l_2 client;
    private final o9.x_2 listener;

    public k_2(o9.l_2 client, o9.x_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.h.addQueryListener(listener);
    }
}
