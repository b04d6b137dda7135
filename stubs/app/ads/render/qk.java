// Stand-in for the mobile ads SDK's ad-loader builder factory under its shrunk name.
package app.ads.render;

public class qk {
}
