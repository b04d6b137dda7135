// Stand-in for Firebase Firestore's Query under its shrunk name: h(document) is whether the document matches.
package o9;

public abstract class w_2 {
    public abstract boolean h(q9.i_2 document);
}
