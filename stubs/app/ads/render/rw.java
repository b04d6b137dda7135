// Stand-in for the mobile ads SDK's mediation adapter creator under its shrunk name.
package app.ads.render;

public class rw {
}
