/*
 * Converts storage and SDK data through three shared callbacks whose behaviour never varies. The
 * constructor does not store kind, so every instance acts the same. a() maps cursor rows to built
 * entries, d() always answers false and e() reports the app's target SDK as text.
 */
package app.vpn.tasks2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class SdkCallbacks implements
        com.anchorfree.sdk.a0_2.a_2,
        store.Storage.Converter,
        sa.f_2.a_2 {

    public static final SdkCallbacks ROWS = new SdkCallbacks(1);
    public static final SdkCallbacks COUNTER = new SdkCallbacks(2);
    public static final SdkCallbacks NAME_SOURCE = new SdkCallbacks(3);

    // Builds one entry per cursor row: name, priority and optional Base64 payload.
    @Override
    public Object a(Object from) {
        Cursor cursor = (Cursor) from;
        encoding.Encoding logger = store.Storage.ENCODING;

        ArrayList list = new ArrayList();
        // Iteration starts from the cursor's current position and reads columns 1–3 but never
        // column 0. An empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            h4.r_2.a_2 builder = h4.r_2.a();
            builder.b(cursor.getString(1));
            builder.c(r4.a_2.b(cursor.getInt(2)));
            String encoded = cursor.getString(3);
            // A null column 3 leaves the payload null instead of decoding it, and malformed Base64
            // makes decode throw IllegalArgumentException.
            byte[] payload = encoded == null ? null : Base64.decode(encoded, Base64.DEFAULT);
            h4.j_2.b_2 persisted = (h4.j_2.b_2) builder;
            persisted.b = payload;
            list.add(persisted.a());
        }
        return list;

    }

    @Override
    public tasks.Task d(int code, Throwable error) {
        logging.Logger2 logger = com.anchorfree.sdk.a0_2.c;
        // Returns FALSE for every code and error.
        return tasks.Task.j(Boolean.FALSE);
    }

    @Override
    public String e(Object from) {
        ApplicationInfo applicationInfo = ((Context) from).getApplicationInfo();
        // A target SDK of 33 gives "33", and missing ApplicationInfo gives "".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    public SdkCallbacks(int kind) {}
}
