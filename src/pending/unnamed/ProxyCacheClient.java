/*
 * Serves proxy requests for one URL and shares one cache proxy among concurrent requests. Each
 * processRequest creates the proxy on demand, counts itself as a client, serves the socket outside
 * the lock and then releases. The last release calls m on the proxy and clears the field, so the
 * next request builds a fresh one. Cache progress from the proxy is reposted to the main thread
 * and fanned out to the registered listeners.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyCacheClient {
    /**
     * Number of requests currently being served; it changes together with httpProxy under this
     * object's lock.
     */
    public final AtomicInteger clientCount = new AtomicInteger(0);
    public final ProxyConfig config;
    /**
     * Volatile so a value written under the lock is seen by other threads; it is null before the
     * first request and again after the last client leaves.
     */
    public volatile HttpProxyCache httpProxy;
    public final String url;
    public final CacheListener uiListener;

    public ProxyCacheClient(String url, ProxyConfig config) {
        this.url = Preconditions2.d(url);
        this.config = Preconditions2.d(config);
        // Field initializers run before the constructor body regardless of where they appear, so
        // listeners is already set when it is handed over here.
        this.uiListener = new MainThreadListener(url, listeners);
    }

    public final List<CacheListener> listeners = new CopyOnWriteArrayList<CacheListener>();

    public final synchronized void release() {
        int left = clientCount.decrementAndGet();
        // Example: two overlapping requests raise the count to 2; the first release drops it to 1
        // and keeps the proxy, and the second drops it to 0 and discards it.
        if (left <= 0) {
            httpProxy.m();
            httpProxy = null;
        }
    }

    public int getClientCount() {
        return clientCount.get();
    }

    public final HttpProxyCache createHttpProxy() throws ProxyCacheException {
        HttpUrlSource httpUrlSource = new HttpUrlSource(url, config.d, config.e);
        FileCache fileCache = new FileCache(config.a(url), config.c);
        HttpProxyCache httpProxyCache = new HttpProxyCache(httpUrlSource, fileCache);
        httpProxyCache.t(uiListener);
        return httpProxyCache;
    }

    public final synchronized void ensureProxy() throws ProxyCacheException {
        httpProxy = httpProxy == null ? createHttpProxy() : httpProxy;
    }

    public void processRequest(HttpRequest request, Socket socket) throws ProxyCacheException, IOException {
        HttpProxyCache proxy;
        // Creation and the increment share one locked block, so a concurrent release cannot
        // discard the proxy between them; the local copy keeps serving even if the field is later
        // cleared.
        synchronized (this) {
            ensureProxy();
            clientCount.incrementAndGet();
            proxy = httpProxy;
        }
        try {
            proxy.s(request, socket);
        } finally {
            // The finally block pairs every successful increment with a release, even when serving
            // throws.
            release();
        }
    }

    /**
     * Moves cache progress callbacks, from whatever thread calls them, onto the main looper.
     */
    public static final class MainThreadListener extends Handler implements CacheListener {
        public final List<CacheListener> listeners;
        public final String url;

        public MainThreadListener(String url, List<CacheListener> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = cacheFile;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            // Iterating the copy-on-write list tolerates listeners being added or removed during
            // dispatch.
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((CacheListener) it.next()).onCacheAvailable((File) msg.obj, this.url, msg.arg1);
            }
        }
    }
}
