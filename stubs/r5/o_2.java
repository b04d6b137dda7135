// Stand-in for a Google Play services type under a shrunk name that TaggedWrapper only holds (type 9); its members come with the library.
package r5;

public class o_2 {
}
