// Stand-in for RichOX's init callback (com.richox.base.InitCallback).
package com.richox.base;

public interface InitCallback {
    void onSuccess();

    void onFailed(int code, String msg);
}
