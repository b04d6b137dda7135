// Stand-in for a library type under a shrunk name that TaggedWrapper only holds (type 10); its members come with the library.
package c6;

public class k_2 {
}
