/*
 * Shows a one-column list of chapters on Casio calculator techniques, with each chapter's favorite
 * flag stored in a local SQLite table. onCreate builds the in-memory item list and creates the
 * table. When the table is empty it inserts one row with a flag of 0 for every list entry. It then
 * attaches the adapter and reads the flags into the favorites list that the adapter was given. A
 * banner ad is set up only when the splash screen holds at least two ad ids, and the toolbar's up
 * arrow closes the activity.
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

public class CSCasio23ToanCasio extends AppCompatActivity {

    /**
     * Holds mixed entries: an Integer 0 first, then String section headings and ReadItem rows, all
     * passed to the adapter in this order.
     */
    private List<Object> items = new ArrayList<>();

    RecyclerView recyclerView;
    DatabaseHelper database;
    MainAdapter adapter;
    /**
     * Filled by loadFavorites with one entry per table row; the same list instance goes to the
     * adapter in onCreate.
     */
    private ArrayList<ChapterFavorite> favorites = new ArrayList<>();



    /**
     * Columns are read by position, 0 for Id and 1 for GiaTriFavorite, which follows the column
     * order of the CREATE TABLE in onCreate.
     */
    private void loadFavorites() {
        Cursor cursor = database.query("SELECT * FROM DataCacChuong");
        favorites.clear();

        // The do-while reads a row before checking for one, so at least one row must exist; the
        // seeding in onCreate provides it.
        cursor.moveToFirst();
        do {
            favorites.add(new ChapterFavorite(cursor.getInt(0),   // id
                    cursor.getInt(1)));  //  isfavorite
        } while (cursor.moveToNext());
        cursor.close();

        // Needs adapter to be set already, which is why onCreate calls this method last.
        adapter.notifyDataSetChanged();
    }



    /**
     * Clearing first lets the list be rebuilt without duplicates; the result is 33 entries (1 + 2
     * headings + 7 + 23), and onCreate seeds that many database rows.
     */
    public void buildChapterList() {
        items.clear();
        items.add(0);
        items.add("I. MỘT SỐ CHỨC NĂNG CHÍNH MÁY TÍNH CASIO ");
        items.add(new ReadItem(1,"1. Những quy ước mặc định"));
        items.add(new ReadItem(1,"2. Bấm các kí tự biến số"));
        items.add(new ReadItem(1,"3. Công cụ CALC để thay số"));
        items.add(new ReadItem(2,"4. Công cụ SOLVE đề tìm nghiệm"));
        items.add(new ReadItem(3,"5. Công cụ TABLE – MODE 7"));
        items.add(new ReadItem(4,"6. Tính đạo hàm tích phân"));
        items.add(new ReadItem(4,"7. Các MODE tính toán"));

        items.add("II. MỘT SỐ KĨ THUẬT SỬ DỤNG MÁY TÍNH");
        items.add(new ReadItem(5,"Kĩ thuật 1: Tính đạo hàm bằng máy tính"));
        items.add(new ReadItem(8,"Kĩ thuật 2: Kĩ thuật giâi nhanh bằng MTCT trong bài toán đồng biến, nghịch biến."));
        items.add(new ReadItem(10,"Kĩ thuật 3: Tìm cực trị của hàm số và bài toán tìm tham số để hàm số đạt cực trị tại điểm cho trước."));
        items.add(new ReadItem(13,"Kĩ thuật 4: Viết phương trình đường thẳng đi qua hai điểm cực trị của đồ thị hàm số bậc ba"));
        items.add(new ReadItem(14,"Kĩ thuật 5: Tìm tiệm cận."));
        items.add(new ReadItem(17,"Kĩ thuật 6: Giải bài toán tìm giá trị lớn nhất – nhỏ nhất của hàm số sử dụng tính năng bâng giá trị TABLE"));
        items.add(new ReadItem(18,"Kĩ thuật 7: Giải bài toán tìm giá trị lớn nhất – nhỏ nhất của hàm số sử dụng tính năng SOLVE"));
        items.add(new ReadItem(19,"Kĩ thuật 8: Kĩ thuật lập phương trình tiếp tuyến của đồ thị hàm số"));
        items.add(new ReadItem(22,"Kĩ thuật 9: Kĩ thuật giâi bài toán tương giao đồ thị hàm số."));

        items.add(new ReadItem(25,"Kĩ thuật 10: Tìm nghiệm của phương trình."));
        items.add(new ReadItem(27,"Kĩ thuật 11: Tìm số nghiệm của phương trình mũ - logarit."));
        items.add(new ReadItem(29,"Kĩ thuật 12: Tìm nghiệm bất phương trình mũ - logarit."));
        items.add(new ReadItem(30,"Kĩ thuật 13: Tính giá trị biểu thức mũ - logarit."));
        items.add(new ReadItem(32,"Kĩ thuật 14: So sánh lũy thừa các số, tìm số chữ số của một lũy thừa"));
        items.add(new ReadItem(35,"Kĩ thuật 15: Tính nguyên hàm"));
        items.add(new ReadItem(36,"Kĩ thuật 16: Tính tích phân và các ứng dụng tích phân"));

        items.add(new ReadItem(40,"Kĩ thuật 17: Tìm phần thực, phần âo, Môđun, Argument, số phức liên hợp"));
        items.add(new ReadItem(42,"Kĩ thuật 18: Tìm căn bậc hai số phức"));
        items.add(new ReadItem(43,"Kĩ thuật 19: Chuyển số phức về dạng lượng giác"));
        items.add(new ReadItem(44,"Kĩ thuật 20: Biểu diễn hình học của số phức. Tìm quỹ tích"));
        items.add(new ReadItem(47,"Kĩ thuật 21: Tìm số phức, giâi phương trình số phức."));
        items.add(new ReadItem(49,"Kĩ thuật 22: Giải phương trình số phức dùng phương pháp lặp New tơn"));
        items.add(new ReadItem(51,"Kĩ thuật 23: Tính tích vô hướng có hướng véc tơ điểm biểu diễn số phức"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casio_activity_casio);

        int sosizeQCmain = Casio_SplashScreen_W.banners.size();
        // Both index 0 and index 1 are read below, so fewer than two entries skips the ad
        // entirely.
        if(sosizeQCmain > 1){
                final LinearLayout layoutquangcaomain = (LinearLayout)findViewById(R.id.layoutquangcaomain);
                // Entry 0 is used as the id for MobileAds initialization and entry 1 as the
                // banner's ad unit id.
                MobileAds.initialize(getApplicationContext(), Casio_SplashScreen_W.banners.get(0).getAdId());
                final AdView adMob = new AdView(this);

                adMob.setAdUnitId(Casio_SplashScreen_W.banners.get(1).getAdId());
                adMob.setAdSize(AdSize.BANNER);
                layoutquangcaomain.addView(adMob);
                AdRequest adRequest = new AdRequest.Builder().build();
                adMob.loadAd(adRequest);
                // The container is only made visible once an ad has actually loaded.
                adMob.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        layoutquangcaomain.setVisibility(View.VISIBLE);
                    }
                });}


        recyclerView = (RecyclerView) findViewById(R.id.RVcacchuongsach);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarch);
        toolbar.setTitle("23 Kỹ Thuật Casio Giải Toán");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Must run before seeding, because the number of inserted rows is taken from items.size().
        buildChapterList();
        database = new DatabaseHelper(this, "23Toan.sqlite", null, 1);
        database.execSql("CREATE TABLE IF NOT EXISTS DataCacChuong(" +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "GiaTriFavorite INTEGER " +
                ")");

        // Seed one favorite row per list entry on first run
        Cursor dataSach = database.query("SELECT * FROM DataCacChuong");
        // The count is read and the cursor closed before any inserts happen.
        int soLuongSach = dataSach.getCount();
        dataSach.close();
        // Seeds only on a fresh table, so flags saved on later runs are kept; for example, the
        // first run inserts 33 rows whose AUTOINCREMENT ids are 1 through 33, each with a flag of
        // 0.
        if(soLuongSach == 0)
        for(int i = 0; i< items.size(); i++){
            database.execSql("INSERT INTO DataCacChuong VALUES(null,0)");}


        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 1);
        // Receives the same items and favorites objects that buildChapterList and loadFavorites
        // fill.
        adapter = new MainAdapter(getApplicationContext(), items,favorites,2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        loadFavorites();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here, and finish returns to the previous
            // screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
