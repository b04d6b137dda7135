// Stand-in for the VPN SDK's key-value preferences store (shrunk name q_2): typed reads, and an editor for writes.
package com.anchorfree.sdk;

public interface q_2 {
    /** The long stored under the key, else the default. */
    long a(String key, long defaultValue);

    /** The string stored under the key, else the default. */
    String e(String key, String defaultValue);

    /** A new editor; nothing is written until it commits. */
    a_2 b();

    /** b() under the name other callers use. */
    default a_2 edit() {
        return b();
    }

    /** An editor of the store. */
    interface a_2 {
    }
}
