package com.jalsavex.lib_core.network.interceptor;

import m.c0;
import m.g0.f.f;
import m.t;

/**
 * First interceptor of every client; it passes the request on unchanged.
 */
public class SafeGuardInterceptor implements t {
    @Override
    public c0 a(t.a chain) {
        f realChain = (f) chain;
        return realChain.b(realChain.f, realChain.b, realChain.c, realChain.d);
    }
}
