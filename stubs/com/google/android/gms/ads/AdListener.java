// Stand-in for AdMob's AdListener: the name the splash gives the listener a_2.
package com.google.android.gms.ads;

public class AdListener extends a_2 {
}
