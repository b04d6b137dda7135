// Stand-in for the VPN SDK's partner-API answer parser: a 2xx answer's JSON body becomes the asked type, anything else an ApiError with the backend's result code.
package app.sdk.tasks;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import callbacks.Callback;
import errors.ApiError;
import i2.RemoteConfigResponse;
import requests.Request;
import store.SessionStore;

public class JsonCallback<T> implements Callback<RemoteConfigResponse> {
    public final SessionStore reader;
    public final Class<T> type;
    public final Callback<T> callback;

    public JsonCallback(SessionStore reader, Class<T> type, Callback<T> callback) {
        this.reader = reader;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Request request, RemoteConfigResponse response) {
        T parsed;
        try {
            if (response.code < 200 || response.code > 299) {
                callback.onFailure(new ApiError(response.code, resultOf(response.body)));
                return;
            }
            parsed = reader.fromJson(response.body, type);
        } catch (RuntimeException e) {
            callback.onFailure(new ApiError(response.code, "INVALID_RESPONSE: " + e.getMessage()));
            return;
        }
        callback.onSuccess(request, parsed);
    }

    @Override
    public void onFailure(ApiError error) {
        callback.onFailure(error);
    }

    /** The "result" field of a JSON error body, else the body itself. */
    private static String resultOf(String body) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (json.has("result")) {
                return json.get("result").getAsString();
            }
        } catch (RuntimeException ignored) {
            // Not a JSON object: the body is the message.
        }
        return body;
    }
}
