/*
 * Wraps a single payload object whose kind is fixed by the integer type code chosen at
 * construction, and exposes many unrelated operations that each cast payload to the one kind they
 * expect. Each constructor pins a type and stores its argument or a fresh container, so callers
 * must only invoke the methods that match that payload; a mismatched call fails at the cast or on
 * the payload. The methods i, j, zza and toString switch on type to choose between behaviours.
 * Apart from payload there is no shared state, and the Task-backed methods rely on that task's own
 * lock for ordering.
 */
package app.multi;

import a5.t0_2;

import app.ads.render.br;
import app.ads.render.e40;
import app.ads.render.in;
import app.ads.render.j00;
import app.ads.render.u80;
import app.ads.render.x70;
import app.ads.render.yf1;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.messaging.FirebaseMessaging;

import da.g0_2;
import da.k0_2;
import da.l0_2;

import i6.g4_2;
import i6.i4_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import qb.j1_2;

import okhttp3.Route;

// Holds one of several payloads; which methods apply depends on type.
public class TaggedWrapper implements u80, yf1, q5.h_2, i4_2, v6.a_2, s8.a_2, v6.f_2, v6.d_2, j1_2 {

    /**
     * Set once by each constructor and read by i, j, zza and toString to pick a branch.
     */
    public final int type;
    /**
     * Left mutable so that type 6 can start null and be filled later by i; every other constructor
     * assigns it once.
     */
    public Object payload;

