package com.MileRia.CasioThuThuat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Casio_SplashScreen_W launch(NetworkInfo.State state) {
        Phone.setNetwork(state);
        return Robolectric.buildActivity(Casio_SplashScreen_W.class).setup().get();
    }

    @Test
    public void connectedStartResetsTheAdClockAndOpensTheMainMenuAfterSixSeconds() {
        SharedPreferences prefs = Phone.app().getSharedPreferences("MyData", Context.MODE_PRIVATE);
        prefs.edit().putLong("lastTimeShowInterstitial", 123L).commit();

        Casio_SplashScreen_W splash = launch(NetworkInfo.State.CONNECTED);
        assertEquals(0L, prefs.getLong("lastTimeShowInterstitial", -1));
        assertEquals(Phone.app().getPackageName(), Casio_SplashScreen_W.packageName);

        Phone.idle(5);
        assertNull(shadowOf(Phone.app()).peekNextStartedActivity());
        Phone.idle(1);
        Phone.open(CSActivityMainCasio.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disconnectedStartOpensTheMainMenuAtOnceAfterTheSplash() {
        Casio_SplashScreen_W splash = launch(NetworkInfo.State.DISCONNECTED);

        Phone.idle(3);
        Phone.open(CSActivityMainCasio.class);
        assertTrue(splash.isFinishing());
    }
}
