// Stand-in for Firebase components' OptionalProvider under its shrunk name: a marks a provider not yet given.
package p8;

public final class s_2 {
    public static final Object a = new Object();

    private s_2() {
    }
}
