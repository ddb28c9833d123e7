// Stand-in for Modoo's login callback (com.we.modoo.callback.LoginCallback).
package com.we.modoo.callback;

public interface LoginCallback {
    void loginSuccess(String code);

    void loginFailed(String msg);

    void loginCancel(String msg);
}
