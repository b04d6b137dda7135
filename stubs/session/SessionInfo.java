// Stand-in for the VPN SDK's session info, handed to the transports a session builds.
package session;

public class SessionInfo {
    /** The session's id; null before the backend gave one. */
    public volatile String sessionId;

    /** The address of the VPN server the session runs through; null before it has one. */
    public volatile String serverIp;

    /** The session as its trackers report it: its id, or "" without one. */
    public String asString() {
        return sessionId == null ? "" : sessionId;
    }
}
