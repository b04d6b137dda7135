// Stand-in for the VPN SDK's event listener: told each event the SDK's event bus posts.
package app.vpn.tasks2;

public interface EventListener {
    void onEvent(Object event);
}
