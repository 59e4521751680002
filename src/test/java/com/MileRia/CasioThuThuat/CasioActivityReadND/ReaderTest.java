package com.MileRia.CasioThuThuat.CasioActivityReadND;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasio23ToanCasio;
import com.MileRia.CasioThuThuat.Phone;
import com.MileRia.CasioThuThuat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /** The reader opened as a user opens it: the 23-techniques topic, chapter "4. Công cụ SOLVE", page 2. */
    private CSManHinhNDCasio openFromTheList() {
        Phone.startApp().findViewById(R.id.h1).performClick();
        RecyclerView list = Phone.open(CSCasio23ToanCasio.class).findViewById(R.id.RVcacchuongsach);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        return Phone.open(CSManHinhNDCasio.class);
    }

    private CSManHinhNDCasio open(int codeTab, int numPage) {
        Intent intent = new Intent(Phone.app(), CSManHinhNDCasio.class)
                .putExtra("numpage", numPage).putExtra("codetab", codeTab);
        return Robolectric.buildActivity(CSManHinhNDCasio.class, intent).setup().get();
    }

    @Test
    public void opensTheTabsBookAtThePageHidesTheProgressBarAndShowsTheTipForEightSeconds() {
        CSManHinhNDCasio reader = openFromTheList();

        assertEquals("Casio_23KyThuat", reader.pdfName);
        assertEquals(1, reader.pageNumber);
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.load).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.meo).getVisibility());
        Phone.idle(8);
        assertEquals(View.GONE, reader.findViewById(R.id.meo).getVisibility());
    }

    @Test
    public void eachTabOpensItsOwnBookAndTabsThreeAndFiveKeepThePageNumber() {
        String[] books = {"Casio_VatLy", "Casio_23KyThuat", "Casio_GiaiDe", "Casio_DangToan", "Casio_GiaiToan"};
        int[] pages = {9, 9, 10, 9, 10};
        for (int tab = 1; tab <= 5; tab++) {
            CSManHinhNDCasio reader = open(tab, 10);
            assertEquals(books[tab - 1], reader.pdfName);
            assertEquals(pages[tab - 1], reader.pageNumber);
            assertEquals(View.INVISIBLE, reader.findViewById(R.id.load).getVisibility());
        }
    }

    @Test
    public void aBookThatIsNotThereNeverLoads() {
        CSManHinhNDCasio reader = open(-1, 10);
        Phone.idle(1);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.load).getVisibility());
    }

    @Test
    public void shareSavesTheScreenAndSendsItThroughTheFileProvider() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CSManHinhNDCasio reader = openFromTheList();

        reader.findViewById(R.id.button_share).performClick();

        File saved = new File(Phone.app().getExternalFilesDir(null), "COTUONG/screen.jpg");
        assertTrue(saved.length() > 0);
        Intent sent = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals(Uri.parse("content://com.MileRia.CasioThuThuat.fileprovider/external_files/COTUONG/screen.jpg"),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aGrantedStoragePermissionWithCode112SharesAgain() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CSManHinhNDCasio reader = openFromTheList();
        int[] granted = {PackageManager.PERMISSION_GRANTED};

        reader.onRequestPermissionsResult(111, new String[1], granted);
        reader.onRequestPermissionsResult(112, new String[1], new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());

        reader.onRequestPermissionsResult(112, new String[1], granted);
        assertEquals(Intent.ACTION_SEND, shadowOf(Phone.app()).getNextStartedActivity().getAction());
    }
}
