// Stand-in for Firebase Firestore's FirebaseFirestoreSettings under its shrunk name.
package com.google.firebase.firestore;

public class d_2 {
    /** The host the client connects to. */
    public String a = "firestore.googleapis.com";
    /** Whether the connection uses TLS. */
    public boolean b_4 = true;
}
