// Stand-in for Firebase Firestore's FirestoreClient under its shrunk name: a(context, user, settings) initializes it.
package o9;

import android.content.Context;

public abstract class l_2 {
    public abstract void a(Context context, n9.g_2 user, com.google.firebase.firestore.d_2 settings);
}
