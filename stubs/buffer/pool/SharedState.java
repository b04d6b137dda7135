// Stand-in for FlatBuffers' Utf8 default codec: made once and shared by every BufferPool table.
package buffer.pool;

public class SharedState {
    public static SharedState instance;
}
