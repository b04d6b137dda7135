// Stand-in for the mobile ads SDK's MediaContent implementation under a shrunk name: a is the content it wraps.
package app.ads.render;

public class in implements s4.l_2 {
    public Object a;
}
