// Stand-in for the image loader's request options (obfuscated as com.a.a.g.e): h is the
// placeholder drawable and f the error drawable; v marks options that must be copied before a change.
package com.a.a.g;

import android.graphics.drawable.Drawable;

import com.a.a.c.b.i;
import com.a.a.c.d.a.g;
import com.a.a.c.d.a.j;
import com.a.a.g_2;

public class e implements Cloneable {
    public boolean v;
    public int a;
    public int h;
    public Drawable g;
    public int f;
    public Drawable e;

    public e c() {
        try {
            e copy = (e) clone();
            copy.v = false;
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    public e f() {
        return this;
    }

    public e a(j strategy) {
        return this;
    }

    public e a(g transformation, boolean optional) {
        return this;
    }

    public e b(i strategy) {
        return this;
    }

    public e a(g_2 priority) {
        return this;
    }
}
