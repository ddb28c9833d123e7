/*
 * Defines the unchecked, message-only base class that the cancel, network and unknown exceptions
 * extend.
 */
package com.selretia.download.exceptions;

/** 下载时发生的异常 */
public class DownloadException extends RuntimeException {
    public DownloadException(String msg) {
        super(msg);
    }
}
