// Stand-in for gRPC's Android channel builder: builds a channel from the builder settings for the context.
package transport;

import android.content.Context;

import net.Channel;
import net.ConnectParams;

public class ChannelBuilder {
    public final ConnectParams params;
    public Context context;

    public ChannelBuilder(ConnectParams params) {
        this.params = params;
    }

    /**
     * Ignores context, unlike gRPC's AndroidChannelBuilder.
     */
    public Channel build() {
        return new Channel(params);
    }
}
