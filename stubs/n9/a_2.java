// Stand-in for Firebase Firestore's CredentialsProvider under its shrunk name: the app reads Firestore without signing in, so it provides no credential.
package n9;

public class a_2<T> {
}
