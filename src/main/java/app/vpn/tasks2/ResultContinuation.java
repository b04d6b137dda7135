/*
 * Shared continuations picked by kind to post-process a preceding task. Kind 0 rethrows the task's
 * error or yields true, and kind 1 yields true regardless. Kind 2 wraps the builder result in a
 * new object, and any other kind returns c2() of the result.
 */
package app.vpn.tasks2;

import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.k0_2;
import com.anchorfree.vpnsdk.vpnservice.f_2;

import java.util.Objects;

import logging.Logger2;
import tasks.Continuation;
import tasks.Task;

public final class ResultContinuation implements Continuation {

    public final int kind;

    public static final ResultContinuation CHECK_ERROR = new ResultContinuation(0);
    public static final ResultContinuation ALWAYS_TRUE = new ResultContinuation(1);
    public static final ResultContinuation WRAP_RESULT = new ResultContinuation(2);
    public static final ResultContinuation UNWRAP_RESULT = new ResultContinuation(3);


    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Task task) {
        switch (kind) {
            case 0: {
                Logger2 LOGGER = e_2.k;
                // A faulted task rethrows its original error unchanged; sneakyThrow never returns,
                // so the outer throw is never reached.
                if (task.isFaulted()) throw sneakyThrow(task.getError());
                return true;
            }
            case 1:
                return true;
            case 2:{
                Logger2 LOGGER = k0_2.h;
                b0_2.a_2 builder = (b0_2.a_2) task.getResult();
                Objects.requireNonNull(builder);
                return new b0_2(builder);
            }
            default: {
                Object result = task.getResult();
                // A null result fails with NullPointerException carrying this message.
                Objects.requireNonNull(result, "task must have not null result");
                return ((f_2) result).c2();
            }
        }
    }

    // rethrows the task error without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, any Throwable, checked or not, leaves through apply as
        // it is.
        throw (T) thrown;
    }
}
