// Stand-in for Firebase Firestore's User (the signed-in user) under its shrunk name.
package n9;

public class g_2 {
}
