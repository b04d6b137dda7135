/*
 * Stateless adapter whose shared instances each serve one callback interface: a cursor reader, a
 * lock-timeout converter, a connectivity check, a retry answer and a JSON reader. Only apply()
 * looks at mode, and every other method behaves the same for each instance.
 */
package app.vpn.tasks2;

import android.database.Cursor;
import android.net.NetworkInfo;
import android.util.JsonReader;

import java.io.IOException;

public final class MultiAdapter implements com.anchorfree.sdk.a0_2.a_2, com.anchorfree.vpnsdk.reconnect.a_2.a_3,
        store.Storage.Converter, json.JsonCodecs.JsonDecoder, collection.OrderedMap.Builder.KeyMapper,
        functions.Mapper, functions.Sink {
    public static final MultiAdapter CURSOR_LONG_READER = new MultiAdapter(1);
    public static final MultiAdapter ERROR_RECOVERER = new MultiAdapter(4);
    public static final MultiAdapter JSON_READER = new MultiAdapter(5);
    public static final MultiAdapter NETWORK_CHECKER = new MultiAdapter(3);
    public static final MultiAdapter TIMEOUT_WRAPPER = new MultiAdapter(2);

    // Selects which of the merged behaviours apply() runs.
    public final int mode;

    public MultiAdapter(int mode) {
        this.mode = mode;
    }


    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            // Mode 2 never returns. It converts the failure into a DatabaseException that carries
            // th as its cause.
            case 2: {
                Throwable th = (Throwable) obj;
                encoding.Encoding format = store.Storage.DEFAULT_FORMAT;
                throw new persistence.DatabaseException("Timed out while trying to acquire the lock.", th);
            }
            default:
                // Every other mode reads column 0 of the cursor's current row as a boxed Long, so
                // the cursor must already be positioned on a row.
                return Long.valueOf(((Cursor) obj).getLong(0));
        }
    }

    @Override
    public void accept(Object obj) {
        String str = (String) obj;
    }

    @Override
    public boolean b(network.NetworkState state) {
        NetworkInfo networkInfo = state.info;
        // A null NetworkInfo counts as disconnected and gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public tasks.Task d(int attempt, Throwable th) {
        logging.Logger2 logger = com.anchorfree.sdk.a0_2.c;
        // Answers every attempt number and error alike with an already completed task holding
        // TRUE.
        return tasks.Task.forResult(Boolean.TRUE);
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        return json.JsonCodecs.readValue(jsonReader);
    }
}
