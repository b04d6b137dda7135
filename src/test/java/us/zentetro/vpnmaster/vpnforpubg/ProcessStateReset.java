/*
 * Clears static state after each test that creates MyApplication: the default MessageBus, both
 * AdManager region lists and TimerService's timer.
 */
package us.zentetro.vpnmaster.vpnforpubg;

import app.config.AdManager;
import bus.MessageBus;

import org.junit.After;

import us.zentetro.vpnmaster.vpnforpubg.extras.TimerService;

/** Base of the tests that create MyApplication: process-wide state outlives one test's application, so it is cleared for the next one. */
public abstract class ProcessStateReset {
    /**
     * JUnit runs this after every test, failing ones included.
     */
    @After
    public void clearProcessState() {
        MessageBus.defaultInstance = null;
        AdManager.holder.getRegions().clear();
        AdManager.holder.getFallbackRegions().clear();
        // A session countdown left running would make the next splash skip its remote config.
        TimerService.timer = null;
    }
}
