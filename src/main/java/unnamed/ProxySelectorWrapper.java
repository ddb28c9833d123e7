/*
 * Wraps the JVM-wide default ProxySelector so that connections to one host and port go direct,
 * while all other URIs keep the previous selector's choice. install makes the wrapper the new
 * default.
 */
package unnamed;

import java.util.Objects;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class ProxySelectorWrapper extends ProxySelector {

    public final static List<Proxy> NO_PROXY_LIST = Collections.singletonList(Proxy.NO_PROXY);
    public final ProxySelector delegate;
    public final String host;
    public final int port;

    public ProxySelectorWrapper(ProxySelector delegate, String host, int port) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
        Objects.requireNonNull(host);
        this.host = host;
        this.port = port;
    }

    public static void install(String host, int port) {
        // The current default is read before setDefault so the wrapper delegates to it. Calling
        // install again nests a second wrapper around the first.
        final ProxySelector defaultProxySelector = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelectorWrapper(defaultProxySelector, host, port));
    }

    @Override
    public List<Proxy> select(final URI uri) {
        return host.equals(uri.getHost()) && port == uri.getPort() ? NO_PROXY_LIST : delegate.select(uri);
    }

    @Override
    public void connectFailed(final URI uri, final SocketAddress sa, final IOException e) {
        delegate.connectFailed(uri, sa, e);
    }
}
