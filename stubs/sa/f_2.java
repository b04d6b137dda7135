// Stand-in for Firebase's library version component under its shrunk name (sa.f_2): a_2 extracts a version string from the app context.
package sa;

public class f_2 {
    /**
     * Gives a version string from the context. Its callers name the one method e and
     * describeMinSdk; each calls the other, so an implementation overrides either.
     */
    public interface a_2 {
        default String e(Object context) {
            return describeMinSdk(context);
        }

        default String describeMinSdk(Object context) {
            return e(context);
        }
    }
}
