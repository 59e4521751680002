/*
 * Shows a scrollable list of physics section headings and topics, with a banner ad above it when
 * ad ids are available. onCreate fills the fixed item list, opens the GiaiLy.sqlite database, and
 * on first run seeds one favorite row per list entry. It then builds MainAdapter over both lists
 * and calls loadChapters to read the rows back. The order matters: fillItems before seeding,
 * because the row count comes from the list size, and the adapter before loadChapters, because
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
public class CSCasioGiaiLyCasio extends AppCompatActivity {

    RecyclerView recyclerView;
    MainAdapter adapter;
    /**
     * Mixed entries in display order: one Integer, String section headings and ReadItem topics.
     * MainAdapter receives the list as is.
     */
    private List<Object> itemList = new ArrayList<>();
    /**
     * One ChapterFavorite per DataCacChuong row, built from its Id and GiaTriFavorite. Only
     * loadChapters fills it.
     */
    private ArrayList<ChapterFavorite> chapterList = new ArrayList<>();
    DatabaseHelper database;


    /** Tải các chương từ cơ sở dữ liệu. */
    private void loadChapters()
    {
       // SELECT * returns Id then GiaTriFavorite, hence getInt(0) and getInt(1). The do-while
       // reads the first row before any check, so this relies on onCreate having seeded the table
       // with at least one row.
       Cursor cur =  database.query("SELECT * FROM DataCacChuong");
       chapterList.clear();
       cur.moveToFirst();
       do {
           chapterList.add(new ChapterFavorite(cur.getInt(0),cur.getInt(1)));

       }while (cur.moveToNext());
       cur.close();
       // Uses adapter, so this method may only run after onCreate has assigned it.
       adapter.notifyDataSetChanged();
    }


    public void fillItems() {
        // Clearing first means a second call rebuilds the list instead of appending a duplicate
        // copy.
        itemList.clear();
        // This leading Integer counts toward itemList.size(), so it also gets a seeded database
        // row.
        itemList.add(0);


        // Plain Strings act as part headings. ReadItem pairs an int with a topic title, and the
        // int may repeat: 38 appears three times in part 6, and 42 is shared across parts 7 and 8.
        itemList.add("PHẦN 1: ỨNG DỤNG CỦA SỐ PHỨC TRONG BÀI TOÁN VẬT LÝ");
        itemList.add (new ReadItem(1,"I. KHÁI NIỆM VỀ SỐ PHỨC:"));
        itemList.add (new ReadItem(1,"II. VIẾT PHƯƠNG TRÌNH DAO ĐỘNG ĐIỀU HÒA:"));
        itemList.add (new ReadItem(3,"III.GIẢI NHANH TỔNG HỢP DAO ĐỘNG:"));
        itemList.add (new ReadItem(8,"IV. BÀI TOÁN CỘNG (TRỪ) ĐIỆN ÁP TRONG MẠCH ĐIỆN XOAY CHIỀU:"));
        itemList.add (new ReadItem(12,"V. TÌM BIỂU THỨC i HOẶC u TRONG MẠCH ĐIỆN XOAY CHIỀU:"));
        itemList.add (new ReadItem(15,"VI. XÁC ĐỊNH HỘP ĐEN TRONG MẠCH ĐIỆN XOAY CHIỀU:"));
        itemList.add (new ReadItem(18,"VII. XÁC ĐỊNH HỆ SỐ CÔNG SUẤT TRONG MẠCH ĐIỆN XOAY CHIỀU:"));


        itemList.add("PHẦN 2: DÙNG MODE 7 GIẢI BÀI TẬP GIAO THOA SÓNG");
        itemList.add (new ReadItem(22,"I. DÙNG (MODE 7) GIẢI BÀI TẬP GIAO THOA SÓNG CƠ"));
        itemList.add (new ReadItem(24,"II. DÙNG (MODE 7) GIẢI BÀI TẬP GIAO THOA SÓNG ÁNH SÁNG"));

        itemList.add("PHẦN 3. TÌM GIÁ TRỊ TỨC THỜI CỦA HÀM ĐIỀU HÒA");
        itemList.add (new ReadItem(26,"1. TÌM LY ĐỘ TỨC THỜI TRONG DAO ĐỘNG ĐIỀU HÒA"));
        itemList.add (new ReadItem(27,"2. TÌM GIÁ TRỊ TỨC THỜI TRONG DAO ĐỘNG ĐIỆN"));
        itemList.add (new ReadItem(29,"3. TÌM ĐỘ LỆCH TỨC THỜI TẠI MỘT ĐIỂM CỦA SÓNG"));

        itemList.add("PHẦN 4. TÌM BỘI CHUNG NHỎ NHẤT (BCNN) VÀ ƯỚC CHUNG LỚN NHẤT (UCLN)");
        itemList.add (new ReadItem(31,"PHƯƠNG PHÁP CHUNG"));

        itemList.add("PHẦN 5. TÌM NHANH ĐẠI LƯỢNG CHƯA BIẾT TRONG BIỂU THỨC:");
        itemList.add (new ReadItem(34,"PHƯƠNG PHÁP "));

        itemList.add("PHẦN 6. DÙNG CÁC HẰNG SỐ CÀI ĐẶT SẴN TRONG MÁY TÍNH:");
        itemList.add (new ReadItem(37,"I. CÁC HẰNG SỐ VẬT LÝ VÀ ĐỔI ĐƠN VỊ VẬT LÝ :"));
        itemList.add (new ReadItem(38,"II. ĐỔI ĐƠN VỊ"));
        itemList.add (new ReadItem(38,"III. VÍ DỤ VỀ CÁCH NHẬP CÁC HẰNG SỐ:"));
        itemList.add (new ReadItem(38,"IV. VÍ DỤ VỀ CÁCH DÙNG LỆNH SOLVE:"));


        itemList.add("PHẦN 7. DÙNG TÍCH PHÂN TÍNH QUÃNG ĐƯỜNG DAO ĐỘNG ĐIỀU HÒA");
        itemList.add (new ReadItem(39,"I.Xét bài toán tổng quát"));
        itemList.add (new ReadItem(39,"II.Ví dụ:"));
        itemList.add (new ReadItem(40,"III.Các trường hợp có thể xảy ra:"));
        itemList.add (new ReadItem(40,"IV. Chọn chế độ thực hiện tích phân của CASIO"));
        itemList.add (new ReadItem(40,"V.Các bài tập:"));
        itemList.add (new ReadItem(42,"VI. Phương pháp chung :"));
        itemList.add (new ReadItem(42,"VII.Trắc nghiệm vận dụng :"));


        itemList.add("PHẦN 8. KẾT LUẬN KHẢ NĂNG VẬN DỤNG:");
        itemList.add (new ReadItem(42,"KẾT LUẬN"));




    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casio_activity_casio);
        // Requires at least two banner entries: index 0 goes to MobileAds.initialize and index 1
        // becomes the ad unit id. With fewer entries, no ad view is created.
        if (Casio_SplashScreen_W.banners.size() > 1) {
            final LinearLayout adLayout = (LinearLayout) findViewById(R.id.layoutquangcaomain);
            MobileAds.initialize(getApplicationContext(),Casio_SplashScreen_W.banners.get(0).getAdId());
            AdView adView = new AdView(this);
            adView.setAdUnitId(Casio_SplashScreen_W.banners.get(1).getAdId());
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The ad container is made visible only once an ad has actually loaded.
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
        toolbar.setTitle("Casio Giải Nhanh Vật Lý");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before seeding, since the insert loop below takes its count from
        // itemList.size().
        fillItems();
        // load các giá trị yêu thích của database ra

        database = new DatabaseHelper(this,"GiaiLy.sqlite",null,1);


        // Each screen uses its own database file, so the rows kept here are separate from other
        // screens.
        database.execSql("CREATE TABLE IF NOT EXISTS DataCacChuong(Id INTEGER PRIMARY KEY AUTOINCREMENT, GiaTriFavorite INTEGER )");

        Cursor cur = database.query("SELECT * FROM DataCacChuong");

        // Seeding runs only on an empty table. On first launch the list holds 35 entries (1
        // Integer, 8 headings and 26 ReadItems), so 35 rows are inserted with AUTOINCREMENT Ids 1
        // to 35 and GiaTriFavorite 0. A table that already has rows is not extended if the list
        // later grows.
        if(cur.getCount() == 0) // không có dòng nào trong database
        {
            // khởi tạo giá trị mặc định cho data cache
            for (int i = 0; i < itemList.size(); i++) {
                database.execSql("INSERT INTO DataCacChuong VALUES(null,0)");
            }
        }
        cur.close();

        // One span, so the grid is a single column.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(),1);
        // Built after fillItems and before loadChapters, which fills chapterList and then calls
        // notifyDataSetChanged on this adapter.
        adapter = new MainAdapter(getApplicationContext(),itemList,chapterList,1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        loadChapters();



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in onCreate, and it closes this screen. Any other menu item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
