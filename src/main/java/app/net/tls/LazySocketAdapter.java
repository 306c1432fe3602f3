/*
 * Wraps a SocketAdapterFactory so that the real SocketAdapter is built only when a socket first
 * matches. Reading the selected protocol and configuring protocols both go through selectDelegate,
 * which caches one delegate under this object's lock. That delegate is then reused for every later
 * socket, matching or not. Until a match occurs, both operations do nothing, and
 * getSelectedProtocol returns null.
 */
package app.net.tls;

import okhttp3.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazySocketAdapter implements SocketAdapter {

    private final SocketAdapterFactory socketAdapterFactory;

    /**
     * Stays null until a socket matches; it is read and written only inside the synchronized
     * selectDelegate.
     */
    private SocketAdapter delegate;

    // Creates the delegate for the first matching socket and reuses it afterwards.
    private synchronized SocketAdapter selectDelegate(SSLSocket sslSocket) {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketAdapterFactory.createAdapter(sslSocket);
        }

        return this.delegate;
    }

    public LazySocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        super();
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        // Asks the factory directly and does not create or touch the cached delegate.
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public boolean supportsAlpn() {
        // Reports ALPN support without consulting the factory or the delegate.
        return true;
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter adapter = this.selectDelegate(sslSocket);
        return adapter == null ? null : adapter.getSelectedProtocol(sslSocket);
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String protocol, List<? extends Protocol> protocols) {
        SocketAdapter adapter = this.selectDelegate(sslSocket);
        if (adapter != null) {
            adapter.configureProtocols(sslSocket, protocol, protocols);
        }
    }

    public interface SocketAdapterFactory {

        boolean matchesSocket(SSLSocket sslSocket);

        SocketAdapter createAdapter(SSLSocket sslSocket);
    }
}
