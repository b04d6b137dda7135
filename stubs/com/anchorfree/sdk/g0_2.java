// Stand-in for the VPN SDK's VPN instance (shrunk name g0_2): its session controller, and the network callback that restarts the session on a network change.
package com.anchorfree.sdk;

public class g0_2 extends f0_2 {
    public final f_2 b;

    public g0_2(f_2 controller) {
        this.b = controller;
    }

    /** An event on the SDK bus for the client: a carrier event of the client's carrier is logged with the loader's carrier; others are ignored. */
    public static void c(g0_2 instance, com.anchorfree.partner.api.ClientInfo client, RemoteConfigLoader loader, Object event) {
        if (event instanceof app.vpn.tasks2.CarrierEvent
                && ((app.vpn.tasks2.CarrierEvent) event).carrierId.equals(client.getCarrierId())) {
            RemoteConfigLoader.LOGGER.debug("Carrier " + client.getCarrierId() + " updated " + ((app.vpn.tasks2.CarrierEvent) event).type);
        }
    }

    /** The network callback of the instance in this$0. */
    public static class a {
        public final g0_2 this$0;

        public a(g0_2 instance) {
            this.this$0 = instance;
        }
    }
}
