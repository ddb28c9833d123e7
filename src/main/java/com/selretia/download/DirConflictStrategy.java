/*
 * Lists four named strategies for a download directory conflict, with no logic attached.
 */
package com.selretia.download;

/** 下载目录冲突策略 */
public enum DirConflictStrategy {
    DELETE, CREATE, USE_OLD, FAIL
}
