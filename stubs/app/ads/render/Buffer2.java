// Stand-in for ExoPlayer's Allocation: one block of bytes that BufferPool hands out and takes back.
package app.ads.render;

public final class Buffer2 {
    /**
     * No offset field, unlike ExoPlayer's Allocation.
     */
    public final byte[] data;

    public Buffer2(byte[] data) {
        this.data = data;
    }
}
