/*
 * Base class for calls that pass request, halfClose and abort straight to the call returned by
 * delegate(), which each subclass supplies; toString names that delegate.
 */
package net;

import com.google.common.base.MoreObjects;

public abstract class ForwardingCall<ReqT, RespT> extends Call<ReqT, RespT> {
    /**
     * Called afresh by every forwarded method rather than stored in a field.
     */
    public abstract Call<?, ?> delegate();

    @Override
    public void request(int numMessages) {
        delegate().request(numMessages);
    }

    @Override // java.lang.Object
    public String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add("delegate", delegate());
        return stringHelper.toString();
    }

    @Override
    public void halfClose() {
        delegate().halfClose();
    }

    @Override
    public void abort(String message, Throwable cause) {
        delegate().abort(message, cause);
    }
}
