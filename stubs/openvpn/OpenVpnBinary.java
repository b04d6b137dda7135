// Stand-in for the OpenVPN binary (a device-level program): it reads its config, connects to the management socket the config names and answers the management commands; it opens no tunnel, so a connect succeeds when there is a remote server, a user name and a password.
package openvpn;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenVpnBinary {
    /** The config's options: the first word of each line to the rest of it. */
    private final Map<String, String> options = new HashMap<>();
    private String username;
    private String password;
    private boolean held;
    private boolean stateOn;
    private String state = "CONNECTING";
    private OutputStream out;

    /** Runs with the command-line arguments until told to stop (a signal) or the management connection ends; gives the exit code. */
    public static int run(List<String> args) {
        try {
            return new OpenVpnBinary().main(args);
        } catch (IOException e) {
            return 1;
        }
    }

    private int main(List<String> args) throws IOException {
        String config = after(args, "--config");
        if (config == null) {
            return 1;
        }
        for (String line : Files.readAllLines(new File(config).toPath(), StandardCharsets.UTF_8)) {
            String[] words = line.trim().split("\\s+", 2);
            if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                options.put(words[0], words.length > 1 ? words[1] : "");
            }
        }
        String auth = after(args, "--auth-user-pass");
        if (auth != null) {
            List<String> lines = Files.readAllLines(new File(auth).toPath(), StandardCharsets.UTF_8);
            username = lines.size() > 0 ? lines.get(0) : null;
            password = lines.size() > 1 ? lines.get(1) : null;
        }
        String management = options.get("management");
        if (management == null || !management.endsWith(" unix")) {
            return 1;
        }
        LocalSocket socket = new LocalSocket();
        try {
            // Always connects to the socket the management option names, unlike OpenVPN, which
            // listens there itself unless management-client is also set.
            socket.connect(new LocalSocketAddress(management.substring(0, management.length() - 5), LocalSocketAddress.Namespace.FILESYSTEM));
            out = socket.getOutputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            send(">INFO:OpenVPN Management Interface Version 1 -- type 'help' for more info");
            held = options.containsKey("management-hold");
            if (held) {
                send(">HOLD:Waiting for hold release:0");
            } else {
                authenticate();
            }
            String line;
            while ((line = in.readLine()) != null) {
                Integer exit = answer(line);
                if (exit != null) {
                    return exit;
                }
            }
            return 0;
        } finally {
            socket.close();
        }
    }

    /** Answers one management command; gives the exit code when the command ends the program. */
    private Integer answer(String command) throws IOException {
        if (command.equals("hold release")) {
            send("SUCCESS: hold release succeeded");
            if (held) {
                held = false;
                return authenticate();
            }
        } else if (command.startsWith("bytecount ")) {
            // The interval is accepted but no >BYTECOUNT lines are ever sent, unlike OpenVPN,
            // which reports the byte counts at that interval.
            send("SUCCESS: bytecount interval changed");
        } else if (command.equals("state on")) {
            stateOn = true;
            send("SUCCESS: real-time state notification set to ON");
        } else if (command.equals("state")) {
            send(System.currentTimeMillis() / 1000 + "," + state + ",,,");
            send("END");
        } else if (command.startsWith("username 'Auth' ")) {
            username = unquote(command.substring(16));
            send("SUCCESS: 'Auth' username entered, but not yet verified");
        } else if (command.startsWith("password 'Auth' ")) {
            password = unquote(command.substring(16));
            send("SUCCESS: 'Auth' password entered, but not yet verified");
            return connect();
        } else if (command.startsWith("signal ")) {
            String signal = command.substring(7);
            try {
                send("SUCCESS: signal " + signal + " thrown");
                state("EXITING", signal);
            } catch (IOException closed) {
                // The management side may close the connection right after signalling.
            }
            // Every signal ends the program, unlike OpenVPN, where SIGHUP and SIGUSR1 restart the
            // connection instead of exiting.
            return 0;
        } else {
            send("ERROR: unknown command, enter 'help' for more options");
        }
        return null;
    }

    /** Asks for the user name and password unless the auth file gave them; connects when it has them. */
    private Integer authenticate() throws IOException {
        if (username == null && options.containsKey("management-query-passwords")) {
            send(">PASSWORD:Need 'Auth' username/password");
            return null;
        }
        return connect();
    }

    private Integer connect() throws IOException {
        String remote = options.get("remote");
        state("CONNECTING", "");
        if (remote == null || username == null || username.isEmpty() || password == null || password.isEmpty()) {
            send(">PASSWORD:Verification Failed: 'Auth'");
            state("EXITING", "auth-failure");
            return 1;
        }
        state("AUTH", "");
        state("CONNECTED", "SUCCESS,10.8.0.2," + remote.split("\\s+")[0]);
        return null;
    }

    private void state(String name, String detail) throws IOException {
        state = name;
        if (stateOn) {
            send(">STATE:" + System.currentTimeMillis() / 1000 + "," + name + "," + detail);
        }
    }

    private void send(String line) throws IOException {
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static String after(List<String> args, String name) {
        int index = args.indexOf(name);
        return index >= 0 && index + 1 < args.size() ? args.get(index + 1) : null;
    }

    /** A management argument: in double quotes with backslash escapes, or a bare word. */
    private static String unquote(String text) {
        if (!text.startsWith("\"") || !text.endsWith("\"") || text.length() < 2) {
            return text;
        }
        return text.substring(1, text.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
    }
}
