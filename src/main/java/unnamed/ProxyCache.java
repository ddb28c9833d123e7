/*
 * Declares a seekable byte source of known length; every operation may throw ProxyCacheException.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

interface CacheSource {

    int read(byte[] buffer) throws ProxyCacheException;

    void seek(long io) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    long length() throws ProxyCacheException;
}
