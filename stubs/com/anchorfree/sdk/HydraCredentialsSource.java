// Stand-in for the VPN SDK's Hydra credentials source: reads the transport's config file and hands loaded credentials to their listener.
package com.anchorfree.sdk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.vpn.tasks2.ConnectionConfig;
import app.vpn.tasks2.CredentialsParams;
import callbacks.SessionCallback;
import errors.VpnException;
import factory.TransportFactory;
import i2.RemoteConfigResponse;
import ipc.CredentialsListener;
import servers.ServerInfo;
import session.SessionExtras;
import tasks.Task;

public class HydraCredentialsSource {
    /** The config file's text. */
    public static String b(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Once the config step has finished, the listener gets the credentials, or the step's error. */
    public static Object d(CredentialsListener listener, RemoteConfigResponse config, ServerInfo credentials, Task task) {
        if (task.isFaulted()) {
            listener.onError(VpnException.cast(task.getError()));
        } else {
            listener.onCredentials(credentials);
        }
        return null;
    }

    /** Tells the callback the credentials the finished task loaded, or its error. */
    public static Object f(SessionCallback callback, Task task) {
        if (task.isFaulted()) {
            callback.onError(VpnException.cast(task.getError()));
        } else {
            callback.onSuccess(task.getResult());
        }
        return null;
    }

    /** The credentials the finished load gave for the connection. */
    public static Object e(HydraCredentialsSource source, Task task, ConnectionConfig config) {
        return result(task);
    }

    /** After the session's config has loaded, the fetch goes on with the same task. */
    public static Object afterConfigLoaded(HydraCredentialsSource source, SessionConfig config, Task task) {
        return task;
    }

    /** The credentials, once the partner config of the session is known. */
    public static Object c(HydraCredentialsSource source, RemoteConfigResponse config, SessionConfig sessionConfig, SessionExtras extras, Task task) {
        return result(task);
    }

    /** Ends a fetch: the callback gets the credentials or the error. */
    public static Object completeFetchCreds(HydraCredentialsSource source, SessionConfig sessionConfig, ConnectionConfig connectionConfig,
                                            RemoteConfigResponse config, TransportFactory factory, SessionCallback callback, Task task) {
        return f(callback, task);
    }

    /** The credentials loaded for the session config. */
    public static Object a(HydraCredentialsSource source, SessionConfig config, Task task) {
        return result(task);
    }

    /** The credentials loaded for the request. */
    public static Object j(HydraCredentialsSource source, CredentialsParams params, Task task) {
        return result(task);
    }

    private static Object result(Task task) {
        if (task.isFaulted()) {
            throw HydraCredentialsSource.<RuntimeException>rethrow(task.getError());
        }
        return task.getResult();
    }

    /** Throws the task's error as it is, checked or not. */
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
