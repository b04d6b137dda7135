// Stand-in for the VPN SDK's session stop step, run after the session's end was reported; it hands that report's result on.
package workers;

import app.vpn.tasks.f_2;
import tasks.Continuation;
import tasks.Task;

public class StopSessionContinuation implements Continuation {

    public StopSessionContinuation(f_2 session, Exception cause) {
    }

    @Override
    public Object then(Task task) {
        return Task.forResult(task.getResult());
    }
}
