/*
 * Shows a scrollable list of 33 math lessons, with a banner ad above it when ad ids are available.
 * onCreate fills the fixed lesson list, opens the GiaiTracNghiem.sqlite database, and seeds one
 * favorite row per list entry the first time the table is empty. It then hands both lists to
 * MainAdapter and reads the rows back through loadChapters. fillItems must come before seeding
 * because it sets the row count, and the adapter must exist before loadChapters because
 * loadChapters notifies it.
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

/** Màn hình chứa danh sách các bài viết. */
public class CSCasioGiaiTracNghiemCasio extends AppCompatActivity {

    RecyclerView recyclerView;
    MainAdapter adapter;
    /**
     * Entries in display order: one leading Integer followed only by ReadItem lessons, with no
     * String headings on this screen.
     */
    private List<Object> itemList = new ArrayList<>();
    /**
     * Holds one ChapterFavorite per database row. Only loadChapters refills it.
     */
    private ArrayList<ChapterFavorite> chapterList = new ArrayList<>();
    DatabaseHelper database;


    /** Tải các chương từ cơ sở dữ liệu. */
    private void loadChapters()
    {
       // Columns come back as Id then GiaTriFavorite, read with getInt(0) and getInt(1). The
       // do-while handles the first row before checking, so at least one row must exist, which
       // onCreate's seeding provides.
       Cursor cur =  database.query("SELECT * FROM DataCacChuong");
       chapterList.clear();
       cur.moveToFirst();
       do {
           chapterList.add(new ChapterFavorite(cur.getInt(0),cur.getInt(1)));

       }while (cur.moveToNext());
       cur.close();
       // adapter is assigned in onCreate before this method is called, so the notify has a target.
       adapter.notifyDataSetChanged();
    }


