package okhttp3.internal.platform.android;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Adapter for configuring TLS extensions on the sockets it supports.
 */
public interface SocketAdapter {

    boolean matchesSocket(SSLSocket sslSocket);

    boolean isSupported();

    /**
     * list is declared with ? extends Protocol, so lists of any Protocol subtype are accepted.
     */
    void configureTlsExtensions(SSLSocket sslSocket, String str, List<? extends Protocol> list);

    String getSelectedProtocol(SSLSocket sslSocket);
}
