/*
 * A process-wide singleton whose service only counts initialize calls; registerCallback and attach
 * do nothing.
 */
package app.ads.render;

import android.content.Context;

import wrapper.ObjectHolder;

/**
 * Stand-in for the mobile ads SDK's start-up state (an ad service, not rebuilt): one per process,
 * with the service it connects to and the settings it installs.
 */
public final class AdInitializer {
    private static final AdInitializer INSTANCE = new AdInitializer();

    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Service service;
    public final Object configuration = new Object();
    public SettingsManager settings;

    public static AdInitializer instance() {
        return INSTANCE;
    }

    public void connectService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    public String sdkVersion() {
        return "23.6.0";
    }

    /** The ads service: it counts its starts. */
    public static final class Service {
        public int starts;

        public void registerCallback(InitCallback callback) {
        }

        public void initialize() {
            starts++;
        }

        public void attach(String applicationId, ObjectHolder context) {
        }
    }
}
