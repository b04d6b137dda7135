// Stand-in for the shrunk pending call a timeout cancels (app.multi.r_2): o() tells it the wait is over.
package app.multi;

public interface r_2 {
    void o();
}
