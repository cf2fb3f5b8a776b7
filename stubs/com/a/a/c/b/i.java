// Stand-in for the image loader's disk cache strategy (obfuscated as com.a.a.c.b.i); the stand-in caches nothing.
package com.a.a.c.b;

public final class i {
    public static final i a = new i();
}
