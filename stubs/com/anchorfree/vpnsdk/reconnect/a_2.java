// Stand-in for the VPN SDK's reconnect manager (shrunk name a_2): whether a stop pauses for a reconnect, and whether reconnecting was cancelled.
package com.anchorfree.vpnsdk.reconnect;

public class a_2 {
    /** Whether a stop pauses the VPN so that it can reconnect afterwards. */
    public volatile boolean h;
    /** Set by cancel(): a reconnect that fires afterwards must not start the VPN. */
    public volatile boolean cancelled;

    /** The arguments of the last start, kept for a reconnect, and the check a reconnect waits on. */
    public volatile startup.StartArguments arguments;
    public volatile a_3 networkCheck;

    public void cancel() {
        cancelled = true;
    }

    /** Keeps the start's arguments. */
    public void j(startup.StartArguments arguments) {
        this.arguments = arguments;
    }

    /** Arms a reconnect with the arguments once the network check passes; a new reconnect undoes an earlier cancel. */
    public void h(startup.StartArguments arguments, boolean now, a_3 networkCheck) {
        this.arguments = arguments;
        this.networkCheck = networkCheck;
        cancelled = false;
    }

    /** Whether a network is good enough to reconnect on. */
    public interface a_3 {
        boolean b(network.NetworkState state);
    }
}
