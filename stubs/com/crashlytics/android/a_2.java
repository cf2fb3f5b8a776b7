// Stand-in for the crash-reporting kit (obfuscated as com.crashlytics.android.a_2).
package com.crashlytics.android;

public class a_2 {
}
