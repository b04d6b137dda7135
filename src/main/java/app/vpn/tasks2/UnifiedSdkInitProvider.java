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
    public static com.anchorfree.sdk.k0_2 vpnSdk;
    public static final Logger2 log = new Logger2("UnifiedSDKInitProvider");

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        Logger2.sink.logInfo(log.tag, "onCreate");
        Context context = getContext();
        Objects.requireNonNull(context);
        com.anchorfree.sdk.j0_2.a(context);
        vpnSdk = new com.anchorfree.sdk.k0_2(context);
        return true;
    }

    @Override // android.content.ContentProvider
    public Bundle call(String str, String str2, Bundle bundle) {
        // The "init" method only confirms that the provider exists, by returning done=true. Any
        // other method name is handed to the base implementation.
        if ("init".equals(str)) {
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("done", true);
            return bundle2;
        }
        return super.call(str, str2, bundle);
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
