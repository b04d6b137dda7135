// Stand-in for the VPN SDK's session stop step, run after the session's end was reported; it hands that report's result on.
package workers;

import session.SessionController;
import tasks.Continuation;
import tasks.Task;

public class StopSessionContinuation implements Continuation {

    public StopSessionContinuation(SessionController session, Exception cause) {
    }

    @Override
    public Object then(Task task) {
        return Task.forResult(task.getResult());
    }
}
