/*
 * Forwards timeout and configure calls to the delegate of a ChannelParams. Each returns this
 * rather than the delegate's result, so chained calls stay on the wrapper.
 */
package net;

import channel.ChannelParams;
import com.google.common.base.MoreObjects;

import java.util.concurrent.TimeUnit;

public abstract class ForwardingTimeout<T extends ForwardingTimeout<T>> extends ConnectParams {
    @Override
    public ConnectParams withTimeout(long timeout, TimeUnit timeUnit) {
        ((ChannelParams) this).delegate.withTimeout(timeout, timeUnit);
        return this;
    }

    @Override
    public ConnectParams configure() {
        ((ChannelParams) this).delegate.configure();
        return this;
    }

    @Override // java.lang.Object
    public String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add("delegate", ((ChannelParams) this).delegate);
        return stringHelper.toString();
    }
}
