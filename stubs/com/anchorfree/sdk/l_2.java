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
}
