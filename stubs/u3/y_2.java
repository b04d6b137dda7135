// Stand-in for Firebase Firestore's release-target step under its shrunk name: run() releases the target in the local store.
package u3;

public class y_2 implements Runnable {
    private final p9.i_2 localStore;
    private final int targetId;

    public y_2(p9.i_2 localStore, int targetId) {
        this.localStore = localStore;
        this.targetId = targetId;
    }

    @Override
    public void run() {
        localStore.i.remove(targetId);
    }
}
