// Stand-in for Google's AdMob SDK (com.google.android.gms.ads), which is not served here.
package com.google.android.gms.ads;

import android.content.Context;

/** There is no ad server to register with, so initialising does nothing. */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
