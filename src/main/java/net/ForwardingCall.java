package net;

import util.StringHelpers;

/**
 * Each call operation goes straight to delegate(). Subclasses supply the target and override only
 * what they change.
 */
public abstract class ForwardingCall<ReqT, RespT> extends Call<ReqT, RespT> {
    public abstract Call<?, ?> delegate();

    @Override
    public void request(int requestId) {
        delegate().request(requestId);
    }

    @Override // java.lang.Object
    public String toString() {
        StringHelpers.Builder stringHelper = StringHelpers.of(this);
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
