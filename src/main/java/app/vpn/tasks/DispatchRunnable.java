/*
 * Runs one deferred action, chosen by kind, on the captured target and argument. Each constructor
 * fixes kind from its own argument types, so one class can be posted to executors, handlers and
 * task chains for many unrelated callbacks. run() casts target and argument back to the types that
 * the matching constructor accepted, then returns after a single branch. The branches cover VPN
 * listener fan-out, binder listener registration, guarded task execution, query listener teardown,
 * local store updates, stream logging, reachability restarts, queue tasks followed by a release,
 * lazy preference loading, metric collection, the splash text loop and ad reloads.
 */
package app.vpn.tasks;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.net.VpnService;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.fragment.app.q_2;

import app.ads.render.km1;

import ads.ProceedListener;
import ads.AdManager;
import ads.AdPrefs;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import databinding.ActivitySplashBinding;

import app.multi.r_2;

import o9.a0_2;
import o9.w_2;
import o9.x_2;
import o9.y_2;

import net.b1_2;

import p8.s_2;
import p8.t_2;

import p9.r0_2;

import t9.u_2;

import app.vpn.ipc.ExecutorEventDispatcher;
import app.vpn.ipc.ExecutorCallbacks;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import us.zentetro.vpnmaster.vpnforpubg.activities.SplashActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AdCallbacks;
import us.zentetro.vpnmaster.vpnforpubg.animation.TypeTextView;

