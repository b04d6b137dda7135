// Stand-in for Firebase Performance's memory gauge collector under its shrunk name: b(timer) takes a reading, b holds them.
package oa;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class g_2 {
    public final Queue<ra.b_2> b = new ConcurrentLinkedQueue<>();

    public abstract ra.b_2 b(qa.e_2 timer);
}
