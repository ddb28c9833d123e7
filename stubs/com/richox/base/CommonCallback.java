// Stand-in for RichOX's result callback (com.richox.base.CommonCallback). A Java interface, so Kotlin
// overrides may take T or T?.
package com.richox.base;

public interface CommonCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String msg);
}
