// Stand-in for Firebase Performance's CPU gauge collector under its shrunk name: b(timer) takes a reading, a holds them.
package oa;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class a_2 {
    public final Queue<ra.e_2> a = new ConcurrentLinkedQueue<>();

    public abstract ra.e_2 b(qa.e_2 timer);
}
