// Stand-in for the mobile ads SDK's client state under a shrunk name: e and f are what its crash reporter is made from.
package app.ads.render;

public class e40 {
    public Object e;
    public Object f;
}
