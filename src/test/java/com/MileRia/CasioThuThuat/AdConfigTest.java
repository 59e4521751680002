package com.MileRia.CasioThuThuat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasioGiaiLyCasio;
import com.MileRia.CasioThuThuat.CasioActivityReadND.CSManHinhNDCasio;
import com.MileRia.CasioThuThuat.api.ApiFactory;
import com.google.android.gms.ads.AdView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server.start();
        ReflectionHelpers.setStaticField(ApiFactory.class, "baseUrl", server.url("/TK3/").toString());
        Casio_SplashScreen_W.banners = new ArrayList<>();
    }

    @After
    public void stopTheServer() throws Exception {
        server.shutdown();
    }

    /** Opens the splash, waits for its request to be answered, and goes on to the main menu. */
    private CSActivityMainCasio startWithAnswer(MockResponse answer) throws Exception {
        server.enqueue(answer);
        Phone.setNetwork(android.net.NetworkInfo.State.CONNECTED);
        Robolectric.buildActivity(Casio_SplashScreen_W.class).setup();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET /TK3/BG_Casio.php HTTP/1.1", request.getRequestLine());
        for (int i = 0; i < 100 && Casio_SplashScreen_W.banners.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Phone.idle(6);
        return Phone.open(CSActivityMainCasio.class);
    }

    @Test
    public void theServersListFillsTheBannersAndTheScreensAskForBannerUnitOne() throws Exception {
        CSActivityMainCasio menu = startWithAnswer(new MockResponse().setBody(
                "[{\"idquangcao\":\"app-id\"},{\"idquangcao\":\"banner-unit\"},"
                        + "{\"idquangcao\":\"interstitial-unit\"},{\"idquangcao\":\"60000\"}]"));

        assertEquals(4, Casio_SplashScreen_W.banners.size());
        assertEquals("interstitial-unit", Casio_SplashScreen_W.banners.get(2).getAdId());
        assertBannerUnitOne(menu);
        menu.findViewById(R.id.h3).performClick();
        CSCasioGiaiLyCasio topic = Phone.open(CSCasioGiaiLyCasio.class);
        assertBannerUnitOne(topic);
        RecyclerView list = topic.findViewById(R.id.RVcacchuongsach);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertBannerUnitOne(Phone.open(CSManHinhNDCasio.class));
    }

    private void assertBannerUnitOne(Activity screen) {
        LinearLayout adContainer = screen.findViewById(R.id.layoutquangcaomain);
        assertEquals("banner-unit", ((AdView) adContainer.getChildAt(0)).getAdUnitId());
        assertEquals(View.GONE, adContainer.getVisibility());
    }

    @Test
    public void aServerErrorLeavesNoBannersAndTheAppStillReachesTheMainMenu() throws Exception {
        CSActivityMainCasio menu = startWithAnswer(new MockResponse().setResponseCode(500));

        assertTrue(Casio_SplashScreen_W.banners.isEmpty());
        assertEquals(0, ((LinearLayout) menu.findViewById(R.id.layoutquangcaomain)).getChildCount());
    }
}
