// Stand-in for a mobile ads SDK listener under a shrunk name: Y() is its one notification.
package app.ads.render;

public interface x70 {
    void Y();
}
