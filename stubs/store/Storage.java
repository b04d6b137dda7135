// Stand-in for Google DataTransport's SQLite event store: the events waiting to be sent, by transport context, in an SQLite database.
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import encoding.Encoding;
import h4.r_2;

public class Storage {
    /** The encoding events are stored in when none is given, under the names its callers use. */
    public static final Encoding ENCODING = Encoding.of("proto");
    public static final Encoding DEFAULT_FORMAT = ENCODING;

    public final SQLiteDatabase database;

    public Storage(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The id of the context's row, or null when the context has none. */
    public Long findContextId(SQLiteDatabase db, r_2 context) {
        return (Long) readCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?", new String[]{context.b()}),
                new Converter() {
                    @Override
                    public Object apply(Object cursor) {
                        Cursor rows = (Cursor) cursor;
                        return rows.moveToNext() ? rows.getLong(0) : null;
                    }
                });
    }

    /** Whether events are stored for the context. */
    public boolean hasEventsFor(r_2 context) {
        Long contextId = findContextId(database, context);
        if (contextId == null) {
            return false;
        }
        return (Boolean) readCursor(database.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                new Converter() {
                    @Override
                    public Object apply(Object cursor) {
                        return ((Cursor) cursor).getCount() > 0;
                    }
                });
    }

    /** Stores each event, its payload as text. */
    public void recordEvents(Iterable events) {
        for (Object event : events) {
            ContentValues values = new ContentValues();
            values.put("payload", String.valueOf(event));
            database.insert("events", null, values);
        }
    }

    /** The contexts that have a row, each by its backend name. */
    public List<r_2> loadContexts() {
        return (List<r_2>) readCursor(database.rawQuery("SELECT backend_name FROM transport_contexts", new String[0]),
                new Converter() {
                    @Override
                    public Object apply(Object cursor) {
                        Cursor rows = (Cursor) cursor;
                        List<r_2> contexts = new ArrayList<>();
                        while (rows.moveToNext()) {
                            contexts.add(new r_2(rows.getString(0)));
                        }
                        return contexts;
                    }
                });
    }

    /** Applies the converter to the cursor, then closes it. */
    public static Object readCursor(Cursor cursor, Converter converter) {
        try {
            return converter.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * A function from one value (a cursor, a database, an error) to another. Its callers name the
     * one method apply, readFirstLong and a; each calls the next, so an implementation overrides one.
     */
    public interface Converter {
        default Object apply(Object value) {
            return readFirstLong(value);
        }

        default Object readFirstLong(Object value) {
            return a(value);
        }

        default Object a(Object value) {
            return apply(value);
        }
    }

    /** A row of the event metadata: name and value; the third column is not read here. */
    public static class Row {
        public final String name;
        public final String value;
        public final Object extra;

        public Row(String name, String value, Object extra) {
            this.name = name;
            this.value = value;
            this.extra = extra;
        }
    }

    /** A handler of the store's callbacks; its method is not known. */
    public interface Handler {
    }
}
