// Stand-in for the flags of a persistence layer: DEFAULT_FLAGS is none set.
package persistence;

public final class Flags {
    public static final int DEFAULT_FLAGS = 0;

    private Flags() {
    }
}
