package rd;

/**
 * Event posted on the default bus when the VPN is disconnected; TimerService then drops the running
 * countdown.
 */
public final class StopTimer {
}
