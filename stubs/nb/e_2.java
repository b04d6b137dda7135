// Stand-in for the VPN SDK's OpenVPN management thread. The binary at the other end of the management socket is a device-level program; this stand-in only keeps the running clients and writes commands to a connected socket.
package nb;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger2;
import vpn.ManagementHooks;

public class e_2 implements Runnable {
    public static final Logger2 F = new Logger2("OpenVpnManagementThread");
    /** The running management clients. */
    public static final List<e_2> G = new CopyOnWriteArrayList<>();

    public final Context context;
    public final Object b;
    public final Object c;
    public final ManagementHooks hooks;
    public final c_2.a_2 callback;
    /** The socket the binary connects to. */
    public LocalServerSocket A;
    /** Set once the process has been started. */
    public boolean B;
    /** Set while the binary waits for its hold to be released. */
    public boolean C;
    public int E;
    /** The binary's connection, once it has connected. */
    public LocalSocket x;

    public e_2(Context context, Object b, Object c, ManagementHooks hooks, c_2.a_2 callback) {
        this.context = context;
        this.b = b;
        this.c = c;
        this.hooks = hooks;
        this.callback = callback;
    }

    @Override
    public void run() {
        G.add(this);
    }

    /** Releases the binary's hold. */
    public void e() {
        C = false;
        a("hold release\n");
    }

    /** Sends a management command when the binary is connected. */
    public void a(String command) {
        LocalSocket socket = x;
        if (socket == null) {
            return;
        }
        try {
            socket.getOutputStream().write(command.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            F.f(e);
        }
    }
}
