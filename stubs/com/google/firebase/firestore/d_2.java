// Stand-in for Firebase Firestore's FirebaseFirestoreSettings under its shrunk name.
package com.google.firebase.firestore;

public class d_2 {
}
