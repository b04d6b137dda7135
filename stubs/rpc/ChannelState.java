// Stand-in for Firestore's gRPC call provider state: its context, database info, queue and interceptor, the options calls are made with, and the channel once set up.
package rpc;

import android.content.Context;

import app.ads.render.ChannelConfig;
import net.CallOptions;
import net.Channel;
import net.Interceptor;
import support.TaskQueue;

public class ChannelState {
    public final Context context;
    public final ChannelConfig config;
    public final TaskQueue config2;
    public final Interceptor interceptor;
    public volatile CallOptions channel;
    public volatile Channel managedChannel;

    public ChannelState(Context context, ChannelConfig config, TaskQueue queue, Interceptor interceptor) {
        this.context = context;
        this.config = config;
        this.config2 = queue;
        this.interceptor = interceptor;
    }
}
