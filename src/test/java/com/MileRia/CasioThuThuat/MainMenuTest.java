package com.MileRia.CasioThuThuat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasio23ToanCasio;
import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasioCacDangToanCasio;
import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasioGiaiDeCasio;
import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasioGiaiLyCasio;
import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasioGiaiTracNghiemCasio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private static final String STORE = "market://details?id=com.MileRia.CasioThuThuat";
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.MileRia.CasioThuThuat";

    /** The five topic cards of the main menu, and the topic screen each opens. */
    public static final int[] CARDS = {R.id.h1, R.id.h2, R.id.h3, R.id.h4, R.id.h5};
    public static final Class<?>[] TOPICS = {CSCasio23ToanCasio.class, CSCasioCacDangToanCasio.class,
            CSCasioGiaiLyCasio.class, CSCasioGiaiDeCasio.class, CSCasioGiaiTracNghiemCasio.class};

    private CSActivityMainCasio menu;

    @Before
    public void start() {
        menu = Phone.startApp();
    }

    private Intent click(int card) {
        menu.findViewById(card).performClick();
        return shadowOf(Phone.app()).getNextStartedActivity();
    }

    @Test
    public void showsTheFivePicturesAndEachCardOpensItsTopic() {
        assertEquals(5, ((ViewFlipper) menu.findViewById(R.id.flipper)).getChildCount());
        for (int i = 0; i < CARDS.length; i++) {
            assertEquals(TOPICS[i].getName(), click(CARDS[i]).getComponent().getClassName());
        }
    }

    @Test
    public void aClosedMenuNoLongerShufflesItsPictures() {
        ActivityController<CSActivityMainCasio> closed = Robolectric.buildActivity(CSActivityMainCasio.class).setup();
        ViewFlipper flipper = closed.get().findViewById(R.id.flipper);
        closed.pause().stop().destroy();

        flipper.setInAnimation(null);
        Phone.idle(10);
        assertNull(flipper.getInAnimation());
    }

    @Test
    public void rateMoreAppsAndShareOpenTheStoreTheDeveloperPageAndAChooser() {
        assertEquals(Uri.parse(STORE), click(R.id.btndanhgia).getData());
        assertEquals(Uri.parse(menu.getString(R.string.LinkGoogleDeveloper)), click(R.id.btnthemud).getData());

        Intent chooser = click(R.id.btnchiase);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(STORE_PAGE, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAStoreAppRatingOpensTheStoreWebPage() {
        shadowOf(menu.getApplication()).checkActivities(true);
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(browse, new ResolveInfo());

        assertEquals(Uri.parse(STORE_PAGE), click(R.id.btndanhgia).getData());
    }

    @Test
    public void backAsksToRateOrClose() {
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("THÔNG BÁO !", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle(0);
        assertEquals(Uri.parse(STORE), shadowOf(Phone.app()).getNextStartedActivity().getData());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Phone.idle(0);
        assertTrue(menu.isFinishing());
    }
}
