// Stand-in for Firebase Firestore's Assert under its shrunk name: d(condition, message, args) fails when the condition is false.
package app.ads.render;

public final class km1 {
    private km1() {
    }

    public static void d(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, args));
        }
    }
}
