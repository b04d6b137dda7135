// Stand-in for the VPN SDK's credentials step: the stored access token is used to ask the partner backend for the credentials of the requested country.
package app.sdk.tasks;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import errors.ApiError;
import model.Credentials;
import servers.ServerInfo;
import tasks.Continuation;
import tasks.Task;

public class ResultMapper implements Continuation {
    public final PartnerApiClient client;
    public final Credentials credentials;
    public final int kind;

    public ResultMapper(PartnerApiClient client, Credentials credentials, int kind) {
        this.client = client;
        this.credentials = credentials;
        this.kind = kind;
    }

    /** The antecedent's result is the token; the result is the ServerInfo the backend gives. */
    @Override
    public Object then(Task task) throws Exception {
        Map<String, String> params = tokenParams(task);
        params.put("country", credentials.getCountry());
        params.put("type", String.valueOf(credentials.getConnectionType()));
        Task<ServerInfo> fetched = client.fetch("/user/provide", params, ServerInfo.class);
        fetched.waitForCompletion();
        if (fetched.isFaulted()) {
            throw fetched.getError();
        }
        return fetched.getResult();
    }

    /** The request parameters with the access token the antecedent loaded; an empty token fails as not logged in. */
    static Map<String, String> tokenParams(Task task) throws ApiError {
        String token = (String) task.getResult();
        if (TextUtils.isEmpty(token)) {
            throw new ApiError(HttpURLConnection.HTTP_UNAUTHORIZED, "NOT_AUTHORIZED");
        }
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        return params;
    }
}
