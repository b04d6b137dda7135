// Stand-in for the VPN SDK's session info, handed to the transports a session builds.
package session;

public class SessionInfo {
}
