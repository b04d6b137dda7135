// Stand-in for the VPN SDK's connect timeout: fails the wrapped connect task once the time is up, unless it has finished.
package ipc;

import app.multi.TaggedWrapper;
import errors.VpnException;

public class TimeoutRunnable implements Runnable {
    public final TaggedWrapper wrapper;
    public final int timeoutMs;

    public TimeoutRunnable(TaggedWrapper wrapper, int timeoutMs) {
        this.wrapper = wrapper;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        wrapper.trySetException(new VpnException("Connection timed out after " + timeoutMs + " ms"));
    }
}
