package com.lannotra.browser;

import g.f.a.o.c;
import g.f.a.t.a;

/**
 * Application-level Glide module.
 */
@c
public class SampleGlideModule extends a {
    /**
     * The only override, and it returns false on every call.
     */
    @Override
    public boolean c() {
        return false;
    }
}
