/*
 * SSLSocketFactory decorator that lets the wrapped factory create every socket, then limits each
 * SSLSocket it returns to TLSv1.1 and TLSv1.2 through setEnabledProtocols. Cipher suite queries
 * pass straight through, so only the enabled protocol list differs from the delegate.
 */
package com.ralvadex.dm.lib.commons.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {

    private final static String[] PROTOCOLS = new String[]{"TLSv1.1", "TLSv1.2"};

    private final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Sockets that are not SSLSockets are returned unchanged; setEnabledProtocols throws
     * IllegalArgumentException if the socket does not support either protocol.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(PROTOCOLS);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        final Socket socket = delegate.createSocket(s, host, port, autoClose);
        return enableTls(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        final Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        final Socket socket = delegate.createSocket(host, port, localHost, localPort);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        final Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        final Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        return enableTls(socket);
    }

}
