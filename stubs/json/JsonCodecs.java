// Stand-in for Firebase Crashlytics' JSON readers: read a JSON value (object, array, string, number, boolean or null) as maps, lists and plain values.
package json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonCodecs {
    public static Object readValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                Map<String, Object> object = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    object.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                List<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(readValue(reader));
                }
                reader.endArray();
                return array;
            }
            case NUMBER:
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    /** readValue under the name other callers use. */
    public static Object read(JsonReader reader) throws IOException {
        return readValue(reader);
    }

    /**
     * Reads one JSON value. Its callers name the one method readJson and c; each calls the other,
     * so an implementation overrides either.
     */
    public interface JsonDecoder {
        default Object readJson(JsonReader reader) throws IOException {
            return c(reader);
        }

        default Object c(JsonReader reader) throws IOException {
            return readJson(reader);
        }
    }
}
