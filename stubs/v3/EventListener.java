// Stand-in for the VPN SDK's listener of service events.
package v3;

public interface EventListener {
    void onEvent(Object event);
}
