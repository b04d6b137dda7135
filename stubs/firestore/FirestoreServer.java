// Stand-in for the Firestore backend (a server that can't be had): the documents of each collection, read from stubs/firestore/data.json or the file the "firestore.data" setting names.
package firestore;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import snapshots.Snapshot;

/**
 * The data file maps each collection's name to its documents, each document's id to its fields:
 * {"data": {"config": {"baseUrl": "...", ...}}}; a top-level entry that is not an object is a note. Whole numbers
 * come out as Long, as Firestore's do.
 */
public final class FirestoreServer {
    public static final String DATA_FILE = "stubs/firestore/data.json";

    private FirestoreServer() {
    }

    /** The data file: the "firestore.data" setting, else DATA_FILE. */
    public static File dataFile() {
        return new File(System.getProperty("firestore.data", DATA_FILE));
    }

    /** The documents the query matches, read afresh from the data file; without a file there are none. */
    public static Snapshot query(o9.w_2 query) throws IOException {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        File file = dataFile();
        if (!file.isFile()) {
            return new Snapshot(found);
        }
        JsonObject collections;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            collections = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> collection : collections.entrySet()) {
            if (!collection.getValue().isJsonObject()) {
                // Not a collection: a note such as "_comment".
                continue;
            }
            for (Map.Entry<String, JsonElement> document : collection.getValue().getAsJsonObject().entrySet()) {
                q9.i_2 key = new q9.i_2(new q9.f_2(collection.getKey() + "/" + document.getKey())) {
                    @Override
                    public boolean a() {
                        return true;
                    }
                };
                if (query.h(key)) {
                    found.add(new QueryDocumentSnapshot(fields(document.getValue().getAsJsonObject())));
                }
            }
        }
        return new Snapshot(found);
    }

    private static Map<String, Object> fields(JsonObject document) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : document.entrySet()) {
            fields.put(field.getKey(), value(field.getValue()));
        }
        return fields;
    }

    private static Object value(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return fields(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            List<Object> values = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                values.add(value(item));
            }
            return values;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            return text.matches("-?\\d+") ? (Object) primitive.getAsLong() : primitive.getAsDouble();
        }
        return primitive.getAsString();
    }
}
