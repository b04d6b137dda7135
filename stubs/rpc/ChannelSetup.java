// Stand-in for Firestore's channel set-up step: makes the built channel the state's channel.
package rpc;

import net.Channel;

public class ChannelSetup implements Runnable {
    public final ChannelState state;
    public final Channel channel;
    public final int kind;

    public ChannelSetup(ChannelState state, Channel channel, int kind) {
        this.state = state;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        state.managedChannel = channel;
    }
}
