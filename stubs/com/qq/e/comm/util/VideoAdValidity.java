// Stand-in for Tencent GDT's video ad validity.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID, NONE_CACHE, OVERDUE, SHOWED
}
