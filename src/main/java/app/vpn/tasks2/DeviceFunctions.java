/*
 * Bundles several unrelated callbacks into one object, and only a() changes with the kind fixed at
 * construction. In a(), kind 2 reports whether a cursor has rows and every other kind returns j()
 * of a wrapper. The other methods ignore kind: d() turns an error into a Boolean task, e() names
 * the device form factor, lookup() uses system DNS, c() reads one JSON value and g() calls b() on
 * its argument. The shared constants therefore differ only in what a() does.
 */
package app.vpn.tasks2;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.anchorfree.sdk.exceptions.PartnerApiException;

import java.io.IOException;
import java.util.List;

public final class DeviceFunctions implements
        com.anchorfree.sdk.a0_2.a_2,
        events.EventHub.Listener,
        store.Storage.Converter,
        sa.f_2.a_2,
        json.JsonCodecs.JsonDecoder,
        v6.f_2,
        e4.e_2,
        okhttp3.Dns {

    public static final DeviceFunctions APPLY_ONLY = new DeviceFunctions(1);
    public static final DeviceFunctions CURSOR_NONEMPTY = new DeviceFunctions(2);
    public static final DeviceFunctions ERROR_MAPPER = new DeviceFunctions(3);

    public static final DeviceFunctions STRING_PARSER = new DeviceFunctions(5);
    public static final DeviceFunctions JSON_READER = new DeviceFunctions(6);
    public static final DeviceFunctions RELEASER = new DeviceFunctions(7);
    public final int kind;

    @Override
    public Object a(Object value) {
        // A mismatched argument fails with ClassCastException, because each branch casts without
        // checking the type.
        switch (kind) {
            case 2: {
                Cursor cursor = (Cursor) value;
                encoding.Encoding logger = store.Storage.ENCODING;
                // getCount() does not move the cursor, so a caller can still iterate it
                // afterwards; an empty result set gives false.
                return cursor.getCount() > 0;
            }
            default: {
                ra.i_2 wrapper = (ra.i_2) value;
                return wrapper.j();
            }
        }
    }

    @Override
    public tasks.Task d(int code, Throwable error) {
        logging.Logger2 logger = com.anchorfree.sdk.e_2.k;

        // The cause chain is unwrapped first and the result is then unwrapped to a VpnException,
        // so the instanceof check below sees the underlying partner error.
        errors.VpnException exception = errors.VpnException.unWrap(errorutil.ErrorUtils.unwrapCause(error));
        Boolean result;
        if (exception instanceof PartnerApiException) {
            result = Boolean.valueOf(com.anchorfree.sdk.e_2.g(
                    (PartnerApiException) exception, "PARSE_EXCEPTION"));
        } else {
            // Any error that is not a PartnerApiException, including one that unwraps to null,
            // gives TRUE.
            result = Boolean.TRUE;
        }
        return tasks.Task.j(result);
    }

    // Device form factor from the system features; empty for a plain phone or tablet.
    @Override
    public String e(Object from) {
        Context context = (Context) from;

        // Checks run in order, so a device reporting both tv and watch gives "tv". Automotive is
        // checked only on API 23+ and embedded only on API 26+; an API 24 car unit gives "auto".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    public DeviceFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public List lookup(String s) throws java.net.UnknownHostException {
        // Unresolvable hosts surface as UnknownHostException from the system resolver.
        return okhttp3.Dns.SYSTEM.lookup(s);
    }

    @Override
    public Object c(JsonReader reader) throws IOException {
        return json.JsonCodecs.readValue(reader);
    }

    @Override
    public void g(Object o) {
        ((ob.f_2) o).b();
    }

    @Override
    public void h(Bundle state) {
        logging.Logger2 logger = com.anchorfree.sdk.p_2.c;
    }
}
