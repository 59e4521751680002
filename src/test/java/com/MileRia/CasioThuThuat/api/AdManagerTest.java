package com.MileRia.CasioThuThuat.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.MileRia.CasioThuThuat.Casio_SplashScreen_W;
import com.MileRia.CasioThuThuat.Phone;
import com.MileRia.CasioThuThuat.model.AdItem;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final long MINUTE = 60000;

    private SharedPreferences prefs;
    private final int[] wentOn = new int[1];
    private final AdManager.OnAdClosedListener goOn = new AdManager.OnAdClosedListener() {
        @Override
        public void onClosed() {
            wentOn[0]++;
        }
    };

    /** The ad config of a one-minute interval, and an ad handed in, which loads at once. */
    @Before
    public void initWithAnAd() {
        AdItem[] items = new Gson().fromJson("[{\"idquangcao\":\"app\"},{\"idquangcao\":\"banner\"},"
                + "{\"idquangcao\":\"interstitial\"},{\"idquangcao\":\"" + MINUTE + "\"}]", AdItem[].class);
        Casio_SplashScreen_W.banners = new ArrayList<>(Arrays.asList(items));
        InterstitialAd.handIn();
        AdManager.getInstance().init(Phone.app());
        prefs = Phone.app().getSharedPreferences("MyData", Context.MODE_PRIVATE);
    }

    @Test
    public void aLoadedAdPastTheIntervalIsShownTimedAndTheUserGoesOnWhenItCloses() {
        long before = System.currentTimeMillis();
        AdManager.getInstance().show(goOn);

        assertEquals(1, wentOn[0]);
        assertTrue(prefs.getLong("lastTimeShowInterstitial", 0) >= before);
    }

    @Test
    public void withinTheIntervalNoAdIsShownAndTheUserGoesOnAtOnce() {
        long last = System.currentTimeMillis() - MINUTE / 2;
        prefs.edit().putLong("lastTimeShowInterstitial", last).commit();

        AdManager.getInstance().show(goOn);

        assertEquals(1, wentOn[0]);
        assertEquals(last, prefs.getLong("lastTimeShowInterstitial", 0));
    }
}
