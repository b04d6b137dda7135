// Stand-in for gRPC's managed channel: the builder settings it was made from.
package net;

public class Channel {
    public final ConnectParams params;

    public Channel(ConnectParams params) {
        this.params = params;
    }
}
