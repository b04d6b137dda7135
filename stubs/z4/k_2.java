// Stand-in for a mobile ads SDK overlay type under a shrunk name: w is the listener it notifies.
package z4;

import app.ads.render.x70;

public class k_2 {
    public x70 w;
}
