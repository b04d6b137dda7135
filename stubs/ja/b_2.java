// Stand-in for Firebase Performance's LogWrapper: the one shared wrapper over android.util.Log, kept in a once made.
package ja;

public class b_2 {
    public static b_2 a;

    public b_2(int kind) {
    }
}
