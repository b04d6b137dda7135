/*
 * Runs OpenVpnEngine under Robolectric from a failed start to its exit. With no libovpnexec.so in
 * the app's native library directory, start returns false and leaves nb.e_2.G empty. Once an empty
 * file of that name is placed there, start returns true and the callback reports CONNECTING, AUTH
 * and CONNECTED, in that order. stop empties nb.e_2.G before it returns, and onExited arrives
 * afterwards. The test thread polls the callback's list against 3-second deadlines.
 */
package vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.vpn.ipc.ConnectParams;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import us.zentetro.vpnmaster.vpnforpubg.LocalSockets;
import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocalSockets.class)
public class OpenVpnEngineTest extends ProcessStateReset {
    @Test
    public void startsTheInstalledBinaryWithItsAuthFileAndStopEndsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A copy-on-write list, so callbacks that may arrive on another thread can add to it while
        // the test thread polls and compares it.
        List<String> heard = new CopyOnWriteArrayList<>();
        // Records only the state name and drops the detail. Exit adds a fixed "exited" marker
        // whatever the code, so the lists below can be compared exactly.
        nb.c_2.a_2 callback = new nb.c_2.a_2() {
            @Override
            public void onState(String state, String detail) {
                heard.add(state);
            }

            @Override
            public void onExited(int exitCode) {
                heard.add("exited");
            }
        };
        File auth = new File(app.getCacheDir(), "auth");
        // Laid out as OpenVPN's auth-user-pass file expects: the user name on the first line, the
        // password on the second.
        Files.write(auth.toPath(), "user\nsecret\n".getBytes(StandardCharsets.UTF_8));
        hb.e_2 config = new hb.e_2();
        // In OpenVPN, management-client makes the process connect out to the unix socket in the
        // cache dir rather than listen on it, and management-hold keeps it hibernating until a
        // hold release comes over that socket.
        config.a = "remote 198.51.100.20 1194\nmanagement " + app.getCacheDir() + "/mgmtsocket unix\nmanagement-client\nmanagement-hold\n";
        config.d = auth.getPath();
        OpenVpnEngine engine = new OpenVpnEngine(app, new vpn.client.t_2(), new nb.d_2());

        // Without the binary among the app's native libraries nothing starts.
        assertFalse(engine.start(config, new ConnectParams(), null, callback));
        assertTrue(nb.e_2.G.isEmpty());

        // The lib folder beside files in the app's data dir. Both calls must create something new,
        // so a folder or file left from an earlier run fails this assertion.
        File libs = new File(app.getFilesDir().getParentFile(), "lib");
        assertTrue(libs.mkdirs() && new File(libs, "libovpnexec.so").createNewFile());
        app.getApplicationInfo().nativeLibraryDir = libs.getPath();
        assertTrue(engine.start(config, new ConnectParams(), null, callback));
        // A deadline of 3 s in nanoseconds. The loop ends early once CONNECTED is heard; on
        // timeout, the next assertion fails and shows whatever arrived.
        long until = System.nanoTime() + 3_000_000_000L;
        while (!heard.contains("CONNECTED") && System.nanoTime() < until) {
            Thread.sleep(20);
        }
        // The binary was held until the engine had started its process, then logged in with the auth file's user.
        assertEquals(Arrays.asList("CONNECTING", "AUTH", "CONNECTED"), heard);

        engine.stop();
        // Checked as soon as stop returns, while the exit callback is still awaited below.
        assertTrue(nb.e_2.G.isEmpty());
        until = System.nanoTime() + 3_000_000_000L;
        while (!heard.contains("exited") && System.nanoTime() < until) {
            Thread.sleep(20);
        }
        // Only the last entry is checked, so the exit must come after every state already heard.
        assertEquals("exited", heard.get(heard.size() - 1));
    }
}
