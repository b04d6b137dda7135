// Stand-in for the mobile ads SDK's empty ad-loader wrapper under its shrunk name.
package app.ads.render;

public class ln {
}
