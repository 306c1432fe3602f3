package socketio;

import io.socket.client.Manager;
import io.socket.client.Socket;
import java.net.URI;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A socket.io-client Manager that also keeps, by namespace, the sockets it has handed out, so that
 * SocketFactory can tell whether it already serves a namespace.
 */
public class Engine extends Manager {
    /**
     * Options of the connection: socket.io-client's manager options.
     */
    public static class EngineOptions extends Manager.Options {
    }

    final ConcurrentHashMap<String, Socket> namespaces = new ConcurrentHashMap<>();

    public Engine(URI uri, EngineOptions options) {
        super(uri, options);
    }

    @Override
    public Socket socket(String nsp, Manager.Options opts) {
        Socket socket = super.socket(nsp, opts);
        namespaces.put(nsp, socket);
        return socket;
    }
}
