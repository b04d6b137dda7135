// Stand-in for gRPC's ClientCall: the operations of one call, and the listener type that receives its responses.
package net;

public abstract class Call<ReqT, RespT> {
    public abstract void start(Listener<RespT> responseListener, Headers headers);

    public abstract void request(int numMessages);

    public abstract void abort(String message, Throwable cause);

    public abstract void halfClose();

    public abstract void send(ReqT message);

    public abstract static class Listener<T> {
    }
}
