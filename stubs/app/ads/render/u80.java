// Stand-in for a mobile ads SDK callback under a shrunk name: f(boolean) is its one notification.
package app.ads.render;

public interface u80 {
    void f(boolean z);
}
