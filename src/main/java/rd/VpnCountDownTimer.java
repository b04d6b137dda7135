/*
 * Counts down a session's remaining time in one-second steps, tied to TimerService. Each tick
 * saves the progress through AdManager. The finish resets that progress, clears TimerService's
 * static timer reference and calls the service's registerUiListener.
 */
package rd;

import android.os.CountDownTimer;

import app.config.AdManager;
import us.zentetro.vpnmaster.vpnforpubg.extras.TimerService;

/**
 * The session countdown. Every second it stores the seconds left as the pending time, so a later
 * start resumes from there; at the end it stops the VPN through the service.
 */
public final class VpnCountDownTimer extends CountDownTimer {
    public final TimerService service;

    public VpnCountDownTimer(TimerService service, long millis) {
        // millis is the whole length of the countdown, and the tick interval is one second.
        super(millis, 1000L);
        this.service = service;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down: 59,999 ms left stores 59, so a resume never gets more time
        // than was left.
        AdManager.Companion.setPendingTime(this.service, (int) (millisUntilFinished / 1000L));
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // Time is up: the next session starts from the default time again.
        AdManager.Companion adManager = AdManager.Companion;
        adManager.setPendingTime(this.service, adManager.getDefaultTime(this.service));
        // With the static reference dropped, the next session has to create a new countdown.
        TimerService.timer = null;
        this.service.registerUiListener();
    }
}