/**
 * Runnable that performs one of several deferred actions, selected by {@link #kind},
 * on the captured {@link #target} and {@link #argument}.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        // The casts in each branch are correct only because every constructor pairs kind with its
        // own parameter types. A kind value that does not match the stored objects would fail with
        // ClassCastException.
        switch(this.kind) {
            case 0: {
                ScheduledFuture future = (ScheduledFuture) this.target;
                r_2 pending = (r_2) this.argument;
                // The future is cancelled with interruption allowed before pending.o() runs, so a
                // scheduled run still in progress is asked to stop first.
                future.cancel(true);
                pending.o();
                return;
            }
            case 1: {
                r3.g_2 controller = (r3.g_2) this.target;
                Parcelable parcel = (Parcelable) this.argument;
                for (callbacks.VpnCallListener listener : controller.j) {
                    // Each listener declares a type. Only listeners whose type accepts the
                    // parcel's runtime class receive it, so a parcel of an unrelated class reaches
                    // none of them.
                    if (listener.type.isInstance(parcel)) {
                        ((net.dalvebex.VpnCallDispatcher) listener).onVpnCall(parcel);
                    }
                }
                return;
            }
            case 2: {
                r3.g_2 controller = (r3.g_2) this.target;
                com.anchorfree.vpnsdk.vpnservice.j_2 state = (com.anchorfree.vpnsdk.vpnservice.j_2) this.argument;
                // Every state listener gets the same state object, in the iteration order of
                // controller.g.
                for (callbacks.VpnStateListener listener : controller.g) {
                    listener.onStateChanged(state);
                }
                return;
            }
            case 3: {
                t3.c_2 task = (t3.c_2) this.target;
                Exception error = (Exception) this.argument;
                // The raw exception is wrapped by VpnException.unexpected before it is passed to
                // task.v.b.
                task.v.b(errors.VpnException.unexpected(error));
                return;
            }
            case 4: {
                app.vpn.ipc.ScheduledExecutorWrapper executor = (app.vpn.ipc.ScheduledExecutorWrapper) this.target;
                Runnable task = (Runnable) this.argument;

                // Catching Throwable keeps any failure of the task, errors included, from escaping
                // into the executor thread. The failure is reported to the wrapper's tracker
                // instead.
                try {
                    task.run();
                } catch (Throwable error) {
                    executor.tracker.f(error);
                }

                return;
            }
            case 5: {
                com.anchorfree.vpnsdk.vpnservice.g_2 binder = (com.anchorfree.vpnsdk.vpnservice.g_2) this.target;
                com.anchorfree.vpnsdk.vpnservice.c_2 listener = (com.anchorfree.vpnsdk.vpnservice.c_2) this.argument;
                // Removes the listener from the E.e collection of the service held by the binder.
                binder.v.E.e.unregister(listener);
                return;
            }
            case 6: {
                com.anchorfree.vpnsdk.vpnservice.g_2 binder = (com.anchorfree.vpnsdk.vpnservice.g_2) this.target;
                com.anchorfree.vpnsdk.vpnservice.a_2 callback = (com.anchorfree.vpnsdk.vpnservice.a_2) this.argument;
                VpnService service = binder.v;
                // A new token is made on every run, so each start request carries its own
                // cancellation token.
                tasks.CancellationSignal token = new d2.f_2().e();
                tasks.Task task = StartVPNServiceShadowActivity.c(service.getApplicationContext(), token);
                app.vpn.ipc.ServiceTaskCallback onResult = new app.vpn.ipc.ServiceTaskCallback(callback, 0);
                Executor executor = tasks.Task.i;
                // The success handler (variant 0) is chained first. The error handler (variant 1)
                // is attached through d2.j_2 to the task that chain returns. Both run on Task.i.
                tasks.Task next = task.e(onResult, executor, null);
                app.vpn.ipc.ServiceTaskCallback onError = new app.vpn.ipc.ServiceTaskCallback(callback, 1);
                next.g(new d2.j_2(next, null, onError), executor, null);
                return;
            }
            case 7: {
                com.anchorfree.vpnsdk.vpnservice.g_2 binder = (com.anchorfree.vpnsdk.vpnservice.g_2) this.target;
                com.anchorfree.vpnsdk.vpnservice.e_2 listener = (com.anchorfree.vpnsdk.vpnservice.e_2) this.argument;
                app.vpn.service.CallbackStore callbacks = binder.v.E;
                // Registration comes before the push, so the listener is already in d when it
                // receives the current value of b.
                callbacks.d.register(listener);

                // Push the current value to the newly registered listener right away.
                try {
                    listener.t0(callbacks.b.a());
                } catch (RemoteException error) {
                    // A RemoteException from the listener is only logged; the listener stays
                    // registered in d.
                    callbacks.logger.f(error);
                }

                return;
            }
            case 8: {
                // Branches 8 and 9 forward the event or parcel unchanged to the wrapped listener,
                // on whatever thread runs this runnable.
                ExecutorEventDispatcher dispatcher = (ExecutorEventDispatcher) this.target;
                app.vpn.data.StatusEvent event = (app.vpn.data.StatusEvent) this.argument;
                dispatcher.listener.onStatus(event);
                return;
            }
            case 9: {
                ExecutorCallbacks callbacks = (ExecutorCallbacks) this.target;
                Parcelable parcel = (Parcelable) this.argument;
                callbacks.delegate.onDataReceived(parcel);
                return;
            }
            case 10: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.argument;
                // Passing false to jobFinished tells the job scheduler that this job does not need
                // to be rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 11: {
                t_2 provider = (t_2) this.target;
                x9.b_2 value = (x9.b_2) this.argument;

                // provider.b holds s_2.a until a value is provided. Once a value is stored, any
                // later call finds a different value and throws.
                if (provider.b != s_2.a) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                x9.a_2.a_3 handler;
                // The handler is swapped out and the value stored under the provider's lock. The
                // handler is invoked only after the lock is released, so it does not run while
                // holding that lock.
                synchronized(provider) {
                    handler = provider.a;
                    provider.a = null;
                    provider.b = value;
                }

                handler.g(value);
                return;
            }
            case 12: {
                // The entry's key receives the event; the entry's value is not used here.
                Map.Entry entry = (Map.Entry) this.target;
                l9.a_2 event = (l9.a_2) this.argument;
                ((l9.b_2) entry.getKey()).a(event);
                return;
            }
            case 13: {
                x0.g_2 activity = (x0.g_2) this.target;
                Runnable callback = (Runnable) this.argument;

                // Looks up an existing observer fragment by its tag. If it is missing, or its F
                // flag is set, a new fragment is added under the same tag, and the fragment
                // manager is driven through C(true) and J() before the fragment's m0 list is used.
                o9.a_2.d_2 fragment = o9.a_2.a(o9.a_2.d_2.class, activity.q().I("FirestoreOnStopObserverSupportFragment"),
                        "FirestoreOnStopObserverSupportFragment");
                if (fragment == null || fragment.F) {
                    fragment = new o9.a_2.d_2();
                    q_2 fragmentManager = activity.q();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.f(0, fragment, "FirestoreOnStopObserverSupportFragment", 1);
                    transaction.d();
                    q_2 pendingManager = activity.q();
                    pendingManager.C(true);
                    pendingManager.J();
                }

                o9.a_2.b_2 callbacks = fragment.m0;
                synchronized(callbacks) {
                    callbacks.a.add(callback);
                }
                return;
            }
            case 14: {
                o9.l_2 client = (o9.l_2) this.target;
                x_2 listener = (x_2) this.argument;
                o9.i_2 eventManager = client.h;
                w_2 query = listener.a;
                // A query with no listener set leaves empty false, so nothing further is torn
                // down.
                o9.i_2.b_2 listeners = eventManager.b.get(query);

                boolean empty;
                if (listeners != null) {
                    listeners.a.remove(listener);
                    empty = listeners.a.isEmpty();
                } else {
                    empty = false;
                }

                // Only when the last listener for the query is removed is the query dropped from
                // the event manager and the sync engine told to stop listening.
                if (empty) {
                    eventManager.b.remove(query);
                    a0_2 syncEngine = eventManager.a;
                    syncEngine.g("stopListening");
                    y_2 queryView = syncEngine.c.get(query);
                    km1.d(queryView != null, "Trying to stop listening to a query not found");
                    syncEngine.c.remove(query);
                    int targetId = queryView.b;
                    List<w_2> queries = syncEngine.d.get(targetId);
                    queries.remove(query);
                    // Several queries can share one target id. The target is released in the local
                    // store, removed from syncEngine.b and passed to l with b1_2.e only after its
                    // last query is gone. Example: queries A and B on target 7; removing A leaves
                    // [B], so target 7 stays.
                    if (queries.isEmpty()) {
                        p9.i_2 localStore = syncEngine.a;
                        localStore.a.i("Release target", new u3.y_2(localStore, targetId));
                        syncEngine.b.k(targetId);
                        syncEngine.l(targetId, b1_2.e);
                    }
                }

                return;
            }
            case 15: {
                p9.i_2 localStore = (p9.i_2) this.target;
                List<p9.j_2> changes = (List<p9.j_2>) this.argument;

                // For each change, its c keys go to g.c for the target id. Its d keys are passed
                // one by one to j on localStore.a.d(), then as a whole to g.u.
                for (p9.j_2 change : changes) {
                    int targetId = change.a;
                    localStore.g.c(change.c, targetId);
                    e9.e_2<q9.f_2> removed = change.d;
                    Iterator<q9.f_2> iterator = removed.iterator();

                    while(iterator.hasNext()) {
                        q9.f_2 key = iterator.next();
                        localStore.a.d().j(key);
                    }

                    localStore.g.u(removed, targetId);
                    // When b is false, the target's data is rebuilt with both version slots set to
                    // its current e version and the other fields copied. The km1.d check guards
                    // against a target id that is not in i.
                    if (!change.b) {
                        r0_2 targetData = localStore.i.get(targetId);
                        km1.d(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        q9.m_2 version = targetData.e;
                        r0_2 updated = new r0_2(targetData.a, targetData.b_4, targetData.c, targetData.d, version, version, targetData.g);
                        localStore.i.put(targetId, updated);
                    }
                }

                return;
            }
            case 16: {
                t9.b_2.c_2 observer = (t9.b_2.c_2) this.target;
                Object message = this.argument;
                // The log line includes the stream's identity hash in hex, so several streams of
                // the same class can be told apart. The message is then handed to f.
                u9.j_2.a(1, observer.this$0.getClass().getSimpleName(), "(%x) Stream received: %s",
                        System.identityHashCode(observer.this$0), message);
                observer.this$0.f(message);
                return;
            }
            case 17: {
                t9.b_2.c_2 observer = (t9.b_2.c_2) this.target;
                b1_2 status = (b1_2) this.argument;
                // A status whose e() is true is logged at level 1; any other status is logged at
                // level 2 with the status included. Either way, the stream must already be started
                // before a(u_2.Error, status) is called with it.
                if (status.e()) {
                    u9.j_2.a(1, observer.this$0.getClass().getSimpleName(), "(%x) Stream closed.",
                            System.identityHashCode(observer.this$0));
                } else {
                    u9.j_2.a(2, observer.this$0.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                            System.identityHashCode(observer.this$0), status);
                }

                t9.b_2 stream = observer.this$0;
                km1.d(stream.d(), "Can't handle server close on non-started stream!");
                stream.a(u_2.Error, status);
                return;
            }
            case 19: {
                t9.t_2 remoteStore = (t9.t_2) this.target;
                t9.f_2.a_2 reachability = (t9.f_2.a_2) this.argument;
                // Streams restart only when e is set and the new reachability does not already
                // match the online state: REACHABLE while ONLINE, or UNREACHABLE while OFFLINE,
                // does nothing. Example: UNREACHABLE while ONLINE passes both tests, so e() is
                // called.
                if ((!reachability.equals(t9.f_2.a_2.REACHABLE) || !remoteStore.d.a.equals(o9.u_2.ONLINE))
                        && ((!reachability.equals(t9.f_2.a_2.UNREACHABLE) || !remoteStore.d.a.equals(o9.u_2.OFFLINE)) && remoteStore.e)) {
                    u9.j_2.a(1, "RemoteStore", "Restarting streams for network reachability change.");
                    remoteStore.e();
                }
                return;
            }
            case 20: {
                u9.c_2 queue = (u9.c_2) this.target;
                Runnable task = (Runnable) this.argument;
                // The release follows the run, so it happens only when the task returns without
                // throwing.
                task.run();
                queue.u.release();
                return;
            }
            case 21: {
                u9.l_2 queue = (u9.l_2) this.target;
                Runnable task = (Runnable) this.argument;
                // Same order as branch 20, releasing v instead of u.
                task.run();
                queue.v.release();
                return;
            }
            case 22: {
                ha.t_2 preferences = (ha.t_2) this.target;
                Context context = (Context) this.argument;
                // Preferences are opened lazily and at most once. A null context leaves a unset,
                // so a later run can try again.
                if (preferences.a == null && context != null) {
                    preferences.a = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
                return;
            }
            case 23: {
                oa.a_2 collector = (oa.a_2) this.target;
                qa.e_2 timer = (qa.e_2) this.argument;
                // b may return null for a timer; only non-null readings are appended to a.
                ra.e_2 reading = collector.b(timer);
                if (reading != null) {
                    collector.a.add(reading);
                }
                return;
            }
            case 24: {
                oa.g_2 collector = (oa.g_2) this.target;
                qa.e_2 timer = (qa.e_2) this.argument;
                // Same rule as branch 23: a null reading from b is dropped rather than added to b.
                ra.b_2 reading = collector.b(timer);
                if (reading != null) {
                    collector.b.add(reading);
                }
                return;
            }
            case 25: {
                pa.e_2 transport = (pa.e_2) this.target;
                pa.b_2 pending = (pa.b_2) this.argument;
                // The pending item's a and b fields are passed to transport.e as two separate
                // arguments.
                transport.e(pending.a, pending.b);
                return;
            }
            case 26: {
                SplashActivity activity = (SplashActivity) this.target;
                ic.d_2 index = (ic.d_2) this.argument;
                ActivitySplashBinding binding = activity.binding;
                // An uninitialized lateinit property raises Kotlin's uninitialized property
                // exception. The throw null after it is never reached.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TypeTextView typeTextView = binding.typeTextView;
                // loadingMessages is indexed by the counter u, and a null entry aborts with
                // RuntimeException.
                CharSequence text = activity.loadingMessages.get(index.u);
                if (text == null) {
                    throw new RuntimeException("text must not  be null");
                }

                // Restart the typing animation with the next loading message.
                typeTextView.targetText = text;
                typeTextView.setText("");
                Message message = Message.obtain();
                message.what = TypeTextView.MSG_TYPE;
                typeTextView.typingHandler.sendMessage(message);
                // The counter wraps after the last message. With 3 messages, u goes from 2 to 3,
                // which exceeds 2, so it resets to 0 and the next run shows the first message
                // again.
                if (++index.u > activity.loadingMessages.size() - 1) {
                    index.u = 0;
                }

                Handler handler = activity.handler;
                Runnable runnable = activity.runnable;
                if (runnable == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }

                // Reposting activity.runnable with a 2500 ms delay schedules the next step of the
                // message cycle.
                handler.postDelayed(runnable, 2500L);
                return;
            }
            case 27: {
                AdCallbacks callbacks = (AdCallbacks) this.target;
                ProceedListener event = (ProceedListener) this.argument;
                // The ad event is forwarded unchanged to the callbacks object.
                callbacks.onAdEvent(event);
                return;
            }
            default: {
                AdManager adManager = (AdManager) this.target;
                Activity activity = (Activity) this.argument;
                // AdPrefs.intervalActive is a static flag shared across the app. It is cleared
                // before the interval interstitial is requested again with true.
                AdPrefs.intervalActive = false;
                adManager.loadIntervalInterstitial(activity, true);
                return;
            }
        }
    }

    /**
     * Each constructor sets kind from its parameter types, so overload resolution at the call site
     * decides the branch. For a t9.b_2.c_2 observer, a second argument typed b1_2 selects kind 17,
     * while one typed Object selects kind 16 even if it is a b1_2 at runtime.
     */
    public DispatchRunnable(com.anchorfree.vpnsdk.vpnservice.g_2 binder, com.anchorfree.vpnsdk.vpnservice.a_2 callback) {
        this.kind = 6;
        this.target = binder;
        this.argument = callback;
    }

    public DispatchRunnable(com.anchorfree.vpnsdk.vpnservice.g_2 binder, com.anchorfree.vpnsdk.vpnservice.c_2 listener) {
        this.kind = 5;
        this.target = binder;
        this.argument = listener;
    }

    public DispatchRunnable(com.anchorfree.vpnsdk.vpnservice.g_2 binder, com.anchorfree.vpnsdk.vpnservice.e_2 listener) {
        this.kind = 7;
        this.target = binder;
        this.argument = listener;
    }

    public DispatchRunnable(JobInfoSchedulerService service, JobParameters params) {
        this.kind = 10;
        this.target = service;
        this.argument = params;
    }

    public DispatchRunnable(ha.t_2 preferences, Context context) {
        this.kind = 22;
        this.target = preferences;
        this.argument = context;
    }

    public DispatchRunnable(Map.Entry entry, l9.a_2 event) {
        this.kind = 12;
        this.target = entry;
        this.argument = event;
    }

    public DispatchRunnable(ScheduledFuture future, r_2 pending) {
        this.kind = 0;
        this.target = future;
        this.argument = pending;
    }

    public DispatchRunnable(o9.l_2 client, x_2 listener) {
        this.kind = 14;
        this.target = client;
        this.argument = listener;
    }

    public DispatchRunnable(oa.a_2 collector, qa.e_2 timer) {
        this.kind = 23;
        this.target = collector;
        this.argument = timer;
    }

    public DispatchRunnable(oa.g_2 collector, qa.e_2 timer) {
        this.kind = 24;
        this.target = collector;
        this.argument = timer;
    }

    public DispatchRunnable(AdManager adManager, Activity activity) {
        // Kind 28 matches no case label, so this constructor reaches run()'s default branch.
        this.kind = 28;
        this.target = adManager;
        this.argument = activity;
    }

    public DispatchRunnable(t_2 provider, x9.b_2 value) {
        this.kind = 11;
        this.target = provider;
        this.argument = value;
    }

    public DispatchRunnable(p9.i_2 localStore, List changes) {
        this.kind = 15;
        this.target = localStore;
        this.argument = changes;
    }

    public DispatchRunnable(pa.e_2 transport, pa.b_2 pending) {
        this.kind = 25;
        this.target = transport;
        this.argument = pending;
    }

    public DispatchRunnable(r3.g_2 controller, Parcelable parcel) {
        this.kind = 1;
        this.target = controller;
        this.argument = parcel;
    }

    public DispatchRunnable(r3.g_2 controller, com.anchorfree.vpnsdk.vpnservice.j_2 state) {
        this.kind = 2;
        this.target = controller;
        this.argument = state;
    }

    public DispatchRunnable(t3.c_2 task, Exception error) {
        this.kind = 3;
        this.target = task;
        this.argument = error;
    }

    public DispatchRunnable(t9.b_2.c_2 observer, Object message) {
        this.kind = 16;
        this.target = observer;
        this.argument = message;
    }

    public DispatchRunnable(t9.b_2.c_2 observer, b1_2 status) {
        this.kind = 17;
        this.target = observer;
        this.argument = status;
    }

    public DispatchRunnable(t9.t_2 remoteStore, t9.f_2.a_2 reachability) {
        this.kind = 19;
        this.target = remoteStore;
        this.argument = reachability;
    }

    public DispatchRunnable(app.vpn.ipc.ScheduledExecutorWrapper executor, Runnable task) {
        this.kind = 4;
        this.target = executor;
        this.argument = task;
    }

    public DispatchRunnable(ExecutorEventDispatcher dispatcher, app.vpn.data.StatusEvent event) {
        this.kind = 8;
        this.target = dispatcher;
        this.argument = event;
    }

    public DispatchRunnable(ExecutorCallbacks callbacks, Parcelable parcel) {
        this.kind = 9;
        this.target = callbacks;
        this.argument = parcel;
    }

    public DispatchRunnable(u9.c_2 queue, Runnable task) {
        this.kind = 20;
        this.target = queue;
        this.argument = task;
    }

    public DispatchRunnable(u9.l_2 queue, Runnable task) {
        this.kind = 21;
        this.target = queue;
        this.argument = task;
    }

    public DispatchRunnable(SplashActivity activity, ic.d_2 index) {
        this.kind = 26;
        this.target = activity;
        this.argument = index;
    }

    public DispatchRunnable(AdCallbacks callbacks, ProceedListener event) {
        this.kind = 27;
        this.target = callbacks;
        this.argument = event;
    }
}
