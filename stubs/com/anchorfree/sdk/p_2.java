// Stand-in for the VPN SDK's event tracker (shrunk name p_2): sends tracked events (its sender keeps each, as the SDK's analytics would get it) and to the app's tracker delegate, and keeps in its preferences when throttled events were last sent.
package com.anchorfree.sdk;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;

import app.vpn.tasks.Tracker;
import events.EventHub;
import logging.Logger2;

public class p_2 {
    public static final Logger2 c = new Logger2("EventTracker");

    /** The preferences the last send times are kept in. */
    public final q_2 a;
    /** The sender. */
    public final Sender b = new Sender();

    public p_2(q_2 prefs) {
        this.a = prefs;
    }

    /** The preference key of the last send time for the carrier and addresses. */
    public String a(String carrierId, String addresses) {
        return String.format("%s:%s:%s", "pref:tracker:last-sent", carrierId, addresses);
    }

    /** Keeps each event and hands it to the delegate, if one is set, then tells the listener. */
    public static class Sender {
        public volatile Tracker.TrackerDelegate delegate;
        /** The events sent so far, in order: each one's name and parameters. */
        public final java.util.List<Object[]> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void a(String event, Bundle params, String source, EventHub.Listener listener) {
            params.putString("source", source);
            sent.add(new Object[] {event, params});
            Tracker.TrackerDelegate current = delegate;
            if (current != null) {
                current.track(event, params);
            } else {
                c.debug("No tracking delegate. Skip " + event);
            }
            listener.handleBundle(params);
        }
    }

    /** The data of a failed VPN start, sent as JSON. */
    public static class a_2 {
        public final String error;
        public final ClientInfo clientInfo;
        public final String session;
        public final String locations;
        public final String virtualLocation;
        public final Object serverIp;
        public final Object serverDomain;
        public final Object connectionType;
        public final Object details;

        public a_2(String error, ClientInfo clientInfo, String session, String locations, String virtualLocation,
                   Object serverIp, Object serverDomain, Object connectionType, Object details) {
            this.error = error;
            this.clientInfo = clientInfo;
            this.session = session;
            this.locations = locations;
            this.virtualLocation = virtualLocation;
            this.serverIp = serverIp;
            this.serverDomain = serverDomain;
            this.connectionType = connectionType;
            this.details = details;
        }
    }

    /** The data of a VPN node ping, sent as JSON. */
    public static class b_2 {
        public final String ipAddress;
        public final String ips;
        public final double ping;
        public final String carrierId;
        public final String server;
        public final ClientInfo clientInfo;

        public b_2(String ipAddress, String ips, double ping, String carrierId, String server, ClientInfo clientInfo) {
            this.ipAddress = ipAddress;
            this.ips = ips;
            this.ping = ping;
            this.carrierId = carrierId;
            this.server = server;
            this.clientInfo = clientInfo;
        }
    }
}
