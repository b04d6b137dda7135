// Stand-in for the VPN SDK's partner-API step after the token load: with the stored access token it asks the partner backend for the current user (kind 1); an empty token fails as not logged in.
package app.sdk.tasks;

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
        return client.fetch("/user/current", ResultMapper.tokenParams(task), Object.class);
    }
}
