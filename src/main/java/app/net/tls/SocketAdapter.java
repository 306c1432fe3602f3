/*
 * Contract for adapters that report whether they handle an SSLSocket and that read or set its
 * negotiated application protocols.
 */
package app.net.tls;

import okhttp3.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {

    boolean isSupported(SSLSocket sslSocket);

    boolean supportsAlpn();

    String getSelectedProtocol(SSLSocket sslSocket);

    void configureProtocols(SSLSocket sslSocket, String protocol, List<? extends Protocol> protocols);
}