    public void fillItems() {
        // Clearing keeps a repeated call from doubling the list.
        itemList.clear();
        // This Integer counts toward itemList.size(), so it also gets a seeded database row.
        itemList.add(0);
        // Each ReadItem pairs an int with a lesson title. On this screen the ints are all distinct
        // and rise from 0 for lesson 1 to 302 for lesson 33.
        itemList.add (new ReadItem(0,"Bài 1. Tìm giá trị lớn nhất – giá trị nhỏ nhất"));
        itemList.add (new ReadItem(10,"Bài 2. Tìm nhanh khoảng đồng biến – nghịch biến"));
        itemList.add (new ReadItem(20,"Bài 3. Cực trị hàm số"));
        itemList.add (new ReadItem(32,"Bài 4. Tiếp tuyến của hàm số"));
        itemList.add (new ReadItem(40,"Bài 5. Giới hạn của hàm số"));
        itemList.add (new ReadItem(44,"Bài 6. Tiệm cận của đồ thị hàm số"));
        itemList.add (new ReadItem(54,"Bài 7. Bài toán tương giao giữa hai đồ thị"));
        itemList.add (new ReadItem(64,"Bài 8. Đạo hàm"));
        itemList.add (new ReadItem(73,"Bài 9. Tìm số nghiêm phương trình – logarit (phần 1)"));
        itemList.add (new ReadItem(83,"Bài 10. Tìm số nghiêm phương trình – logarit (phần 2)"));
        itemList.add (new ReadItem(92,"Bài 11. Tìm số nghiêm phương trình mũ – logarit (phần 3)"));
        itemList.add (new ReadItem(101,"Bài 12. Giải nhanh bất phương trình mũ – logarit (phần 1)"));
        itemList.add (new ReadItem(111,"Bài 13. Giải nhanh bất phương trình mũ – logarit (phần 2)"));
        itemList.add (new ReadItem(118,"Bài 14. Tìm số chữ số của một lũy thừa"));
        itemList.add (new ReadItem(127,"Bài 15. Tính nhanh giá trị biểu thức mũ – logarit"));
        itemList.add (new ReadItem(138,"Bài 16. Chứng minh tính đúng sai mệnh đề mũ – logarit"));
        itemList.add (new ReadItem(147,"Bài 17. Tính nhanh bài toán có tham số mũ – logarit"));
        itemList.add (new ReadItem(157,"Bài 18. Tìm nhanh nguyên hàm của hàm số"));
        itemList.add (new ReadItem(171,"Bài 19. Tính nhanh tích phân xác định"));
        itemList.add (new ReadItem(181,"Bài 20. Tính nhanh diện tích hình phẳng"));
        itemList.add (new ReadItem(193,"Bài 21. Tính nhanh thể tích tròn xoay"));
        itemList.add (new ReadItem(203,"Bài 22. Tính nhanh quãng đường vật chuyển động"));
        itemList.add (new ReadItem(209,"Bài 23. Giải nhanh bài toán tích phân chống lại casio"));
        itemList.add (new ReadItem(222,"Bài 24. Tính nhanh vị trí tương đối giữa đường – mặt"));
        itemList.add (new ReadItem(231,"Bài 25. Tính nhanh khoảng cách trong không gian"));
        itemList.add (new ReadItem(243,"Bài 26. Tìm hình chiếu vuông góc trong không gian"));
        itemList.add (new ReadItem(253,"Bài 27. Tính nhanh thể tích chóp, diện tích tam giác"));
        itemList.add (new ReadItem(261,"Bài 28. Tính nhanh góc giữa véctơ, đường và mặt"));
        itemList.add (new ReadItem(271,"Bài 29. Tính nhanh các phép toán cơ bản số phức"));
        itemList.add (new ReadItem(279,"Bài 30. Biểu diễn hình học của số phức"));
        itemList.add (new ReadItem(286,"Bài 31. Quỹ tích điểm biểu diễn của số phức"));
        itemList.add (new ReadItem(294,"Bài 32. Cực trị của số phức"));
        itemList.add (new ReadItem(302,"Bài 33. Phương trình số phức"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casio_activity_casio);

        // The ad is built only when banners has at least two entries. Entry 0 initializes
        // MobileAds and entry 1 is the ad unit id.
        if (Casio_SplashScreen_W.banners.size() > 1) {
            final LinearLayout adLayout = (LinearLayout) findViewById(R.id.layoutquangcaomain);
            MobileAds.initialize(getApplicationContext(),Casio_SplashScreen_W.banners.get(0).getAdId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(Casio_SplashScreen_W.banners.get(1).getAdId());
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The container becomes visible only after onAdLoaded fires. If no ad loads, it is
            // never made visible here.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);
                }
            });

        }
        recyclerView = findViewById(R.id.RVcacchuongsach);
        Toolbar toolbar =  findViewById(R.id.toolbarch);
        toolbar.setTitle("Casio Giải Nhanh Toán Học");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must precede the seeding loop, which inserts one row for each entry in itemList.
        fillItems();
        // load các giá trị yêu thích của database ra

        database = new DatabaseHelper(this,"GiaiTracNghiem.sqlite",null,1);


        // IF NOT EXISTS keeps later launches from failing on the existing table and leaves its
        // rows intact.
        database.execSql("CREATE TABLE IF NOT EXISTS DataCacChuong(Id INTEGER PRIMARY KEY AUTOINCREMENT, GiaTriFavorite INTEGER )");

        Cursor cur = database.query("SELECT * FROM DataCacChuong");

        // Only an empty table is seeded. First launch gives 34 entries (the Integer plus 33
        // ReadItems), so 34 rows are inserted with Ids 1 to 34 and GiaTriFavorite 0. A table that
        // already has rows is left unchanged, even if the list length changes.
        if(cur.getCount() == 0) // không có dòng nào trong database
        {
            // khởi tạo giá trị mặc định cho data cache
            for (int i = 0; i < itemList.size(); i++) {
                database.execSql("INSERT INTO DataCacChuong VALUES(null,0)");
            }
        }
        cur.close();

        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(),1);
        // The adapter gets the same list objects that fillItems and loadChapters fill. Its last
        // argument is passed through unchanged.
        adapter = new MainAdapter(getApplicationContext(),itemList,chapterList,5);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Runs last: it needs the seeded table and the adapter created just above.
        loadChapters();



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar up arrow enabled in onCreate by closing the screen. Any other item
        // falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
