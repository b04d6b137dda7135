/*
 * Lets the splash's delayed step reach AdController through an interface, passing along the
 * listener to proceed.
 */
package us.zentetro.vpnmaster.vpnforpubg.admanager;

import ads.ProceedListener;

/**
 * The splash's delayed ad step (DispatchRunnable kind 27): runs once splashTime has passed, then
 * tells the listener to proceed.
 */
public interface AdCallbacks {
    void onAdEvent(ProceedListener event);
}
