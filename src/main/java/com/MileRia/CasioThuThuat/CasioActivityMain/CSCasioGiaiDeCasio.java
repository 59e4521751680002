/*
 * Shows a single-column list of solved exam papers, with one favourite value per entry kept in its
 * own SQLite file, GiaiDe.sqlite. onCreate builds the entry list, creates the table if absent, and
 * seeds it once with a zero row per entry. It then attaches a MainAdapter that shares the entry
 * and favourite lists, and finally loads the table rows through loadChapters. A banner ad is shown
 * once loaded, if at least two ad ids are available.
 */
package com.MileRia.CasioThuThuat.CasioActivityMain;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.MileRia.CasioThuThuat.Casio_SplashScreen_W;
import com.MileRia.CasioThuThuat.R;
import com.MileRia.CasioThuThuat.adapter.MainAdapter;
import com.MileRia.CasioThuThuat.database.DatabaseHelper;
import com.MileRia.CasioThuThuat.model.ChapterFavorite;
import com.MileRia.CasioThuThuat.model.ReadItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class CSCasioGiaiDeCasio extends AppCompatActivity {
    RecyclerView recyclerView;
    MainAdapter adapter;
    DatabaseHelper database;
    private List<Object> contentItems = new ArrayList<>();
    private ArrayList<ChapterFavorite> chapters = new ArrayList<>();

    /**
     * Reads column 0 as Id and column 1 as GiaTriFavorite for every row. The do-while reads before
     * testing, so at least one row must exist; onCreate seeds the table first.
     */
    private void loadChapters() {
        Cursor cursor = this.database.query("SELECT * FROM DataCacChuong");
        this.chapters.clear();
        cursor.moveToFirst();
        do {
            int id = cursor.getInt(0);
            int favorite = cursor.getInt(1);
            this.chapters.add(new ChapterFavorite(id, favorite));
        } while (cursor.moveToNext());
        cursor.close();
        // Refills the list in place and then notifies the adapter, which onCreate must already
        // have created.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casio_activity_casio);
        // Needs two ids: index 0 initialises MobileAds and index 1 is the banner unit id.
        if (Casio_SplashScreen_W.banners.size() > 1) {
            final LinearLayout layoutQuangCao = (LinearLayout) findViewById(R.id.layoutquangcaomain);
            MobileAds.initialize(getApplicationContext(), Casio_SplashScreen_W.banners.get(0).getAdId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(Casio_SplashScreen_W.banners.get(1).getAdId());
            adView.setAdSize(AdSize.BANNER);
            layoutQuangCao.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    layoutQuangCao.setVisibility(View.VISIBLE);
                }
            });
        }
        recyclerView = (RecyclerView) findViewById(R.id.RVcacchuongsach);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarch);
        toolbar.setTitle("Casio Giải Đề Thi Toán");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must come before seeding, since the insert count is taken from contentItems.size().
        buildExamList();
        database = new DatabaseHelper(this, "GiaiDe.sqlite", null, 1);
        this.database.execSql("CREATE TABLE IF NOT EXISTS DataCacChuong(Id INTEGER PRIMARY KEY AUTOINCREMENT, GiaTriFavorite INTEGER )");
        Cursor cursor = this.database.query("SELECT * FROM DataCacChuong");
        // On first run, create one favourite row per list entry
        if (cursor.getCount() == 0) {
            // buildExamList yields 11 entries (the 0, one heading and nine ReadItems), so a fresh
            // table gets 11 rows with Ids 1 to 11. A table that already has rows is left
            // untouched.
            for (int i = 0; i < this.contentItems.size(); i++) {
                this.database.execSql("INSERT INTO DataCacChuong VALUES(null,0)");
            }
        }
        cursor.close();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // Built before loadChapters, which calls notifyDataSetChanged on it.
        this.adapter = new MainAdapter(getApplicationContext(), this.contentItems, this.chapters, 3);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        loadChapters();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up arrow finishes the activity; other items use the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Clears before adding so repeated calls do not duplicate entries. The Integer 0 and the
     * heading string each occupy a slot and so receive a favourite row.
     */
    public void buildExamList() {
        this.contentItems.clear();
        this.contentItems.add(0);
        this.contentItems.add("GIẢI ĐỀ THI ĐẠI HỌC");
        this.contentItems.add(new ReadItem(4, "Giải đề minh họa 2018"));
        this.contentItems.add(new ReadItem(34, "Đề số 1"));
        this.contentItems.add(new ReadItem(69, "Đề số 2"));
        this.contentItems.add(new ReadItem(102, "Đề số 3"));
        this.contentItems.add(new ReadItem(136, "Đề số 4"));
        this.contentItems.add(new ReadItem(160, "Đề số 5"));
        this.contentItems.add(new ReadItem(193, "Đề số 6"));
        this.contentItems.add(new ReadItem(227, "Đề số 7"));
        this.contentItems.add(new ReadItem(260, "Đề số 8"));
    }
}