    /**
     * Builds the payload from the code alone: 2 gives an asynchronous main-thread Handler, 3 a new
     * Task, 6 leaves payload null, 12 a HashMap, 21 an AtomicLong, 22 a LinkedHashSet, and any
     * other code, for example 0, an ArrayDeque.
     */
    public TaggedWrapper(int type)
    {
        this.type = type;
        switch (type) {
            case 2:
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 Handler.createAsync is available; older releases reach the same
                // result through the Handler(Looper, Callback, boolean) constructor by reflection,
                // passing true for async.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    payload = Handler.createAsync(mainLooper);
                } else {
                    try {
                        Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
                        payload = constructor.newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        payload = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    } catch (InstantiationException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        payload = new Handler(mainLooper);
                    } catch (NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        payload = new Handler(mainLooper);
                    }
                }
                break;
            case 3:
                payload = new tasks.Task();
                break;
            case 6:
                break;
            case 12:
                payload = new HashMap();
                break;
            case 21:
                payload = new AtomicLong();
                break;
            case 22:
                payload = new LinkedHashSet();
                break;
            default:
                payload = new ArrayDeque();
                break;
        }
    }

    public TaggedWrapper(Context context)
    {
        this.type = 4;
        this.payload = context;
    }

    /**
     * Keeps the group's overlay, not the group, so removeView acts on views drawn over it.
     */
    public TaggedWrapper(ViewGroup group)
    {
        this.type = 1;
        this.payload = group.getOverlay();
    }

    public TaggedWrapper(c6.k_2 value)
    {
        this.type = 10;
        this.payload = value;
    }

    public TaggedWrapper(NativeAdView nativeAdView)
    {
        this.type = 7;
        this.payload = nativeAdView;
    }

    public TaggedWrapper(FirebaseMessaging messaging)
    {
        this.type = 17;
        this.payload = messaging;
    }

    public TaggedWrapper(da.q_2 value)
    {
        this.type = 18;
        this.payload = value;
    }

    public TaggedWrapper(l0_2.a_2 value)
    {
        this.type = 19;
        this.payload = value;
    }

    public TaggedWrapper(g5.t_2 value)
    {
        this.type = 8;
        this.payload = value;
    }

    public TaggedWrapper(g4_2 queryHelper)
    {
        this.type = 11;
        this.payload = queryHelper;
    }

    public TaggedWrapper(j8.a_2 value)
    {
        this.type = 15;
        this.payload = value;
    }

    public TaggedWrapper(URL url)
    {
        this.type = 20;
        this.payload = url;
    }

    public TaggedWrapper(Collection collection)
    {
        this.type = 14;
        this.payload = collection;
    }

    public TaggedWrapper(m6.b_2 value)
    {
        this.type = 13;
        // Rejects null here with NullPointerException, so no later call on a type 13 wrapper sees
        // a null payload.
        Objects.requireNonNull(value, "null reference");
        this.payload = value;
    }

    public TaggedWrapper(r5.o_2 value)
    {
        this.type = 9;
        this.payload = value;
    }

    public TaggedWrapper(z4.k_2 value)
    {
        this.type = 5;
        this.payload = value;
    }

    public TaggedWrapper(z8.f_2 files)
    {
        this.type = 16;
        // Stores whatever the files helper returns for this name; readCachedSettings later casts
        // it to File.
        this.payload = files.a("com.crashlytics.settings.json");
    }

    /**
     * Adds amount atomically to the type 21 counter, so concurrent calls don't lose updates.
     */
    @Override
    public void a(long amount) {
        ((AtomicLong) payload).getAndAdd(amount);
    }

    /**
     * Forwards the name and bundle to the type 15 payload's f, with the fixed first argument clx.
     */
    @Override
    public void b(String name, Bundle bundle) {
        ((j8.a_2) payload).f("clx", name, bundle);
    }

    /**
     * Acts only when messaging.g.b() is true and result.h.a() is non-null. The flag is read under
     * the result's own monitor so it sees writes made under that lock, and g(0L) is called only
     * when the flag was false.
     */
    @Override
    public void g(Object object) {
        FirebaseMessaging messaging = ((FirebaseMessaging) payload);
        g0_2 result = (g0_2) object;
        if (messaging.g.b()) {
            if (result.h.a() != null) {
                boolean state;
                synchronized (result) {
                    state = result.g;
                }
                if (!state) {
                    result.g(0L);
                }
            }
        }
    }

    /**
     * Synchronized on this wrapper, so removals from the type 22 set don't interleave with other
     * synchronized calls on it; removing an absent listener does nothing.
     */
    public synchronized void removeListener(Route listener) {
        ((Set) payload).remove(listener);
    }

    /**
     * The task argument is not read, so completion of any task triggers the stored callback.
     */
    @Override
    public void h(v6.i_2 task) {
        l0_2.a_2 callback = (l0_2.a_2) payload;
        // Reading the static field makes sure k0_2 is initialized
        int ignored = k0_2.v;
        callback.a();
    }

    /**
     * Each call opens a new connection from the stored URL; it is not connected until the caller
     * connects it.
     */
    public URLConnection openConnection() throws IOException {
        return ((URL) payload).openConnection();
    }

    /**
     * Returns the parsed JSON from the settings file, or null when the file is missing or reading
     * or parsing fails. Every path hands fis to the close helper, which on the missing-file paths
     * receives null.
     */
    public JSONObject readCachedSettings() {

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fis = null;
        try {
            // The cast sits inside try, so a payload that is not a File is also caught, logged as
            // a failure and gives null.
            File file = (File) payload;
            JSONObject settings;
            if (file.exists()) {
                fis = new FileInputStream(file);
                settings = new JSONObject(u8.e_2.m(fis));
                u8.e_2.a(fis, "Error while closing settings cache file.");
                return settings;
            }
            // The verbose log is the only difference between this branch and the next; both return
            // null.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                settings = null;
                u8.e_2.a(fis, "Error while closing settings cache file.");
                return settings;
            }
            settings = null;
            u8.e_2.a(fis, "Error while closing settings cache file.");
            return settings;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            u8.e_2.a(fis, "Error while closing settings cache file.");
            return null;
        } catch (Throwable th) {
            u8.e_2.a(fis, "Error while closing settings cache file.");
            throw th;
        }
    }

    /**
     * For type 6 stores the delivered value so zza can return it later; for every other type the
     * value is cast to g5.g_2, and success is logged.
     */
    @Override
    public void i(Object value) {
        switch (type)
        {
            case 6:
                payload = value;
                break;
            default:
                g5.g_2 result = (g5.g_2) value;
                t0_2.d("Initialized webview successfully for SDKCore.");
        }
    }

    public void removeView(View view) {
        ((ViewGroupOverlay) payload).remove(view);
    }

    /**
     * Type 14 returns a task result built from a snapshot ArrayList of the stored collection, so
     * later changes to that collection don't reach it. Other types read the Bundle from the
     * finished task and turn it into a token string or an IOException.
     */
    @Override
    public Object j(v6.i_2 task)
    {
        try {
            switch (type)
            {
                case 14:
                    ArrayList results = new ArrayList<>();
                    results.addAll((Collection) payload);
                    return v6.l_2.e(results);
                default:
                    da.q_2 client = ((da.q_2) payload);

                    Objects.requireNonNull(client);
                    Bundle result = (Bundle) task.k(IOException.class);
                    // A null bundle is treated the same as a service outage.
                    if (result == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Keys are checked in order: registration_id wins over unregistered, and error
                    // is consulted only when both are absent. For example, a bundle holding just
                    // error=RST throws INSTANCE_ID_RESET, while error=TIMEOUT throws IOException
                    // with the message TIMEOUT.
                    final String registrationId = result.getString("registration_id");
                    if (registrationId != null) {
                        return registrationId;
                    }
                    final String unregistered = result.getString("unregistered");
                    if (unregistered != null) {
                        return unregistered;
                    }
                    final String error = result.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    // A bundle with none of the three keys is logged with a stack trace for
                    // context and reported as SERVICE_NOT_AVAILABLE.
                    Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type 6 returns whatever i last stored, and null until then. Other types query all rows
     * through the helper and map column 0 to column 1 for each row; a null cursor or zero rows
     * give an immutable empty map.
     */
    @Override
    public Object zza()
    {
        switch (type)
        {
            case 6:
                return payload;
            default:
                g4_2 queryHelper = ((g4_2) payload);
                Cursor cursor = queryHelper.a.query(queryHelper.b, g4_2.h, null, null, null);
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    Map<String, String> result;
                    if (count == 0) {
                        result = Collections.emptyMap();
                    } else {
                        // Up to 256 rows go into an s.a_2 sized to count. Larger results use a
                        // HashMap with load factor 1.0, so count entries fit without a resize and
                        // a duplicate key keeps the last row's value.
                        if (count <= 256) {
                            result = new s.a_2(count);
                        } else {
                            result = new HashMap<>(count, 1.0F);
                        }
                        while (cursor.moveToNext()) {
                            result.put(cursor.getString(0), cursor.getString(1));
                        }
                    }
                    return result;
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    cursor.close();
                }
        }
    }

    public void setResult(Object value) {
        // A false result from r is what signals an already-completed task here; trySetResult is
        // the non-throwing form.
        if (!((tasks.Task) payload).r(value)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void cancel()
    {
        if (!((tasks.Task) payload).trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setException(Exception e)
    {
        // Throwing counterpart of trySetException; it shares the same completion check.
        if (!trySetException(e)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public boolean isComplete() {
        return ((tasks.Task) payload).q();
    }

    /**
     * Completes the task with e while holding the task's lock a. A task whose b flag is already
     * set is left unchanged and false is returned. Otherwise the flag, exception and f=false are
     * written before notifyAll wakes waiters, and p() then runs, still under the lock.
     */
    public boolean trySetException(Exception e)
    {
        final tasks.Task<?> task = ((tasks.Task) payload);
        final Object obj = task.a;
        synchronized (obj) {
            if (task.b) {
                return false;
            }
            task.b = true;
            task.e = e;
            task.f = false;
            obj.notifyAll();
            task.p();
            return true;
        }
    }

    public boolean trySetResult(Object value) {
        return ((tasks.Task) payload).r(value);
    }

    /**
     * Does nothing when the view has no delegate. Only media content of type in is unwrapped and
     * passed on, null clears it, and any other implementation is only logged. A RemoteException
     * from the delegate is logged, not thrown.
     */
    public void setMediaContent(s4.l_2 mediaContent)
    {
        NativeAdView nativeAdView = (NativeAdView) payload;
        br delegate = nativeAdView.v;
        if (delegate != null) {
            try {
                if (mediaContent instanceof in) {
                    delegate.U0(((in) mediaContent).a);
                } else if (mediaContent == null) {
                    delegate.U0(null);
                } else {
                    t0_2.d("Use MediaContent provided by NativeAd.getMediaContent");
                }
            } catch (RemoteException e) {
                t0_2.g("Unable to call setMediaContent on delegate", e);
            }
        }
    }

    /**
     * The boolean argument is ignored, and the listener w is notified only when it is set.
     */
    @Override
    public void f(boolean z) {
        x70 listener = ((z4.k_2) payload).w;
        if (listener != null) {
            listener.Y();
        }
    }

    /**
     * Reports the failure through the reporter built from the shared state's e and f fields,
     * records it on the type 8 payload under the sgf keys with the throwable's message, and logs
     * it. A throwable with no message passes null as the reason.
     */
    @Override
    public void t(Throwable thr) {
        e40 state = y4.p_2.B.g;
        j00.d(state.e, state.f).a(thr, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        g5.t_2.Q4((g5.t_2) payload, "sgf", "sgf_reason", thr.getMessage());
        t0_2.g("Failed to initialize webview for loading SDKCore. ", thr);
    }

    /**
     * Only type 20 shows its URL; other types use Object's default form.
     */
    @Override public String toString() {
        if (type == 20) {
            return ((URL) payload).toString();
        }
        return super.toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
