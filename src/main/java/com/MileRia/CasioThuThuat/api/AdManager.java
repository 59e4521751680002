/*
 * A singleton that loads one Mobile Ads interstitial and places it in front of the actions passed
 * to show. When an ad is loaded and at least intervalMillis have passed since the last showing
 * saved in SharedPreferences, show plays the ad and runs the listener once it closes; otherwise it
 * runs the listener at once. init must run before show, because show reads prefs and
 * intervalMillis, which only init sets. The ids come from banner list entries 0, 2 and 3.
 */
package com.MileRia.CasioThuThuat.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.MileRia.CasioThuThuat.Casio_SplashScreen_W;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdManager {

    private static AdManager instance;
    private OnAdClosedListener closeListener;
    private boolean shown = false;

    private String appId;
    private String interstitialId;
    private Long intervalMillis;

    private InterstitialAd interstitial;
    private SharedPreferences prefs;

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private boolean isInterstitialReady() {
        return interstitial != null && interstitial.isLoaded();
    }

    /**
     * Does nothing while a request is loading or an ad is already loaded, so repeated calls never
     * start duplicate requests.
     */
    private void loadInterstitial() {
        if (interstitial != null && !interstitial.isLoading() && !interstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }

    public void init(Context context) {

        // Entry 3 is parsed as the minimum gap in milliseconds; with fewer than four entries the
        // ids are set empty and intervalMillis is left unset.
        if (Casio_SplashScreen_W.banners.size() > 3) {

            appId = Casio_SplashScreen_W.banners.get(0).getAdId();
            interstitialId = Casio_SplashScreen_W.banners.get(2).getAdId();
            intervalMillis = Long.valueOf(Casio_SplashScreen_W.banners.get(3).getAdId());

        } else {

            appId = "";
            interstitialId = "";
        }
        MobileAds.initialize(context, appId);


        interstitial = new InterstitialAd(context);
        prefs = context.getSharedPreferences("MyData", Context.MODE_PRIVATE);

        interstitial.setAdUnitId(interstitialId);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                // Runs the pending action first, then starts loading the next interstitial.
                super.onAdClosed();
                if (closeListener != null) {
                    closeListener.onClosed();
                }
                loadInterstitial();

            }
        });
        loadInterstitial();
    }

    /**
     * Suppose intervalMillis is 60000 and the last showing was at time T. A call at T+30000 runs
     * the listener at once, while a call at T+61000 shows the ad and saves T+61000. With no saved
     * time, last is 0, so the first loaded ad is shown.
     */
    public void show(OnAdClosedListener listener) {

        long now = System.currentTimeMillis();
        long last = prefs.getLong("lastTimeShowInterstitial", 0);

        if (isInterstitialReady() && (now - last >= intervalMillis)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("lastTimeShowInterstitial", now);
            // commit writes synchronously, so the new timestamp is stored before the ad appears.
            editor.commit();

            shown = false;
            // Only the most recent listener is kept, and it runs when this ad closes.
            closeListener = listener;
            interstitial.show();
        } else {
            loadInterstitial();
            listener.onClosed();
        }
    }

    public interface OnAdClosedListener {
        void onClosed();
    }
}
