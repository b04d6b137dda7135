/*
 * Extends forwarding to send and start, casting the delegate to a raw Call so the typed message
 * and listener pass through.
 */
package net;

public abstract class ForwardingMessageCall<ReqT, RespT> extends ForwardingCall<ReqT, RespT>  {
    @Override
    public void send(ReqT message) {
        ((Call) delegate()).send(message);
    }

    @Override
    public void start(Call.Listener<RespT> responseListener, Headers headers) {
        ((Call) delegate()).start(responseListener, headers);
    }
}
