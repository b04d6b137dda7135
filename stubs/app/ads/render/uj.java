// Stand-in for the mobile ads SDK's AdListener wrapper under its shrunk name.
package app.ads.render;

public class uj {
    public final s4.b_2 listener;

    public uj(s4.b_2 listener) {
        this.listener = listener;
    }
}
