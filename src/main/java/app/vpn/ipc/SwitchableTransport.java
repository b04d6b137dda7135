/*
 * Delegates every transport operation to one selected TransportBase. The transport is chosen by
 * name from transport configs and created lazily through reflection. Instances are cached by name,
 * so choosing the same name again reuses the same object. connect selects by the transport id in
 * the request extras. onExtras selects by matching the session config's transport name against a
 * list fetched by a blocking task. Until a transport is selected, or when creation fails, queries
 * return defaults (empty status, 0, empty string, empty list) and commands do nothing.
 */
package app.vpn.ipc;

import android.os.Bundle;

import com.anchorfree.sdk.c0_2;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.exceptions.InvalidTransportException;

import tasks.Task;

import factory.TransportFactory;
import factory.TransportFactoryHolder;

import app.vpn.common.TransportException;

import logging.Logger2;

import vpn.client.Dispatcher;
import vpn.client.NetworkInfoProvider;

import app.vpn.data.ConnectRequest;

import session.SessionInfo;

import app.vpn.tasks2.ConnectionConfig;
import app.vpn.tasks2.ListTransportsCall;
import app.vpn.tasks2.TransportConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * {@link TransportBase} that can hold multiple transport instances
 * and use only active instance.
 */
public class SwitchableTransport extends TransportBase
{

    public static final Logger2 LOG = new Logger2("SwitchableTransport");
    /**
     * Null until selectTransport finds or creates an instance. It is set back to null when
     * creating an uncached transport fails.
     */
    public TransportBase current = null;

    public final SessionInfo sessionInfo;
    public final i0_2 context;
    public final Dispatcher executor;
    public final Dispatcher callbacks;
    public final TransportFactoryHolder factory;
    public c0_2 config;
    /**
     * Only successfully created instances are stored, so a name whose creation failed is tried
     * again on its next selection.
     */
    public Map<String, TransportBase> transports = new HashMap<>();

    public SwitchableTransport(TransportFactoryHolder transportFactoryHolder,
                               c0_2 config,
                               i0_2 sdkContext,
                               SessionInfo sessionInfo,
                               Dispatcher executor,
                               Dispatcher callbacks)
    {
        factory = transportFactoryHolder;
        this.config = config;
        this.sessionInfo = sessionInfo;
        this.context = sdkContext;
        this.executor = executor;
        this.callbacks = callbacks;
    }

    @Override
    public void onExtras(Bundle bundle)
    {
        try
        {
            // The transport name in this bundle's session config is the one matched against the
            // listed configs below.
            ConnectionConfig connectionConfig = config.c(bundle);
            i0_2 sdkContext = context;
            Task task = Task.call(new ListTransportsCall(sdkContext, 3), sdkContext.b);
            // Blocks the calling thread until the transport list is available.
            task.waitForCompletion();
            List<TransportConfig> transportConfigs = (List) task.getResult();
            // When no list comes back, nothing is selected and the bundle is not forwarded.
            if (transportConfigs != null)
            {
                Iterator it = transportConfigs.iterator();
                while (true)
                {
                    if (!it.hasNext())
                    {
                        // When no config name matches, the method returns without forwarding the
                        // bundle, and current keeps whatever it held before.
                        return;
                    }
                    TransportConfig transportConfig = (TransportConfig) it.next();
                    if (transportConfig.getName().equals(connectionConfig.getSessionConfig().getTransport()))
                    {
                        selectTransport(transportConfig);
                        break;
                    }
                }
                // Reached only after a match. current may still be null here if creation of the
                // matched transport failed.
                TransportBase transport = current;
                if (transport != null)
                {
                    transport.onExtras(bundle);
                }
            }
        }
        catch (Throwable ex)
        {
            // Any failure, whether in parsing the config, the list task or the selected transport,
            // is logged and swallowed.
            LOG.error(ex);
        }
    }

    @Override
    public void connect(ConnectRequest request, ConnectParams params)
            throws InvalidTransportException, TransportException
    {
        String transportId = request.extras.getString("extra:transportid");
        // The id from the request extras is resolved to a TransportConfig through the config
        // object, then selected.
        selectTransport(this.config.a.c(transportId, TransportConfig.class));
        if (current == null)
        {
            // Creation failure in selectTransport shows up only as a null current, and that is
            // reported here as InvalidTransportException.
            throw new InvalidTransportException();
        }
        this.current.connect(request, params);
    }

    public final void selectTransport(TransportConfig transportConfig)
    {
        // A cache hit ends the method. For example, selecting "x" twice creates a single "x"
        // instance.
        current = transports.get(transportConfig.getName());
        if (current == null)
        {
            String className = transportConfig.getVpnTransportClassSpec().getClassName();
            TransportBase transport;
            try
            {
                // The class named in the config needs a public no-argument constructor and must
                // implement TransportFactory. That factory then builds the transport from the
                // holder's context, the session info and both dispatchers.
                transport = ((TransportFactory) Class.forName(className).getConstructor().newInstance())
                        .create(factory.context, sessionInfo, executor, callbacks);
            }
            catch (Throwable ex)
            {
                TransportFactoryHolder.LOGGER.error(ex);
                // Any reflection or factory failure is logged and becomes a null current instead
                // of an exception.
                transport = null;
            }
            current = transport;
            if (transport != null)
            {
                transports.put(transportConfig.getName(), current);
            }
        }
    }

    @Override
    public void onReset()
    {
        TransportBase transport = current;
        if (transport != null)
        {
            transport.onReset();
        }

    }

    @Override
    public void addListener(TransportListener transportListener)
    {
        TransportBase transport = current;
        if (transport != null)
        {
            transport.addListener(transportListener);
        }
    }

    @Override
    public ConfigStore getStatus()
    {
        TransportBase transport = current;
        if (transport != null)
        {
            return transport.getStatus();
        }
        return ConfigStore.empty();
    }

    @Override
    public int getIntProperty(String name)
    {
        TransportBase transport = current;
        if (transport != null)
        {
            return transport.getIntProperty(name);
        }
        return 0;
    }

    @Override
    public int getVersion()
    {
        TransportBase transport = current;
        if (transport != null)
        {
            return transport.getVersion();
        }
        return 0;
    }

    @Override
    public String getName()
    {
        TransportBase transport = current;
        if (transport != null)
        {
            return transport.getName();
        }
        return "";
    }

    @Override
    public List<NetworkInfoProvider> getStatistics()
    {
        TransportBase transport = current;
        if (transport != null)
        {
            return transport.getStatistics();
        }
        return Collections.emptyList();
    }

    @Override
    public void handleCommand(int commandCode, Bundle arguments)
    {
        TransportBase transport = current;
        if (transport != null)
        {
            transport.handleCommand(commandCode, arguments);
        }
    }

    @Override
    public void removeListener(TransportListener transportListener)
    {
        TransportBase transport = current;
        if (transport != null)
        {
            transport.removeListener(transportListener);
        }
    }

    @Override
    public void pause()
    {
        TransportBase transport = current;
        if (transport != null)
        {
            transport.pause();
        }
    }

    @Override
    public void onMessage(String name, String message)
    {
        TransportBase transport = current;
        if (transport != null)
        {
            transport.onMessage(name, message);
        }
    }

    @Override
    public void disconnect()
    {
        TransportBase transport = current;
        if (transport != null)
        {
            transport.disconnect();
        }
    }

    @Override
    public void updateConfig(ConnectRequest request)
    {
        TransportBase transport = current;
        if (transport != null)
        {
            transport.updateConfig(request);
        }
    }
}
