// Stand-in for the VPN SDK's connection tracker (shrunk name f_2): its logger, the executor of its tracking, the network it reads the type and name of, and the tracker its events go to.
package app.vpn.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;

import logging.Logger2;
import tasks.Task;

public class f_2 {
    public final Logger2 a = new Logger2("ConnectionTracker");
    public final Network e;
    public final Tracker g;
    /** Runs the session's tracking. */
    public final Executor scheduler = Task.BACKGROUND_EXECUTOR;

    public f_2(Context context, Tracker tracker) {
        this.e = new Network(context);
        this.g = tracker;
    }

    /** The device's active network. */
    public static class Network {
        private final Context context;

        public Network(Context context) {
            this.context = context;
        }

        /** The network type (a ConnectivityManager TYPE_ constant), -1 without a network. */
        public int b() {
            NetworkInfo info = active();
            return info == null ? -1 : info.getType();
        }

        /** The network type's name, "" without a network. */
        public String c() {
            NetworkInfo info = active();
            return info == null ? "" : info.getTypeName();
        }

        private NetworkInfo active() {
            return context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        }
    }
}
