// Stand-in for Firebase Firestore's assertions: a failed check throws with the formatted message.
package checks;

public class Assertions {
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            // The message is only the formatted text, unlike Firestore's hardAssert, which adds an
            // internal-assertion prefix.
            throw new AssertionError(String.format(format, args));
        }
    }
}
