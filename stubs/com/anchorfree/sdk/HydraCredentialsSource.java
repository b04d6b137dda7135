// Stand-in for the VPN SDK's Hydra credentials source: reads the transport's config file and hands loaded credentials to their listener.
package com.anchorfree.sdk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import errors.VpnException;
import i2.RemoteConfigResponse;
import ipc.CredentialsListener;
import servers.ServerInfo;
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
}
