// Stand-in for the VPN SDK's credentials provider: the VPN service asks it, across processes, for the credentials of a start; it asks the partner backend through the app's SDK instance.
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.anchorfree.sdk.e0_2;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.sdk.tasks.PartnerApiClient;
import errors.VpnException;
import model.ConnectionType;
import model.Credentials;
import servers.ServerInfo;
import tasks.Task;

public class CredentialsContentProvider extends ContentProvider {
    /** The answer's keys: the credentials as JSON, or the reason they could not be had. */
    public static final String CREDENTIALS = "credentials";
    public static final String ERROR = "error";

    /** Fetches started by a preload, by location, until a load takes them. */
    private final Map<String, Task<ServerInfo>> preloaded = new ConcurrentHashMap<>();

    public static Uri a(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".credentials");
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        String location = extras.getString("virtualLocation", extras.getString("extra:virtual_location", ""));
        if ("preload_credentials".equals(method)) {
            preloaded.put(location, fetch(location));
            return null;
        }
        Task<ServerInfo> fetch = preloaded.remove(location);
        if (fetch == null || fetch.isFaulted()) {
            fetch = fetch(location);
        }
        Bundle answer = new Bundle();
        try {
            fetch.waitForCompletion();
            if (fetch.isFaulted()) {
                answer.putString(ERROR, fetch.getError().getMessage());
            } else {
                answer.putString(CREDENTIALS, new Gson().toJson(fetch.getResult()));
            }
        } catch (InterruptedException e) {
            answer.putString(ERROR, e.toString());
        }
        return answer;
    }

    private static Task<ServerInfo> fetch(String location) {
        if (e0_2.f() == null || !(e0_2.f().b().f instanceof PartnerApiClient)) {
            return Task.forError(new VpnException("The SDK has no partner API client"));
        }
        PartnerApiClient client = (PartnerApiClient) e0_2.f().b().f;
        return client.loadCredentials(new Credentials(location, null, ConnectionType.HYDRA_TCP));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
