// Stand-in for Modoo's login types (com.we.modoo.core.LoginType).
package com.we.modoo.core;

public enum LoginType {
    Wechat
}
