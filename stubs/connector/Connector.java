// Stand-in for the VPN SDK's network connector: refresh() runs its refresh action (e.g. re-check the network) on each VPN event.
package connector;

public class Connector {
    public static final int MODE = 0;

    private final Runnable refreshAction;

    public Connector(Runnable refreshAction) {
        this.refreshAction = refreshAction;
    }

    public void refresh() {
        refreshAction.run();
    }
}
