// Stand-in for the image loader's request priority (obfuscated as com.a.a.g_2).
package com.a.a;

public enum g_2 {
    HIGH
}
