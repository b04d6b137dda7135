// Stand-in for the VPN SDK's session extras: the extra values a session start carries.
package session;

public class SessionExtras {
}
