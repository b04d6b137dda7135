/*
 * Lets the splash continue past its ad step, whatever the outcome of that step.
 */
package ads;

/**
 * Told when the splash's ad step is over (the ad was closed, could not show, or none was ready), so
 * the splash can move on. Also spelled FinishCallback.
 */
public interface ProceedListener {
    void onProceed();
}
