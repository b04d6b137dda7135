package app.vpn.ipc;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.a_2;

import tasks.Continuation;
import tasks.Task;

import errors.VpnException;

import java.util.concurrent.Executor;

/**
 * Reports the outcome of a task to the service callback.
 */

public final class ServiceTaskCallback implements Continuation
{
    public final int kind;

    public final a_2 service;


    @Override
    public final Object then(Task task)
    {
        try
        {
            // Kinds other than 0 and 1 take the default branch.
            switch (kind)
            {
                case 0:
                    a_2 callback = this.service;
                    Executor executor = AFVpnService.Q;
                    // A fault is passed to the service as an ExceptionParcel and then rethrown, so
                    // the continuation's task faults too. On success the incoming task itself is
                    // returned.
                    if (task.isFaulted())
                    {
                        callback.L0(new ExceptionParcel(VpnException.cast(task.getError())));
                        throw task.getError();
                    }
                    return task;
                case 1:
                    a_2 callback2 = this.service;
                    Executor executor2 = AFVpnService.Q;
                    // Called whether or not the task failed.
                    callback2.T();
                    return null;
                default:
                    a_2 callback3 = this.service;
                    // Exactly one of L0 or T is called, depending on whether the task faulted.
                    if (task.isFaulted())
                    {
                        callback3.L0(new ExceptionParcel(VpnException.cast(task.getError())));
                    }
                    else
                    {
                        callback3.T();
                    }
                    return null;
            }
        } catch (Throwable thrown)
        {
            // Rethrown unwrapped, so checked errors keep their type.
            throw rethrow(thrown);
        }
    }

    public ServiceTaskCallback(a_2 resultCallback, int kind)
    {
        super();
        this.kind=kind;
        switch (kind){
            case 1:
            default:
                this.service = resultCallback;
                break;
        }
    }

    // Rethrows the task error unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
