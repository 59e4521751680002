// Stand-in for Google's AdMob SDK (com.google.android.gms.ads), which is not served here.
package com.google.android.gms.ads;

/** Told what happens to an ad; every event does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
