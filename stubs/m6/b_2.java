// Stand-in for a Google Play services type under a shrunk name that TaggedWrapper only holds (type 13); its members come with the library.
package m6;

public class b_2 {
}
