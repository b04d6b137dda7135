// Stand-in for the VPN SDK's partner-API step after the token load: with the stored access token it asks the partner backend for the current user (kind 1); an empty token fails as not logged in.
package app.sdk.tasks;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import errors.ApiError;
import tasks.Continuation;
import tasks.Task;

public class ApiContinuation implements Continuation {
    public final PartnerApiClient client;
    public final int kind;

    public ApiContinuation(PartnerApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    /** The antecedent's result is the token; the result is the task of the backend's answer. */
    @Override
    public Object then(Task task) throws Exception {
        String token = (String) task.getResult();
        if (TextUtils.isEmpty(token)) {
            throw new ApiError(401, "NOT_AUTHORIZED");
        }
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        return client.fetch("/user/current", params, Object.class);
    }
}
