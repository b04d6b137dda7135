/*
 * Continuation that does one of two jobs, chosen by mode. Mode 0 returns the task from
 * controller.b.a(), continued with an ActionTask that is given the IDLE and ERROR states. Any
 * other mode, such as the 1 used by ResultHandler, reads a SessionConfig from the incoming task.
 * When it is present, it obtains a ServerInfo task through controller.c and continues it with
 * VpnTaskContinuation, followed by ErrorCallbackTask on controller.e.
 */
package app.vpn.tasks2;

import com.anchorfree.sdk.SessionConfig;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class SessionLoadTask implements tasks.Continuation {
    public final int mode;
    public final com.anchorfree.sdk.f_2 client;

    @Override
    public final Object a(tasks.Task task) {
        switch (this.mode) {
            case 0: {
                com.anchorfree.sdk.f_2 controller = client;

                Objects.requireNonNull(controller);

                // The ActionTask is given the two states IDLE and ERROR, and the chained task is
                // returned so callers can wait on it.
                app.sdk.tasks.ActionTask predicate = new app.sdk.tasks.ActionTask(new com.anchorfree.vpnsdk.vpnservice.j_2[] {
                        com.anchorfree.vpnsdk.vpnservice.j_2.IDLE,
                        com.anchorfree.vpnsdk.vpnservice.j_2.ERROR
                });

                return controller.b.a().g(predicate, tasks.Task.i, null);
            }

            default: {
                com.anchorfree.sdk.f_2 controller = client;

                Objects.requireNonNull(controller);

                // The incoming task's result must be a SessionConfig or null. A null config starts
                // nothing, and the branch just returns null.
                SessionConfig config = (SessionConfig) task.l();

                if (config != null) {
                    callbacks.RunnableListener listener = callbacks.RunnableListener.EMPTY;

                    com.anchorfree.sdk.b_2 loader = controller.c;
                    Objects.requireNonNull(loader);

                    // loader.a.a fills the holder, and c() then gives the task that will carry the
                    // ServerInfo.
                    com.anchorfree.sdk.c_2.a_2<servers.ServerInfo> resultHolder = new com.anchorfree.sdk.c_2.a_2<>();
                    loader.a.a(resultHolder);
                    tasks.Task serverTask = resultHolder.c();

                    VpnTaskContinuation cont = new VpnTaskContinuation(controller, config);
                    Executor executor = tasks.Task.i;
                    serverTask
                        .g(new d2.k_2(serverTask, null, cont), executor, null)
                        .e(
                            new ErrorCallbackTask(listener, 0),
                            controller.e,
                            null
                        );
                }

                // Returns null whether or not work was started; the server chain runs on its own
                // and is not awaited here.
                return null;
            }
        }
    }

    public SessionLoadTask(com.anchorfree.sdk.f_2 controller, int mode) {
        this.mode = mode;
        this.client = controller;
    }
}
