/*
 * Shows a single-column list of Casio topics, backed by a local SQLite table that holds one
 * favourite value per list entry. onCreate fills the in-memory entry list and opens the database.
 * On first run it seeds the table with one zero-valued row per entry, then attaches a MainAdapter
 * that receives both the entry list and the favourite list. loadChapters then reads the table into
 * the favourite list, and it must run after the adapter exists because it notifies it. A banner ad
 * is added when the splash screen has supplied at least two ad ids.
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

public class CSCasioCacDangToanCasio extends AppCompatActivity {
    RecyclerView recyclerView;
    MainAdapter adapter;
    DatabaseHelper database;
    /**
     * Mixed entries handed to the adapter: an Integer 0 at the front, String section headings and
     * ReadItem entries. Its size also decides how many favourite rows are seeded.
     */
    private List<Object> contentItems = new ArrayList<>();
    /**
     * One ChapterFavorite per table row, holding the row Id and its GiaTriFavorite value; refilled
     * by loadChapters.
     */
    private ArrayList<ChapterFavorite> chapters = new ArrayList<>();

    /**
     * Copies every row of DataCacChuong into chapters, reading column 0 as Id and column 1 as
     * GiaTriFavorite, the column order declared by the CREATE TABLE. The do-while reads the first
     * row before testing, so the table must hold at least one row; onCreate seeds it before
     * calling this.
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
        // The list is cleared and refilled in place rather than replaced by a new object, then the
        // adapter is told to redraw.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casio_activity_casio);
        // Index 0 is used as the app id for MobileAds.initialize and index 1 as the banner unit
        // id, so both must exist; with fewer entries no ad code runs and the container keeps its
        // layout visibility.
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
                    // The ad container is made visible only after an ad has actually loaded.
                    layoutQuangCao.setVisibility(View.VISIBLE);
                }
            });
        }
        recyclerView = (RecyclerView) findViewById(R.id.RVcacchuongsach);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarch);
        toolbar.setTitle("Casio Giải Các Dạng Toán");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the seeding loop below, which sizes itself from contentItems.
        buildTopicList();
        database = new DatabaseHelper(this, "CacDangToan.sqlite", null, 1);
        this.database.execSql("CREATE TABLE IF NOT EXISTS DataCacChuong(Id INTEGER PRIMARY KEY AUTOINCREMENT, GiaTriFavorite INTEGER )");
        Cursor cursor = this.database.query("SELECT * FROM DataCacChuong");
        // On first run, create one favourite row per list entry
        if (cursor.getCount() == 0) {
            // With the 28 entries from buildTopicList (the leading 0, two headings and 25
            // ReadItems), the first run inserts 28 rows, and the null Id lets AUTOINCREMENT assign
            // Ids 1 to 28. Once any row exists, nothing is added or removed here.
            for (int i = 0; i < this.contentItems.size(); i++) {
                this.database.execSql("INSERT INTO DataCacChuong VALUES(null,0)");
            }
        }
        cursor.close();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // Created before loadChapters runs, because that method calls notifyDataSetChanged on this
        // adapter.
        this.adapter = new MainAdapter(getApplicationContext(), this.contentItems, this.chapters, 4);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        loadChapters();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen; every other item goes to the default
        // handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Clears first so a repeated call rebuilds the entries instead of appending duplicates. The
     * leading Integer 0 and the String headings count as entries too, so each of them gets a
     * favourite row.
     */
    public void buildTopicList() {
        this.contentItems.clear();
        this.contentItems.add(0);
        this.contentItems.add("I. HƯỚNG DẪN SỬ DỤNG MÁY TÍNH CASIO");
        this.contentItems.add(new ReadItem(4, "1. Kí hiệu và chức năng các loại phím loại phím trên máy tính."));
        this.contentItems.add(new ReadItem(5, "2. Các hình nhập dữ liệu"));
        this.contentItems.add("II. CÁC DẠNG TOÁN THƯỜNG GẶP");
        this.contentItems.add(new ReadItem(6, "1. Các bài toán liên quan tới đạo hàm và khảo sát hàm số."));
        this.contentItems.add(new ReadItem(6, "1.1 Dạng 1: Tính giá trị của hàm số, của biểu thức."));
        this.contentItems.add(new ReadItem(9, "1.2 Dạng 2: Tính đạo hàm tại 1 điểm."));
        this.contentItems.add(new ReadItem(10, "1.3 Dạng 3: Tính đơn điệu của hàm số."));
        this.contentItems.add(new ReadItem(18, "1.4 Dạng 4: Cực trị của hàm số."));
        this.contentItems.add(new ReadItem(28, "1.5 Dạng 5: Giá trị lớn nhất và nhỏ nhất của hàm số."));
        this.contentItems.add(new ReadItem(35, "1.6 Dạng 6: Đường Tiệm Cận"));
        this.contentItems.add(new ReadItem(39, "1.7 Dạng 7: Phương trình tiếp tuyến của đồ thị hàm số."));
        this.contentItems.add(new ReadItem(47, "1.8 Dạng 8: Sự tương giao giữa hai đồ thị."));
        this.contentItems.add(new ReadItem(51, "2. Các bài toán liên quan đến Lũy thừa-Hàm số mũ- Hàm số lôgarit"));
        this.contentItems.add(new ReadItem(51, "2.1 Dạng 1: Rút gọn biểu thức, tính giá trị của biểu thức."));
        this.contentItems.add(new ReadItem(57, "2.2 Dạng 2: Phương trình mũ, phương trình logarit"));
        this.contentItems.add(new ReadItem(66, "3. Các bài toán liên quan đến Nguyên hàm, Tích phân và ứng dụng."));
        this.contentItems.add(new ReadItem(66, "3.1 Dạng 1 : Tính nguyên hàm của hàm số."));
        this.contentItems.add(new ReadItem(70, "3.2 Dạng 2: Tính tích phân."));
        this.contentItems.add(new ReadItem(76, "3.3 Dạng 3: Ứng dụng tích phân trong hình học."));
        this.contentItems.add(new ReadItem(80, "4. Các bài toán về số phức"));
        this.contentItems.add(new ReadItem(80, "4.1 Dạng1 : Thực hiện phép tính."));
        this.contentItems.add(new ReadItem(81, "4.2 Dạng 2 : Tìm liên hợp của số phức."));
        this.contentItems.add(new ReadItem(82, "4.3 Dạng 3: Tìm Mô-đun của số phức."));
        this.contentItems.add(new ReadItem(83, "4.4 Dạng 4: Tìm căn bậc hai của số phức."));
        this.contentItems.add(new ReadItem(84, "4.5 Dạng 5: Giải phương trình bậc hai."));
        this.contentItems.add(new ReadItem(85, "4.6 Dạng 6: Biểu diễn hình học của số phức."));
    }

}
