// Stand-in for Firebase encoders' JSON data encoder: writes an object as JSON (through Gson) and flushes the writer.
package json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.Writer;

import encoders.DataEncoder;
import encoders.EncodingException;

public class JsonEncoder implements DataEncoder {
    private final Gson gson = new Gson();

    public void encode(Object value, Writer writer) throws IOException {
        try {
            gson.toJson(value, writer);
        } catch (JsonIOException e) {
            // Gson writes any object here, unlike firebase-encoders, which throws
            // EncodingException for a value with no registered encoder.
            throw new EncodingException("Couldn't encode " + value, e);
        }
        writer.flush();
    }
}
