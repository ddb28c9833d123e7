package com.velvora.goat.view;

import unnamed.jt0;
import unnamed.lo;

public final class PlayerCallback extends lo {
    @Override
    public void l(String url, Object... objects) {
        jt0.r().n(true);
    }
}
