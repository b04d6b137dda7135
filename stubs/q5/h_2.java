// Stand-in for a Google Play services interface under a shrunk name; TaggedWrapper overrides none of its members, so it declares none.
package q5;

public interface h_2 {
}
