// Stand-in for the VPN SDK's start report: once the network test has finished, logs how the start ended, with the network statuses, through the reporter.
package app.vpn.tasks;

import android.os.Bundle;

import app.vpn.ipc.ConfigStore;
import r3.StartResult;
import tasks.Continuation;
import tasks.Task;

public class StartReportContinuation implements Continuation {
    public final StopNotifier reporter;
    public final NetworkTester tester;
    public final StartResult result;
    public final ConfigStore store;
    public final Bundle extras;
    public final Task startTask;
    public final Exception error;

    public StartReportContinuation(StopNotifier reporter, NetworkTester tester, StartResult result, ConfigStore store, Bundle extras, Task startTask, Exception error) {
        this.reporter = reporter;
        this.tester = tester;
        this.result = result;
        this.store = store;
        this.extras = extras;
        this.startTask = startTask;
        this.error = error;
    }

    /** The test task's statuses are reported; the result is the finished start task. */
    @Override
    public Object then(Task test) {
        String connections = store == null ? "[]" : tester.b(store).a().toString();
        reporter.logger.info("Start of " + (System.currentTimeMillis() - result.startedAt) + " ms ended with " + error
                + ", connections: " + connections + ", network: " + reporter.collectStatuses(test).size() + " statuses");
        return startTask;
    }
}
