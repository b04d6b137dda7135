// Stand-in for the VPN SDK's OpenVPN management thread: it accepts the binary's connection on the management socket, releases its hold once the process is started, answers its password query with the user name (b) and password (c), and hands the states it reports to the engine's callback.
package nb;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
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
    public volatile boolean B;
    /** Set while the binary waits for its hold to be released. */
    public volatile boolean C;
    public int E;
    /** The binary's connection, once it has connected. */
    public volatile LocalSocket x;

    public e_2(Context context, Object username, Object password, ManagementHooks hooks, c_2.a_2 callback) {
        this.context = context;
        this.b = username;
        this.c = password;
        this.hooks = hooks;
        this.callback = callback;
    }

    /** Waits for the binary to connect, then reads its messages until the connection ends. */
    @Override
    public void run() {
        G.add(this);
        try {
            x = A.accept();
            A.close();
            BufferedReader in = new BufferedReader(new InputStreamReader(x.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith(">") && line.indexOf(':') > 0) {
                    onMessage(line.substring(1, line.indexOf(':')), line.substring(line.indexOf(':') + 1));
                } else if (line.startsWith("ERROR:")) {
                    F.c("management error: " + line);
                }
            }
        } catch (IOException e) {
            F.c("management connection closed: " + e.getMessage());
        } finally {
            G.remove(this);
        }
    }

    private void onMessage(String kind, String text) {
        switch (kind) {
            case "HOLD":
                synchronized (this) {
                    C = true;
                }
                if (B) {
                    e();
                }
                break;
            case "PASSWORD":
                if (text.startsWith("Need 'Auth'")) {
                    a("username 'Auth' " + quote(b) + "\n");
                    a("password 'Auth' " + quote(c) + "\n");
                } else if (text.startsWith("Verification Failed") && callback != null) {
                    callback.onState("AUTH_FAILED", text);
                }
                break;
            case "STATE":
                // <time>,<state>,<details...>
                String[] fields = text.split(",", 3);
                if (fields.length > 1 && callback != null) {
                    callback.onState(fields[1], fields.length > 2 ? fields[2] : "");
                }
                break;
            default:
                // NEED-OK, BYTECOUNT and LOG messages are only logged in this stub, so a NEED-OK
                // request never gets an answer, whereas OpenVPN for Android's management thread
                // answers it (by opening the tunnel or protecting sockets) and reads the byte
                // counts.
                F.c(kind + ": " + text);
        }
    }

    /** Asks for the binary's states and byte counts, then releases its hold, once. */
    public void e() {
        synchronized (this) {
            if (!C) {
                return;
            }
            C = false;
        }
        a("state on\n");
        a("bytecount 2\n");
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

    private static String quote(Object value) {
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
