// Stand-in for the VPN SDK's record of a session end to report (the result of the stop's state lookup).
package session;

public class StopTask {
}
