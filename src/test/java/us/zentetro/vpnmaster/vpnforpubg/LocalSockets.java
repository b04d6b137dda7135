/*
 * Replaces Android's LocalSocketImpl with sockets inside the process. bind records a descriptor's
 * path in a static map, and listen registers the socket under that path with a queue. connect
 * makes two pipes and queues them for the listener, and accept takes a pair off the queue and
 * gives it to the accepted socket crossed over. close frees the path and wakes a waiting accept
 * with a marker. It also closes this socket's pipes, so blocked reads at either end see the end
 * and writes fail.
 */
package us.zentetro.vpnmaster.vpnforpubg;

import android.net.LocalSocketAddress;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * What a phone has that the Robolectric JVM lacks: Android's local sockets (LocalSocket, LocalServerSocket), here
 * within the process. A socket bound to a path and listening takes the connections made to that path; the path is
 * free again once the socket is closed.
 */
@Implements(className = "android.net.LocalSocketImpl", isInAndroidSdk = false)
public class LocalSockets {
    /** The bound paths, and the sockets that listen on them. */
    private static final Map<FileDescriptor, String> BOUND = new ConcurrentHashMap<>();
    /**
     * Maps a path to the socket listening on it. A path that is bound but not listening has no
     * entry, so a connect to it is refused.
     */
    private static final Map<String, LocalSockets> LISTENING = new ConcurrentHashMap<>();
    /**
     * close puts this on a listener's queue. accept tells it apart by identity, since a real
     * connection is always a two-element array.
     */
    private static final Pipe[] CLOSED = new Pipe[0];

    /**
     * Null until create or the descriptor constructor. bind and listen need it, and getSockAddress
     * reports no address without it.
     */
    private FileDescriptor fd;
    /**
     * Set only on a listening socket. It holds one pipe pair per pending connection, with the
     * accepting side's read pipe first.
     */
    private BlockingQueue<Pipe[]> connections;
    /**
     * in and out are set only by connect or accept. They are the same pipe objects as the peer's,
     * crossed over.
     */
    private Pipe in;
    private Pipe out;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void __constructor__(FileDescriptor fd) {
        this.fd = fd;
    }

    @Implementation
    protected void create(int type) throws IOException {
        // A socket can be created once. A second create, or create on one built from a descriptor,
        // throws.
        if (fd != null) {
            throw new IOException("LocalSocketImpl already has an fd");
        }
        fd = new FileDescriptor();
    }

    @Implementation
    protected void bind(LocalSocketAddress address) throws IOException {
        if (fd == null) {
            throw new IOException("socket not created");
        }
        // A path can be bound by one socket at a time, until that socket closes. Binding the same
        // socket again to a new path replaces its entry.
        if (BOUND.containsValue(address.getName())) {
            throw new IOException("Address already in use");
        }
        BOUND.put(fd, address.getName());
    }

    @Implementation
    protected void listen(int backlog) throws IOException {
        // Only a bound socket can listen. A new queue replaces any earlier one, dropping
        // connections still pending on it.
        String path = fd == null ? null : BOUND.get(fd);
        if (path == null) {
            throw new IOException("socket not bound");
        }
        connections = new LinkedBlockingQueue<>();
        LISTENING.put(path, this);
    }

