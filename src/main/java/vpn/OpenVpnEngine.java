/*
 * Starts and stops an OpenVPN child process on Android. start finds or unpacks the executable,
 * writes the config text to android.conf in the cache directory, and builds the command line. It
 * then stops any earlier session, binds a filesystem local socket for the management client, and
 * runs that client and the process runnable on their own threads. stop signals every management
 * instance, closes their sockets and interrupts the process thread. The lock field guards
 * processThread between these two methods.
 */
package vpn;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import vpn.client.t_2;

import nb.e_2;

import logging.Logger2;

import app.vpn.ipc.ConnectParams;
import app.vpn.ipc.VpnBuilderHolder;

public class OpenVpnEngine implements VpnEngine {
    public static final Logger2 LOG = new Logger2("OpenVpnApi");

    public final Context context;
    public final t_2 settings;
    /**
     * Set only after the management thread has started; stop uses a non-null value to decide
     * whether to signal management instances.
     */
    public nb.e_2 managementClient;
    public nb.d_2 runner;
    public final Object lock = new Object();
    public Thread processThread = null;

    public OpenVpnEngine(Context context, t_2 settings, nb.d_2 runner) {
        this.context = context;
        this.settings = settings;
        this.runner = runner;
    }

    @Override
    public boolean start(hb.e_2 config, ConnectParams params,
                         VpnBuilderHolder builderHolder, nb.c_2.a_2 callback) {

        // Locate the OpenVPN binary, unpacking it from the assets on older systems.
        String binaryPath = null;
        // From P onward, the first directory from nb.d_2.a(context) that holds libovpnexec.so
        // wins. Below P, an executable copy in the cache directory is reused, and otherwise one is
        // copied from the assets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Iterator iterator = ((ArrayList) nb.d_2.a(context)).iterator();
            while (iterator.hasNext()) {
                File candidate = new File((String) iterator.next(), "libovpnexec.so");
                if (candidate.exists()) {
                    binaryPath = candidate.getAbsolutePath();
                    break;
                }
            }
        } else {
            File binary = new File(context.getCacheDir(), "pie_openvpn".concat(String.valueOf(100285)));
            if (binary.exists() && binary.canExecute()) {
                binaryPath = binary.getAbsolutePath();
            } else {
                try {
                    InputStream stream;
                    try {
                        // The asset is picked by the primary CPU ABI, then by the secondary one;
                        // if both opens fail, the outer catch logs the error and binaryPath stays
                        // null.
                        stream = context.getAssets().open("pie_openvpn." + Build.CPU_ABI);
                    } catch (IOException e) {
                        nb.d_2.a.c("Failed getting assets for archicture " + Build.CPU_ABI);
                        stream = context.getAssets().open("pie_openvpn." + Build.CPU_ABI2);
                    }
                    FileOutputStream output = new FileOutputStream(binary);
                    byte[] buffer = new byte[4096];
                    // Copies 4096 bytes at a time until read returns 0 or -1.
                    while (true) {
                        int read = stream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    output.close();
                    stream.close();
                    // If the file cannot be marked executable, binaryPath stays null and start
                    // returns false.
                    if (binary.setExecutable(true)) {
                        binaryPath = binary.getAbsolutePath();
                    } else {
                        Logger2.b.d(nb.d_2.a.a, "Failed to make OpenVPN executable");
                    }
                } catch (IOException e) {
                    nb.d_2.a.f(e);
                }
            }
        }

        nb.d_2.a_2 processConfig = null;
        if (binaryPath != null) {
            File cacheDir = context.getCacheDir();
            // A null or empty config.d leaves out --auth-user-pass; otherwise it is passed as that
            // option's file.
            String authFile = config.d;
            // With an auth file set, the arguments are: binaryPath, --config,
            // <cacheDir>/android.conf, --auth-user-pass, <authFile>.
            ArrayList<String> args = new ArrayList<>();
            args.add(binaryPath);
            args.add("--config");
            args.add(cacheDir.getAbsolutePath() + File.separator + "android.conf");
            if (!TextUtils.isEmpty(authFile)) {
                args.add("--auth-user-pass");
                args.add(authFile);
            }
            // A write failure is only logged, so the launch still goes ahead with whatever
            // android.conf already holds.
            try {
                FileWriter writer = new FileWriter(context.getCacheDir().getAbsolutePath() + File.separator + "android.conf");
                writer.write(config.a);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                nb.d_2.a.f(e);
            }
            // Joins the same directories used for the lookup with colons, for example "/a" and
            // "/b" become "/a:/b".
            String libraryPath = TextUtils.join(":", nb.d_2.a(context));
            processConfig = new nb.d_2.a_2(args, new HashMap<>(), libraryPath);
        }
        if (processConfig == null) return false;

        // Runs only once a launch plan exists, so a failed binary lookup leaves an existing
        // session running.
        stop();

        ManagementHooks hooks = new ManagementHooks(context, settings, params, builderHolder);
        e_2 client = new e_2(context, config.b,
                config.c, hooks,
                callback);

        String socketPath = context.getCacheDir().getAbsolutePath() + File.separator + "mgmtsocket";
        LocalSocket managementSocket = new LocalSocket();

        // Try to bind the management socket several times before giving up
        int tries = 8;
        // Up to 8 bind attempts, with a 300 ms pause after each failure, adding up to about 2.4 s
        // at most. The loop ends early once the socket is bound, and an interrupt during the pause
        // is swallowed.
        while (tries > 0 && !managementSocket.isBound()) {
            try {
                managementSocket.bind(new LocalSocketAddress(socketPath, LocalSocketAddress.Namespace.FILESYSTEM));
            } catch (IOException e) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException ignore) {
                }
            }
            tries--;
        }

        boolean connected;
        try {
            // If this throws, the error is logged and start returns false without starting either
            // thread.
            client.A = new LocalServerSocket(managementSocket.getFileDescriptor());
            connected = true;
        } catch (IOException e) {
            nb.e_2.F.f(e);
            connected = false;
        }

        if (connected) {
            // The management thread starts before the process thread, and managementClient is
            // recorded only on this path.
            new Thread(client, "OpenVPNManagementThread").start();
            managementClient = client;
            Logger2.b.c(LOG.a, "started Socket Thread");
        } else {
            return false;
        }

        nb.c_2 processRunnable =
                new nb.c_2(hooks, processConfig, callback);

        // Assigning under lock keeps this from interleaving with stop's interrupt of the previous
        // thread.
        synchronized (lock) {
            processThread = new Thread(processRunnable, "OpenVPNProcessThread");
            processThread.start();
        }

        // Sets B on the client; e() is called here only if C is already true.
        client.B = true;
        if (client.C) client.e();

        client.E = 1;
        return true;
    }

    @Override
    public void stop() {
        if (managementClient != null) {
            // Ask every running management instance to stop and close its socket
            boolean shouldInterrupt = false;
            // Each instance in nb.e_2.G gets the SIGINT command, and its socket x is closed if
            // present, with close errors ignored.
            for (nb.e_2 instance : nb.e_2.G) {
                instance.a("signal SIGINT\n");
                try {
                    LocalSocket socket = instance.x;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException ignore) {
                }
                shouldInterrupt = true;
            }
            // The one-second wait happens only when at least one instance was signalled.
            if (shouldInterrupt) {
                try {
                    //attempt process clean shutdown
                    Thread.sleep(1000);
                } catch (InterruptedException ignore) {
                }
            }
        }

        synchronized (lock) {
            if (processThread != null) {
                // processThread is never cleared, so each later stop interrupts the same thread
                // again and sleeps another second while holding lock.
                processThread.interrupt();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignore) {
                }
            }
        }
    }

    @Override
    public String parseThirdField(String name, String value) {
        // name is ignored. For example, "a,b,c,d" returns "c", and a value with fewer than three
        // comma-separated fields returns null.
        String[] fields = value.split(",");
        if (fields.length > 2) {
            return fields[2];
        }
        return null;
    }

}
