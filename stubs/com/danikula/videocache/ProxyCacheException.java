// Stand-in for AndroidVideoCache's ProxyCacheException (com.danikula.videocache): the error its cache
// sources throw.
package com.danikula.videocache;

public class ProxyCacheException extends Exception {
    public ProxyCacheException(String message) {
        super(message);
    }
}
