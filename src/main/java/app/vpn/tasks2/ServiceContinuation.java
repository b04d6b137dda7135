/*
 * Two shared continuations: BUILD_CONFIG wraps the preceding task's configurer in a TunnelConfig,
 * and ConnectionManager chains it to get pendingTask. Any other kind returns I0() of the preceding
 * result.
 */
package app.vpn.tasks2;

import com.anchorfree.vpnsdk.vpnservice.f_2;

import java.util.Objects;

import remote.TunnelConfig;
import tasks.Continuation;
import tasks.Task;

public final class ServiceContinuation implements Continuation {

    public final int kind;

    public static final ServiceContinuation BUILD_CONFIG = new ServiceContinuation(0);
    public static final ServiceContinuation FETCH_RESULT = new ServiceContinuation(1);


    public ServiceContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Task task) {
        switch (this.kind) {
            case 0: {
                TunnelConfig.Builder builder = new TunnelConfig.Builder();
                TlsConfigurer configurer = (TlsConfigurer) task.getResult();
                // A null configurer fails here with NullPointerException, so the chained task
                // fails rather than yielding a TunnelConfig without one.
                Objects.requireNonNull(configurer);
                builder.configurer = configurer;
                return new TunnelConfig(builder);
            }
            default: {
                Object result = task.getResult();
                Objects.requireNonNull(result, "task must have not null result");
                return ((f_2) result).I0();
            }
        }
    }
}
