// Stand-in for the image loader's transformation (obfuscated as com.a.a.c.d.a.g); the stand-in shows images as fetched.
package com.a.a.c.d.a;

public final class g {
}
