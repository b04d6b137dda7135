// Stand-in for the Allocation of the second embedded ExoPlayer copy (BufferPool kind 2's block); no member of it is used.
package app.ads.render;

public final class Item {
}
