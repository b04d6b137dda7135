// Stand-in for the mobile ads SDK's process-wide internals under a shrunk name: B is the one instance, g its client state.
package y4;

import app.ads.render.e40;

public class p_2 {
    public static final p_2 B = new p_2();

    public final e40 g = new e40();
}
