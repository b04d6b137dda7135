// Stand-in for the Bolts cancellation token source that the VPN SDK embeds (also named
// async.CancellationSource): it hands out one token and cancels it.
package d2;

import tasks.CancellationSignal;

public class f_2 {

    private final CancellationSignal token = new CancellationSignal();

    public CancellationSignal e() {
        return token;
    }

    public CancellationSignal getSignal() {
        return token;
    }

    public void cancel() {
        token.cancel();
    }
}
