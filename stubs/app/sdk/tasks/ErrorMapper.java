// Stand-in for the VPN SDK's credentials error step: a failed credentials load reaches the caller as a VpnException; a loaded one passes on.
package app.sdk.tasks;

import errors.VpnException;
import model.Credentials;
import tasks.Continuation;
import tasks.Task;

public class ErrorMapper implements Continuation {
    public final PartnerApiClient client;
    public final Credentials credentials;
    public final int kind;

    public ErrorMapper(PartnerApiClient client, Credentials credentials, int kind) {
        this.client = client;
        this.credentials = credentials;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (task.isFaulted()) {
            throw VpnException.cast(task.getError());
        }
        return task.getResult();
    }
}
