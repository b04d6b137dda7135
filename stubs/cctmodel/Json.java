// Stand-in for Google DataTransport's CCT response parser: reads the JSON body's "nextRequestWaitMillis" (0 when absent).
package cctmodel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

public final class Json {
    private Json() {
    }

    public static Object parse(Reader reader) throws IOException {
        JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
        JsonElement wait = body.get("nextRequestWaitMillis");
        return new JsonResponse(wait == null ? 0L : wait.getAsLong());
    }
}
