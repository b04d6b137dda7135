/*
 * Continuation that forwards a task's outcome to a service callback, with the behaviour fixed by
 * the kind chosen at construction. Kind 0 reports a fault through L0 and then rethrows the task's
 * error; if there is no fault, it passes the task itself on. Kind 1 always calls T, whatever the
 * outcome. Any other kind calls L0 on a fault or T otherwise, and returns null.
 */
package app.vpn.ipc;

import com.anchorfree.vpnsdk.vpnservice.a_2;

import tasks.Continuation;
import tasks.Task;

import errors.VpnException;


/**
 * Reports the outcome of a task to the service callback.
 */

public final class ServiceTaskCallback implements Continuation
{
    public final int kind;

    public final a_2 callback;


    @Override
    public final Object then(Task task)
    {
        try
        {
            switch (kind)
            {
                case 0:
                    if (task.isFaulted())
                    {
                        callback.L0(new ExceptionParcel(VpnException.cast(task.getError())));
                        // Rethrowing after the callback was told makes this continuation's own
                        // task fail with the same error.
                        throw task.getError();
                    }
                    return task;
                case 1:
                    // Kind 1 does not look at whether the task faulted.
                    callback.T();
                    return null;
                default:
                    if (task.isFaulted())
                    {
                        callback.L0(new ExceptionParcel(VpnException.cast(task.getError())));
                    }
                    else
                    {
                        callback.T();
                    }
                    return null;
            }
        } catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public ServiceTaskCallback(a_2 resultCallback, int kind)
    {
        this.kind=kind;
        this.callback = resultCallback;
    }

    // Rethrows the task error unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original throwable escapes unwrapped. The
        // RuntimeException return type lets the caller write "throw rethrow(...)".
        throw (T) thrown;
    }
}
