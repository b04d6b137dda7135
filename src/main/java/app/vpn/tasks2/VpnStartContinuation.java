/*
 * Holds the continuation bodies for starting a VPN connection and reporting on it: each
 * constructor fixes a kind and six captured objects, and a() casts them back and runs the matching
 * step. Kind 3 builds the whole connect chain and stores its tail in the controller's connectTask;
 * one link in it is a kind 4 instance of this class, which starts the transport. The other kinds
 * finish Hydra credential fetching, choose between reporting a captive portal and probing for one,
 * and decide whether a cancelled start needs a network test before the start report.
 */
package app.vpn.tasks2;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.reconnect.SDKCaptivePortalChecker;
import com.anchorfree.vpnsdk.vpnservice.VpnController;

import callbacks.RunnableListener;
import callbacks.SessionCallback;
import h3.TransportController;
import i2.RemoteConfigResponse;
import i3.CancelledException;
import app.sdk.tasks.ServiceTask;
import vpn.client.Dispatcher;
import m.CancelAction;
import m3.CaptivePortalCallback;
import app.vpn.tasks.NetworkTester;
import app.vpn.tasks.StartReportContinuation;
import app.vpn.tasks.StopNotifier;
import r3.StartResult;
import holder.ValueHolder;
import logging.Logger2;
import app.vpn.ipc.ConfigStore;
import factory.TransportFactory;
import app.vpn.ipc.VpnBundleStep;
import app.vpn.ipc.VpnPermissionStep;
import app.vpn.ipc.VpnTaskStep;
import connection.ConnectListener;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;

/** Task continuation for the VPN start steps, picked by {@code kind}. */
public final class VpnStartContinuation implements tasks.Continuation {

    /**
     * Branch selector; kinds 0 to 3 have their own cases and kind 4 falls to default.
     */
    public final int kind;
    public final Object target;
    /**
     * slotC to slotG hold the captured objects; their types differ per kind, so each branch casts
     * them to what its constructor took.
     */
    public final Object slotC;
    public final Object slotD;
    public final Object slotE;
    public final Object slotF;
    public final Object slotG;

