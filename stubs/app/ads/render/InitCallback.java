package app.ads.render;

/**
 * Stand-in for the mobile ads SDK's start-up status callback.
 */
public class InitCallback {
}
