// Stand-in for the VPN SDK's service event (a network or state change the VPN service reacts to): its name.
package vpnstate;

public class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
