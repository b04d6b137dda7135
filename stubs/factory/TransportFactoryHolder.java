// Stand-in for the VPN SDK's transport factory holder: the context transports are built with, and the logger for failed builds.
package factory;

import android.content.Context;

import logging.Logger2;

public class TransportFactoryHolder {
    public static final Logger2 LOGGER = new Logger2("TransportFactoryHolder");
    /** LOGGER under the other name its callers use. */
    public static final Logger2 LOG = LOGGER;

    public final Context context;

    public TransportFactoryHolder(Context context) {
        this.context = context;
    }
}
