package com.MileRia.CasioThuThuat.CasioActivityMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.MileRia.CasioThuThuat.MainMenuTest.CARDS;
import static com.MileRia.CasioThuThuat.MainMenuTest.TOPICS;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.MileRia.CasioThuThuat.CasioActivityReadND.CSManHinhNDCasio;
import com.MileRia.CasioThuThuat.Phone;
import com.MileRia.CasioThuThuat.R;
import com.MileRia.CasioThuThuat.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicScreenTest {
    /** The first chapter row of a list, after the pictures and the first header; database row 3. */
    private static final int ROW = 2;

    private <T extends AppCompatActivity> T openTopic(int card, Class<T> topic) {
        Phone.startApp().findViewById(card).performClick();
        return Phone.open(topic);
    }

    private RecyclerView.ViewHolder row(AppCompatActivity topic, int position) {
        RecyclerView list = topic.findViewById(R.id.RVcacchuongsach);
        return list.findViewHolderForAdapterPosition(position);
    }

    private int favoriteInDatabase(String file, int id) {
        Cursor cursor = new DatabaseHelper(Phone.app(), file, null, 1)
                .query("SELECT GiaTriFavorite FROM DataCacChuong WHERE Id = " + id);
        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    private int heart(AppCompatActivity topic) {
        Phone.idle(0);
        ImageView love = row(topic, ROW).itemView.findViewById(R.id.love);
        return shadowOf(love.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachTopicShowsItsTitleAndListAndMakesOneFavouriteRowPerEntry() {
        String[] titles = {"23 Kỹ Thuật Casio Giải Toán", "Casio Giải Các Dạng Toán", "Casio Giải Nhanh Vật Lý",
                "Casio Giải Đề Thi Toán", "Casio Giải Nhanh Toán Học"};
        String[] files = {"23Toan.sqlite", "CacDangToan.sqlite", "GiaiLy.sqlite", "GiaiDe.sqlite", "GiaiTracNghiem.sqlite"};
        for (int i = 0; i < CARDS.length; i++) {
            AppCompatActivity topic = openTopic(CARDS[i], TOPICS[i].asSubclass(AppCompatActivity.class));
            assertEquals(titles[i], ((Toolbar) topic.findViewById(R.id.toolbarch)).getTitle());
            int entries = ((RecyclerView) topic.findViewById(R.id.RVcacchuongsach)).getAdapter().getItemCount();
            assertEquals(entries, new DatabaseHelper(Phone.app(), files[i], null, 1)
                    .query("SELECT * FROM DataCacChuong").getCount());

            topic.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(topic.isFinishing());
        }
    }

    @Test
    public void aClosedTopicNoLongerShufflesThePicturesOfItsList() {
        ActivityController<CSCasioGiaiDeCasio> closed = Robolectric.buildActivity(CSCasioGiaiDeCasio.class).setup();
        ViewFlipper flipper = row(closed.get(), 0).itemView.findViewById(R.id.flipper);
        closed.pause().stop().destroy();

        flipper.setInAnimation(null);
        Phone.idle(10);
        assertNull(flipper.getInAnimation());
    }

    @Test
    public void theHeartFlipsTheFavouriteInTheTopicsDatabase() {
        CSCasio23ToanCasio topic = openTopic(R.id.h1, CSCasio23ToanCasio.class);
        assertEquals(R.drawable.maytinh_ic_no_favourite, heart(topic));

        row(topic, ROW).itemView.findViewById(R.id.love).performClick();
        assertEquals("Đã thích", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favoriteInDatabase("23Toan.sqlite", ROW + 1));
        assertEquals(R.drawable.maytinh_ic_favourite, heart(topic));

        row(topic, ROW).itemView.findViewById(R.id.love).performClick();
        assertEquals("Xóa thích", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favoriteInDatabase("23Toan.sqlite", ROW + 1));
        assertEquals(R.drawable.maytinh_ic_no_favourite, heart(topic));
    }

    @Test
    public void aFavouriteLastsWhenTheTopicIsOpenedAgain() {
        CSCasioGiaiLyCasio first = openTopic(R.id.h3, CSCasioGiaiLyCasio.class);
        row(first, ROW).itemView.findViewById(R.id.love).performClick();
        first.finish();

        CSCasioGiaiLyCasio again = openTopic(R.id.h3, CSCasioGiaiLyCasio.class);
        assertEquals(R.drawable.maytinh_ic_favourite, heart(again));
    }

    @Test
    public void aChapterIsHighlightedAndOpensTheReaderAtItsPage() {
        CSCasio23ToanCasio topic = openTopic(R.id.h1, CSCasio23ToanCasio.class);
        row(topic, 5).itemView.performClick();

        Intent reader = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(CSManHinhNDCasio.class.getName(), reader.getComponent().getClassName());
        assertEquals(2, reader.getIntExtra("numpage", -1));
        assertEquals(2, reader.getIntExtra("codetab", -1));
        Phone.idle(0);
        assertEquals(Color.parseColor("#beb1defa"), ((ColorDrawable) row(topic, 5).itemView.getBackground()).getColor());
    }
}
