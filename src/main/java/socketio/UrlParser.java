package socketio;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Splits a socket address into the address to connect to (its path, the namespace, is "/" when it has none)
 * and the id of the connection it can share: scheme, host and port.
 */
final class UrlParser {
    private UrlParser() {
    }

    static final class ParsedUrl {
        final URI uri;
        final String id;

        ParsedUrl(URI uri, String id) {
            this.uri = uri;
            this.id = id;
        }
    }

    static ParsedUrl parse(URI uri) {
        String scheme = uri.getScheme() == null ? "https" : uri.getScheme();
        int port = uri.getPort();
        if (port == -1) {
            port = "http".equals(scheme) || "ws".equals(scheme) ? 80 : 443;
        }
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        try {
            URI source = new URI(scheme, uri.getUserInfo(), uri.getHost(), uri.getPort(), path,
                    uri.getQuery(), uri.getFragment());
            return new ParsedUrl(source, scheme + "://" + uri.getHost() + ":" + port);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
