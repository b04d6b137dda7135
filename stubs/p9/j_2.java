// Stand-in for Firebase Firestore's LocalViewChanges under its shrunk name: the target (a), whether it is from cache (b), the keys added (c) and removed (d).
package p9;

public class j_2 {
    public final int a;
    public final boolean b;
    public final e9.e_2<q9.f_2> c;
    public final e9.e_2<q9.f_2> d;

    public j_2(int targetId, boolean fromCache, e9.e_2<q9.f_2> added, e9.e_2<q9.f_2> removed) {
        this.a = targetId;
        this.b = fromCache;
        this.c = added;
        this.d = removed;
    }
}
