// Stand-in for Firebase Firestore's EventListener: told each new value, or the error that ended the listening.
package com.google.firebase.firestore;

public interface EventListener<T> {
    /**
     * Takes any Exception where Firestore passes a FirebaseFirestoreException.
     */
    void onEvent(T value, Exception error);
}
