package socketio;

import io.socket.client.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Factory to get a Socket instance.
 */
public class SocketFactory {
    private SocketFactory() {
    }

    /**
     * Messages are built only when FINE logging is enabled.
     */
    private static final Logger LOGGER = Logger.getLogger(SocketFactory.class.getName());

    /**
     * A cache of Engine objects keyed by the id of the parsed address.
     */
    private final static ConcurrentHashMap<String, Engine> managerCache = new ConcurrentHashMap<>();

    public static int maxPerHost = 5;

    /**
     * Options to specify specific requirements for the Socket.
     */
    public static class SocketOptions extends Engine.EngineOptions {
        /**
         * Whether the multiplexing of namespaces is allowed. Setting it to false always creates a
         * new Engine instance.
         */
        public boolean multiplex = true;

        /**
         * Whether a new Engine instance should be created even if there is one in cache.
         */
        public boolean forceNew;
    }

    /**
     * Gets a Socket instance for a given address and set of options.
     *
     * @param uri     the address to connect to.
     * @param options the options for connection.
     * @return an instance of the Socket.
     * @throws URISyntaxException if the address is not a valid URI.
     */
    public static Socket open(String uri, SocketOptions options) throws URISyntaxException {
        // Throws before any Engine is created when the string is not a valid URI.
        return openUri(new URI(uri), options);
    }

    /**
     * Gets a Socket instance for a given address and set of options.
     *
     * @param uri     the address to connect to.
     * @param options the options for connection.
     * @return an instance of the Socket.
     */
    public static Socket openUri(URI uri, SocketOptions options) {
        if (options == null) {
            // A null options gives defaults: multiplexing on, forceNew off.
            options = new SocketOptions();
        }

        // parse the url
        UrlParser.ParsedUrl parsedUrl = UrlParser.parse(uri);
        URI source = parsedUrl.uri;
        String id = parsedUrl.id;

        ConcurrentHashMap<String, Engine> cache = managerCache;
        // The URI path is the namespace; a cached Engine that already serves this path is not
        // reused for it.
        boolean sameNamespace = cache.containsKey(id) && cache.get(id).namespaces.containsKey(source.getPath());
        // For example, a second open of the same address and path builds a new Engine, while
        // another path on that address shares the cached one.
        boolean newConnection = options.forceNew || !options.multiplex || sameNamespace;

        // try to fetch the query
        String query = source.getQuery();
        // The URI's query is used only when options has none or an empty one; the passed options
        // object is changed, so reusing it carries this query into later calls.
        if (query != null && !((options.query != null) && !options.query.isEmpty())) {
            options.query = query;
        }

        Engine engine;
        if (newConnection) {
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine(String.format("ignoring socket cache for %s", source));
            }
            engine = new Engine(source, options);
        } else {
            if (!cache.containsKey(id)) {
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.fine(String.format("new io instance for %s", source));
                }
                // If another thread stored an Engine first, putIfAbsent keeps that one and get
                // below returns it.
                cache.putIfAbsent(id, new Engine(source, options));
            }
            engine = cache.get(id);
        }

        return engine.socket(source.getPath(), options);
    }
}
