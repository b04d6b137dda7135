// Stand-in for Firebase Firestore's BackgroundQueue under its shrunk name: v is released once per finished task.
package u9;

import java.util.concurrent.Semaphore;

public class l_2 {
    public final Semaphore v = new Semaphore(0);
}
