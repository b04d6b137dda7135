// Stand-in for Firebase Firestore's AsyncQueue work wrapper under its shrunk name: the work of a Runnable as a Callable that gives nothing.
package j2;

import java.util.concurrent.Callable;

public class i_2 implements Callable<Void> {
    private final Runnable work;

    public i_2(Runnable work) {
        this.work = work;
    }

    @Override
    public Void call() {
        work.run();
        return null;
    }
}
