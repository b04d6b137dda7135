/*
 * Implements several callback interfaces in one final class whose behavior may depend on the int
 * mode fixed at construction. Three shared instances cover modes 0, 3 and 4. Of the methods here,
 * only handleBundle reads mode.
 */
package app.vpn.tasks2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.anchorfree.sdk.p_2;

import java.io.IOException;
import java.util.Map;

import deferred.Deferred;
import deferred.DeferredValue;
import encoding.Encoding;
import events.EventHub;
import json.JsonCodecs;
import logging.Logger2;
import components.ComponentRegistry;
import store.Storage;
import sa.f_2;

public final class MultiplexCallbacks implements EventHub.Listener, Storage.Converter, f_2.a_2, Deferred.Handler, JsonCodecs.JsonDecoder {
    public final int mode;

    /**
     * SdkCallable passes DEFAULT as the last argument when it sends the start_vpn event.
     */
    public static final MultiplexCallbacks DEFAULT = new MultiplexCallbacks(0);
    public static final MultiplexCallbacks MIN_SDK = new MultiplexCallbacks(3);
    public static final MultiplexCallbacks ALTERNATE = new MultiplexCallbacks(4);


    public MultiplexCallbacks(int mode) {
        this.mode = mode;
    }


    @Override
    public Object readFirstLong(Object cursor) {
        Encoding ENCODING = Storage.ENCODING;
        // The argument must be a Cursor; only column 0 of the next row is read, and an exhausted
        // cursor yields null instead of a value.
        Cursor cur = (Cursor) cursor;
        return cur.moveToNext()
                ? cur.getLong(0)
                : null;
    }

    @Override
    public Object readJson(JsonReader reader) throws IOException {
        return JsonCodecs.read(reader);
    }


    /**
     * Returns minSdkVersion as text only on API 24 (N) or later, where ApplicationInfo exposes it;
     * older releases or missing application info give an empty string. The argument must be a
     * Context.
     */
    public String describeMinSdk(Object object) {
        String str;
        Context context = (Context) object;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) {
            str = "";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            str = String.valueOf(applicationInfo.minSdkVersion);
        } else {
            return "";
        }
        return str;
    }


    @Override
    public void onCallback(DeferredValue payload) {

        Deferred.Handler<Object> callback = ComponentRegistry.DEFAULT_HANDLER;
        return;
    }

    @Override
    public void handleBundle(Bundle bundle) {
        switch (this.mode) {
            case 0:
                Logger2 LOGGER = p_2.c;
                return;
            default:
                Map<String, EventHub> instances = EventHub.INSTANCES;
                return;
        }
    }
}
