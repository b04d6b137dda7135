/*
 * Holds only a default value.
 */
package app.ads.render;

/**
 * Stand-in for one of the mobile ads SDK's config flags, with its default value.
 */
public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
