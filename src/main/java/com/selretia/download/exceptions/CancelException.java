/*
 * Defines an unchecked download exception whose message is always "canceled".
 */
package com.selretia.download.exceptions;

/** 取消下载 */
public final class CancelException extends DownloadException {
    public CancelException() {
        super("canceled");
    }
}
