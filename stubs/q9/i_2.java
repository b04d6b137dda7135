// Stand-in for Firebase Firestore's MutableDocument under its shrunk name: u is its key, a() whether it is a found document.
package q9;

public abstract class i_2 {
    public final Object u;

    public i_2(Object key) {
        this.u = key;
    }

    public abstract boolean a();
}
