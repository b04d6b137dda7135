// Stand-in for the VPN SDK's protected socket factory: each socket it makes is kept out of the VPN tunnel, and its descriptor is kept until the pool is cleared.
package network;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

import client.SocketProtector;
import logging.Logger2;

public class DescriptorPool extends SocketFactory {
    public static final Logger2 LOGGER = new Logger2("DescriptorPool");

    public final SocketProtector protector;
    public final List<ParcelFileDescriptor> descriptors = new ArrayList<>();

    public DescriptorPool(SocketProtector protector) {
        this.protector = protector;
    }

    @Override
    public Socket createSocket() throws IOException {
        Socket socket = new Socket();
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.fromSocket(socket);
        synchronized (descriptors) {
            descriptors.add(descriptor);
        }
        if (!protector.protect(descriptor)) {
            throw new IOException("socket could not be protected");
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = createSocket();
        socket.connect(new java.net.InetSocketAddress(host, port));
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = createSocket();
        socket.bind(new java.net.InetSocketAddress(localHost, localPort));
        socket.connect(new java.net.InetSocketAddress(host, port));
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = createSocket();
        socket.connect(new java.net.InetSocketAddress(host, port));
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = createSocket();
        socket.bind(new java.net.InetSocketAddress(localAddress, localPort));
        socket.connect(new java.net.InetSocketAddress(address, port));
        return socket;
    }
}
