// Stand-in for Google Maps' GoogleMap under its shrunk name: the map a ready callback receives.
package g;

public class r_2 {
}
