// Stand-in for the VPN SDK's event bus (shrunk name l_2): posts each event to its listeners, in order, under the lock of their list.
package com.anchorfree.sdk;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.vpn.tasks2.EventListener;

public class l_2 {
    /** The listeners; the list is also the lock that posting holds. */
    public final List<EventListener> a = new ArrayList<>();

    public void a(Parcelable event) {
        synchronized (a) {
            for (EventListener listener : a) {
                listener.onEvent(event);
            }
        }
    }

    /** a(event) under the name other callers use. */
    public void post(Parcelable event) {
        a(event);
    }

    /** A registration on the bus; b() removes it. */
    public interface b_2 {
        void b();
    }

    /** The receiver of the events other processes broadcast to this bus (in this$0). */
    public static class c_2 {
        public final l_2 this$0;

        public c_2(l_2 bus) {
            this.this$0 = bus;
        }
    }
}
