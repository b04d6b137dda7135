// Stand-in for Firebase Remote Config's stored config container: a JSON object, written out as its text.
package storage;

import org.json.JSONObject;

public class JsonPayload {
    public final JSONObject json;

    public JsonPayload(JSONObject json) {
        this.json = json;
    }

    public static JsonPayload fromJson(JSONObject json) {
        return new JsonPayload(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
