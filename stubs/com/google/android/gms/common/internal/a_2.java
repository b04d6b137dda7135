// Stand-in for Play services' Preconditions under its shrunk name: i(reference, message) throws when the reference is null.
package com.google.android.gms.common.internal;

public final class a_2 {
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
