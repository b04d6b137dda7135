// Stand-in for the VPN SDK's posted listener call: on run it hands the text to the wrapped listener.
package dispatch;

import app.vpn.ipc.StringCallbacks;

public class ServerTask implements Runnable {
    private final StringCallbacks callbacks;
    private final String text;

    public ServerTask(StringCallbacks callbacks, String text) {
        this.callbacks = callbacks;
        this.text = text;
    }

    @Override
    public void run() {
        callbacks.delegate.onText(text);
    }
}