    @Override
    public final Object a(tasks.Task task) {
        switch (kind) {
            case 0 -> {
                // Kind 0 passes all five slots plus the previous task to the static
                // completeFetchCreds.
                return HydraCredentialsSource.completeFetchCreds((HydraCredentialsSource) target, (SessionConfig) slotC, (ConnectionConfig) slotD,
                        (RemoteConfigResponse) slotE, (TransportFactory) slotF, (SessionCallback) slotG, task);
            }
            case 1 -> {
                SDKCaptivePortalChecker checker = (SDKCaptivePortalChecker) target;
                RunnableListener listener = (RunnableListener) slotC;
                Bundle extras = (Bundle) slotE;
                ConnectionConfig config = (ConnectionConfig) slotD;
                Context context = (Context) slotF;
                Dispatcher dispatcher = (Dispatcher) slotG;
                // When the previous result is Boolean.TRUE the listener gets the captive portal
                // error at once; any other value, null or false included, starts the portal probe,
                // whose CaptivePortalCallback reports to the same listener.
                if (task.l() == Boolean.TRUE) {
                    listener.error(checker.captivePortalError(extras, config, null));
                } else {
                    checker.portalProbe.check(context, dispatcher, new CaptivePortalCallback(checker, listener, extras, config), extras);
                }
                return null;
            }
            case 2 -> {
                StopNotifier notifier = (StopNotifier) target;
                StartResult result = (StartResult) slotC;
                Exception error = (Exception) slotD;
                NetworkTester tester = (NetworkTester) slotE;
                ConfigStore store = (ConfigStore) slotF;
                Bundle extras = (Bundle) slotG;
                Logger2.delegate.info(notifier.logger.tag,
                        "Start vpn task is cancelled, check timeout, test network and report start details");
                tasks.Task testTask;
                // Skips the network test only for a CancelledException within the connect timeout:
                // started at 1000 ms, now 8000 ms, timeout 10000 ms gives 7000 <= 10000, so an
                // empty list is used; another error type, or 12000 ms elapsed, runs testNetwork().
                // The "too long" log line therefore also appears for non-cancel errors.
                if (error instanceof CancelledException && System.currentTimeMillis() - result.startedAt <= notifier.settings.connectTimeout) {
                    testTask = tasks.Task.j(Collections.emptyList());
                } else {
                    Logger2.delegate.info(notifier.logger.tag, "Connection was too long, test network on cancel");
                    testTask = notifier.networkProbe.testNetwork();
                    Objects.requireNonNull(testTask, (String) null);
                }
                // StartReportContinuation runs on notifier.executor after the test task, also
                // receiving the original task and error.
                return testTask.g(new StartReportContinuation(notifier, tester, result, store, extras, task, error), notifier.executor, null);
            }
            case 3 -> {
                VpnController controller = (VpnController) target;
                Bundle extras = (Bundle) slotC;
                String location = (String) slotD;
                String reason = (String) slotE;
                ConnectListener store = (ConnectListener) slotF;
                RunnableListener listener = (RunnableListener) slotG;
                // The previous task must yield a cancellation token; a null one throws before any
                // link is built.
                tasks.CancellationSignal token = (tasks.CancellationSignal) task.l();
                Objects.requireNonNull(token, (String) null);
                TransportController transportController = controller.transportController;
                // Registering CancelAction lets cancelling the token reach the transport
                // controller as well as the chain steps.
                token.b(new CancelAction(transportController));
                // Filled by the credentials step (TaskContinuation kind 13) and handed to the last
                // ServiceTask, linking two steps several tasks apart.
                ValueHolder holder = new ValueHolder();
                // Chain order: state, permission, bundle, start transport (kind 4 here),
                // credentials, finish, listener (TaskContinuation kind 14), report, then the final
                // step. Only the state and permission steps and the credentials and finish wrappers get the
                // token.
                tasks.Task stateTask = tasks.Task.j(controller.connectionInfo.get()).e(new VpnTaskStep(controller, 0), controller.executor, token);
                VpnPermissionStep permissionStep = new VpnPermissionStep(controller, token, 0);
                Executor immediate = tasks.Task.i;
                tasks.Task permissionTask = stateTask.g(new d2.k_2(stateTask, null, permissionStep), immediate, null);
                VpnBundleStep bundleStep = new VpnBundleStep(controller, extras, token, 0);
                tasks.Task bundleTask = permissionTask.g(new d2.k_2(permissionTask, null, bundleStep), immediate, null);
                VpnStartContinuation startStep = new VpnStartContinuation(controller, location, reason, store, extras, token);
                tasks.Task startTask = bundleTask.g(new d2.k_2(bundleTask, null, startStep), immediate, null);
                TaskContinuation credentialsStep = new TaskContinuation(controller, holder);
                Executor executor = controller.executor;
                tasks.Task credentialsTask = startTask.g(new d2.k_2(startTask, token, credentialsStep), executor, null);
                VpnTaskStep finishStep = new VpnTaskStep(controller, 1);
                tasks.Task resultTask = credentialsTask.g(new d2.k_2(credentialsTask, token, finishStep), executor, null)
                        .g(new TaskContinuation(controller, listener), controller.executor, null);
                ServiceTask reportStep = new ServiceTask(controller, location, extras);
                // The tail is kept in connectTask and this step returns null, so callers must
                // follow connectTask rather than this continuation's result.
                controller.connectTask = resultTask.g(new d2.k_2(resultTask, null, reportStep), immediate, null)
                        .g(new ServiceTask(controller, reason, holder), controller.executor, null);
                return null;
            }
            default -> {
                VpnController controller = (VpnController) target;
                String location = (String) slotC;
                String reason = (String) slotD;
                ConnectListener store = (ConnectListener) slotE;
                Bundle extras = (Bundle) slotF;
                tasks.CancellationSignal token = (tasks.CancellationSignal) slotG;
                // Starts the transport with the controller's service context and connection
                // details, passing false and the token, then continues with VpnBundleStep kind 1
                // on tasks.Task.i.
                return controller.transportController.startTransport(controller.serviceContext, location, reason,
                                controller.connectionInfo.details, store, extras, false, token)
                        .g(new VpnBundleStep(controller, extras, token, 1), tasks.Task.i, null);
            }
        }
    }

    /**
     * Kind 4 is created inside the kind 3 branch, with the token from that branch's previous task
     * as slotG.
     */
    public VpnStartContinuation(VpnController target, String slotC, String slotD, ConnectListener slotE, Bundle slotF, tasks.CancellationSignal slotG) { this.kind = 4;  this.target = target; this.slotC = slotC; this.slotD = slotD; this.slotE = slotE; this.slotF = slotF; this.slotG = slotG; }
    public VpnStartContinuation(VpnController target, Bundle slotC, String slotD, String slotE, ConnectListener slotF, RunnableListener slotG) { this.kind = 3;  this.target = target; this.slotC = slotC; this.slotD = slotD; this.slotE = slotE; this.slotF = slotF; this.slotG = slotG; }
    public VpnStartContinuation(StopNotifier target, StartResult slotC, Exception slotD, NetworkTester slotE, ConfigStore slotF, Bundle slotG) { this.kind = 2;  this.target = target; this.slotC = slotC; this.slotD = slotD; this.slotE = slotE; this.slotF = slotF; this.slotG = slotG; }
    /**
     * Takes the Bundle before the ConnectionConfig, yet stores them in slotE and slotD, matching
     * how the kind 1 branch reads them.
     */
    public VpnStartContinuation(SDKCaptivePortalChecker target, RunnableListener slotC, Bundle slotE, ConnectionConfig slotD, Context slotF, Dispatcher slotG) { this.kind = 1;  this.target = target; this.slotC = slotC; this.slotE = slotE; this.slotD = slotD; this.slotF = slotF; this.slotG = slotG; }
    public VpnStartContinuation(HydraCredentialsSource target, SessionConfig slotC, ConnectionConfig slotD, RemoteConfigResponse slotE, TransportFactory slotF, SessionCallback slotG) { this.kind = 0;  this.target = target; this.slotC = slotC; this.slotD = slotD; this.slotE = slotE; this.slotF = slotF; this.slotG = slotG; }

}
