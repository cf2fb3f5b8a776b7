// Stand-in for the image loader's downsample strategy (obfuscated as com.a.a.c.d.a.j); the stand-in shows images as fetched.
package com.a.a.c.d.a;

public final class j {
    public static final j b = new j();
}
