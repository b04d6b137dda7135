// Stand-in for the VPN SDK's Caketube (OpenVPN) credentials source: the steps of its credentials fetch, each passing the loaded credentials on, or the error.
package com.northghost.caketube;

import app.vpn.tasks2.ConnectionConfig;
import callbacks.SessionCallback;
import errors.VpnException;
import tasks.Task;

public class CaketubeCredentialsSource {
    /** Tells the callback the credentials the finished task loaded, or its error. */
    public static Object a(SessionCallback callback, Task task) {
        if (task.isFaulted()) {
            callback.onError(VpnException.cast(task.getError()));
        } else {
            callback.onSuccess(task.getResult());
        }
        return null;
    }

    /** The credentials the finished load gave for the connection. */
    public static Object b(CaketubeCredentialsSource source, Task task, ConnectionConfig config) {
        if (task.isFaulted()) {
            throw CaketubeCredentialsSource.<RuntimeException>rethrow(task.getError());
        }
        return task.getResult();
    }

    /** Goes on with the fetch for the connection: the finished task's credentials, or its error. */
    public static Object continueFetchCreds(CaketubeCredentialsSource source, ConnectionConfig config, Task task) {
        return b(source, task, config);
    }

    /** Throws the task's error as it is, checked or not. */
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
