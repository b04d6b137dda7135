// Stand-in for the VPN SDK's always-on start step: it reads the last start's arguments from the service delegate.
package app.sdk.tasks;

import java.util.concurrent.Callable;

import app.vpn.service.ServiceDelegate;
import startup.StartArguments;

public class DelegateTask implements Callable<StartArguments> {
    private final ServiceDelegate delegate;

    public DelegateTask(ServiceDelegate delegate) {
        this.delegate = delegate;
    }

    /** Null when nothing was started yet. */
    @Override
    public StartArguments call() {
        return delegate.current;
    }
}
