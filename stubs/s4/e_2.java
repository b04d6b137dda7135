// Stand-in for the mobile ads SDK's AdRequest under its shrunk name, built from its Builder (a_2).
package s4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
