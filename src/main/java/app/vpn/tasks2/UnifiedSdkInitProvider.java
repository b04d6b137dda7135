/*
 * Runs setup at process start from a content provider. onCreate calls j0_2.a with the provider's
 * context and then stores a new k0_2 in the static vpnSdk field, and call answers an "init"
 * request with a done flag. The provider serves no data.
 */
package app.vpn.tasks2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

import logging.Logger2;

public class UnifiedSdkInitProvider extends ContentProvider {
    /**
     * Null until onCreate runs; each onCreate call replaces it.
     */
    public static com.anchorfree.sdk.k0_2 vpnSdk;
    public static final Logger2 log = new Logger2("UnifiedSDKInitProvider");

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        Logger2.sink.logInfo(log.tag, "onCreate");
        Context context = getContext();
        // Turns a missing context into an immediate NullPointerException before any setup runs.
        Objects.requireNonNull(context);
        // Android creates content providers during app start, before Application.onCreate, so this
        // setup runs that early. j0_2.a runs before k0_2 is constructed.
        com.anchorfree.sdk.j0_2.a(context);
        vpnSdk = new com.anchorfree.sdk.k0_2(context);
        return true;
    }

    @Override // android.content.ContentProvider
    public Bundle call(String method, String arg, Bundle extras) {
        // An "init" call returns a bundle with done set to true. Any other method name falls
        // through to the default ContentProvider handling.
        if ("init".equals(method)) {
            Bundle result = new Bundle();
            result.putBoolean("done", true);
            return result;
        }
        return super.call(method, arg, extras);
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // query, getType and insert return null, and delete and update report zero rows.
        return null;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
