// Stand-in for the VPN SDK's retry rule after a new login: AFTER_LOGIN retries when the login succeeded.
package app.vpn.tasks2;

import tasks.Continuation;
import tasks.Task;

public final class LoginRetry {
    public static final Continuation AFTER_LOGIN = new Continuation() {
        @Override
        public Object then(Task task) {
            return !task.isFaulted();
        }
    };

    private LoginRetry() {
    }
}
