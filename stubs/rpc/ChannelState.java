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
    public final TaskQueue queue;
    public final Interceptor interceptor;
    public volatile CallOptions callOptions;
    public volatile Channel managedChannel;

    public ChannelState(Context context, ChannelConfig config, TaskQueue queue, Interceptor interceptor) {
        this.context = context;
        this.config = config;
        this.queue = queue;
        this.interceptor = interceptor;
    }
}
