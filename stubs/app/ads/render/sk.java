// Stand-in for the mobile ads SDK's client singleton under its shrunk name: f.b is its ad-loader builder factory.
package app.ads.render;

public class sk {
    public static final sk f = new sk();

    public final qk b = new qk();
}
