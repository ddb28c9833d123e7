/*
 * Defines a final unchecked download exception that passes its given message to the base class.
 */
package com.selretia.download.exceptions;

/** 未知异常 */
public final class UnknownException extends DownloadException {
    public UnknownException(String msg) {
        super(msg);
    }
}