    @Implementation
    protected void accept(@ClassName("android.net.LocalSocketImpl") Object socket) throws IOException {
        Pipe[] pipes;
        try {
            // Blocks until a connection or the close marker arrives. An interrupt is turned into
            // InterruptedIOException.
            pipes = connections.take();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        if (pipes == CLOSED) {
            throw new IOException("socket closed");
        }
        // The argument is the real LocalSocketImpl. Its shadow gets a new descriptor and the
        // connector's pipes crossed, so what the connector writes, the accepted socket reads.
        LocalSockets accepted = Shadow.extract(socket);
        accepted.fd = new FileDescriptor();
        accepted.in = pipes[0];
        accepted.out = pipes[1];
    }

    @Implementation
    protected void connect(LocalSocketAddress address, int timeout) throws IOException {
        LocalSockets server = LISTENING.get(address.getName());
        if (server == null) {
            throw new IOException("Connection refused");
        }
        in = new Pipe();
        out = new Pipe();
        // Index 0 is this socket's out, which becomes the accepting socket's in.
        server.connections.add(new Pipe[] {out, in});
    }

    @Implementation
    protected InputStream getInputStream() throws IOException {
        // Both streams exist only after connect or accept. A socket that is merely bound or
        // listening has none.
        if (in == null) {
            throw new IOException("socket not connected");
        }
        return in.input;
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        if (out == null) {
            throw new IOException("socket not connected");
        }
        return out.output;
    }

    @Implementation
    protected FileDescriptor getFileDescriptor() {
        return fd;
    }

    @Implementation
    protected LocalSocketAddress getSockAddress() {
        String path = fd == null ? null : BOUND.get(fd);
        // A socket that was never bound reports null, and that includes every accepted socket.
        return path == null ? null : new LocalSocketAddress(path, LocalSocketAddress.Namespace.FILESYSTEM);
    }

    @Implementation
    protected void close() {
        if (fd != null) {
            String path = BOUND.remove(fd);
            // Only a socket that listened removes its listener and queues the marker. remove(path,
            // this) leaves the entry alone if another socket now holds it.
            if (path != null && connections != null) {
                LISTENING.remove(path, this);
                connections.add(CLOSED);
            }
        }
        // The pipes are shared with the peer, so closing them ends both sides. Reads drain what is
        // buffered and then get -1, and writes fail.
        for (Pipe pipe : new Pipe[] {in, out}) {
            if (pipe != null) {
                pipe.close();
            }
        }
    }

    /** One direction of a connection: what is written is read at the other end, which reads the end once either end closes. */
    private static final class Pipe {
        /**
         * A ring buffer: start is the index of the oldest unread byte and length the count of
         * unread bytes. The next byte written goes to (start + length) % 65536.
         */
        private final byte[] buffer = new byte[65536];
        private int start;
        private int length;
        private boolean closed;

        final InputStream input = new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                // The byte is masked to 0..255 so that 0xff is not mistaken for the -1 end marker.
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] target, int offset, int count) throws IOException {
                synchronized (Pipe.this) {
                    // A read waits only while the pipe is empty and open. After close, bytes still
                    // buffered are returned before -1.
                    while (length == 0 && !closed) {
                        try {
                            Pipe.this.wait();
                        } catch (InterruptedException e) {
                            throw new InterruptedIOException();
                        }
                    }
                    if (length == 0) {
                        return -1;
                    }
                    // A read stops at the end of the array, so data that wraps takes two reads.
                    // Example: start 65530 and length 10 give at most 6 bytes first, and start
                    // then wraps to 0.
                    int read = Math.min(count, Math.min(length, buffer.length - start));
                    System.arraycopy(buffer, start, target, offset, read);
                    start = (start + read) % buffer.length;
                    length -= read;
                    // Wakes writers waiting for free space.
                    Pipe.this.notifyAll();
                    return read;
                }
            }
        };

        final OutputStream output = new OutputStream() {
            @Override
            public void write(int value) throws IOException {
                write(new byte[] {(byte) value}, 0, 1);
            }

            @Override
            public void write(byte[] source, int offset, int count) throws IOException {
                synchronized (Pipe.this) {
                    // Bytes go in one at a time, waiting whenever the buffer is full. wait
                    // releases the lock, so a write larger than the buffer can still finish as a
                    // reader drains it.
                    for (int index = 0; index < count; index++) {
                        while (length == buffer.length && !closed) {
                            try {
                                Pipe.this.wait();
                            } catch (InterruptedException e) {
                                throw new InterruptedIOException();
                            }
                        }
                        // Writing to a closed pipe fails even when there is room. Bytes already
                        // copied stay readable.
                        if (closed) {
                            throw new IOException("Broken pipe");
                        }
                        buffer[(start + length) % buffer.length] = source[offset + index];
                        length++;
                    }
                    Pipe.this.notifyAll();
                }
            }
        };

        /**
         * Takes the same lock as the streams, so threads blocked in read or write see the flag
         * once they are woken.
         */
        synchronized void close() {
            closed = true;
            notifyAll();
        }
    }
}
