// Stand-in for Google Maps' OnMapReadyCallback under its shrunk name: told the map once it is ready.
package l6;

public interface b_2 {
    /** onMapReady. */
    void a(g.r_2 map);
}
