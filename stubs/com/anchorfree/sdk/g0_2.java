// Stand-in for the VPN SDK's VPN instance (shrunk name g0_2): its session controller, and the network callback that restarts the session on a network change.
package com.anchorfree.sdk;

public class g0_2 extends f0_2 {
    public final f_2 b;

    public g0_2(f_2 controller) {
        this.b = controller;
    }

    /** The network callback of the instance in this$0. */
    public static class a {
        public final g0_2 this$0;

        public a(g0_2 instance) {
            this.this$0 = instance;
        }
    }
}
