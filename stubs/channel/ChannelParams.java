// Stand-in for gRPC's AndroidChannelBuilder: a channel builder that hands its settings on to the builder it wraps.
package channel;

import net.ConnectParams;
import net.ForwardingTimeout;

public class ChannelParams extends ForwardingTimeout<ChannelParams> {
    public final ConnectParams delegate;

    public ChannelParams(ConnectParams delegate) {
        this.delegate = delegate;
    }
}
