/*
 * Three shared continuations, picked by kind. Kind 0 returns true, and kind 1 hands a new
 * EmptyParcelable2 to k0_2.c().d.a. Kind 2 takes the incoming task's result as a vpnservice f_2
 * and calls N3 on it. Kinds 1 and 2 return null.
 */
package app.vpn.tasks2;

import java.util.Objects;

public final class StateTask implements tasks.Continuation {
    public static final StateTask TRUE_TASK = new StateTask(0);
    public static final StateTask REGISTER_TASK = new StateTask(1);
    public static final StateTask CLEANUP_TASK = new StateTask(2);

    public final int kind;

    @Override
    public final Object a(tasks.Task task) {
        switch (this.kind) {
            case 0: {
                return true;
            }

            case 1: {
                com.anchorfree.sdk.k0_2.c().d.a(new EmptyParcelable2());

                return null;
            }

            // Every kind other than 0 and 1 lands here. A null task result throws
            // NullPointerException with the given message, and a result of another type throws
            // ClassCastException.
            default: {
                Object result = task.l();
                Objects.requireNonNull(result, "task must have not null result");

                com.anchorfree.vpnsdk.vpnservice.f_2 controller = (com.anchorfree.vpnsdk.vpnservice.f_2) result;
                controller.N3();

                return null;
            }
        }
    }

    public StateTask(int kind) {
        this.kind = kind;
    }
}
