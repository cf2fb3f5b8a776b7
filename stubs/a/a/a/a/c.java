// Stand-in for the crash-reporting framework's entry point (obfuscated as a.a.a.a.c): keeps the kits it is started with; no report leaves the device here.
package a.a.a.a;

import android.content.Context;

import com.crashlytics.android.a_2;

public final class c {
    public static a_2[] kits;

    public static void a(Context context, a_2... kits) {
        c.kits = kits;
    }
}
