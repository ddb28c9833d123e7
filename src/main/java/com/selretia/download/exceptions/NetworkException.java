/*
 * Defines a final unchecked download exception that passes its given message to the base class.
 */
package com.selretia.download.exceptions;

public final class NetworkException extends DownloadException {
    public NetworkException(String msg) {
        super(msg);
    }
}
