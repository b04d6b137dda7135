// Stand-in for Kotlin's Ref.IntRef under its shrunk name: a mutable int a lambda captures.
package ic;

public final class d_2 {
    public int u;
}
