// Stand-in for the mobile ads SDK's MediaContent (a native ad's media) under its shrunk name.
package s4;

public interface l_2 {
}
