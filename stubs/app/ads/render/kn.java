// Stand-in for the mobile ads SDK's ad loader over an empty wrapper (ln) under its shrunk name: it loads nothing.
package app.ads.render;

public class kn implements AdLoaderService {
    public final ln wrapper;

    public kn(ln wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void a3(cn request) {
    }
}
