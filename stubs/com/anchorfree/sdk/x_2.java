// Stand-in for the VPN SDK's carrier file (shrunk name x_2): one remote-config file ("bpl" bypass list, "cnl" network list) of a carrier, the version and local path stored for it, and the processor run on each new copy.
package com.anchorfree.sdk;

import java.io.File;
import java.io.IOException;

public class x_2 {
    /** The preferences the version and path are stored in. */
    public final q_2 a;
    /** The carrier. */
    public final String b;
    /** The file's key. */
    public final String c;
    /** c under the name other callers use. */
    public final String key;
    /** Run on each new copy of the file; null when the file needs none. */
    public final a_3 d;
    /** Told of each new copy (a CarrierEvent of the carrier and key); its updater sets it. */
    public l_2 e;

    public x_2(q_2 prefs, String carrierId, String key, a_3 processor) {
        this.a = prefs;
        this.b = carrierId;
        this.c = key;
        this.key = key;
        this.d = processor;
    }

    public x_2(q_2 prefs, String carrierId, String key) {
        this(prefs, carrierId, key, null);
    }

    /** The preference key of the stored version. */
    public String a() {
        return String.format("%s:%s:%s", "pref:file:version", b, c);
    }

    /** The preference key of the stored local path. */
    public String b() {
        return String.format("%s:%s:%s", "pref:file:path", b, c);
    }

    /** The stored local path, or "" when there is no copy. */
    public String c() {
        return a.e(b(), "");
    }

    /** Runs the processor on the new copy, stores its version and path, then tells the bus. */
    public void processFile(File file, RemoteConfigLoader.FilesObject files) throws IOException {
        if (d != null) {
            d.a(file);
        }
        r_2.b_2 editor = (r_2.b_2) a.b();
        editor.c(a(), files.getValueForKey(c));
        editor.c(b(), file.getAbsolutePath());
        editor.a();
        if (e != null) {
            e.a(new app.vpn.tasks2.CarrierEvent(b, c));
        }
    }

    /** Processes a new copy of the file. */
    public interface a_3 {
        void a(File file) throws IOException;
    }
}
