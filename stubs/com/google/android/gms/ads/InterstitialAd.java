// Stand-in for Google's AdMob SDK (com.google.android.gms.ads), which is not served here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. There is no ad server here: a request loads an ad only when one has been
 * handed in with {@link #handIn()} (only tests do), and a shown ad counts as closed at once.
 */
public class InterstitialAd {

    private static int handedIn;

    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public static void handIn() {
        handedIn++;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (handedIn > 0) {
            handedIn--;
            loaded = true;
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
