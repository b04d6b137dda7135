// Stand-in for a Firebase Messaging class under a shrunk name that TaggedWrapper only loads by reading its static field v.
package da;

public class k0_2 {
    public static int v;
}
