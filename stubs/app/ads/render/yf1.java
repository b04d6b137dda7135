// Stand-in for the mobile ads SDK's embedded Guava FutureCallback under a shrunk name: i on success, t on failure.
package app.ads.render;

public interface yf1 {
    void i(Object value);

    void t(Throwable thr);
}
