/*
 * Acts as the launch screen. It clears the stored interstitial timestamp, starts fetching the ad
 * list in the background, records the package name, and after three seconds initializes AdManager
 * and checks connectivity. With a mobile or Wi-Fi connection it waits three more seconds, asks
 * AdManager to show an ad, and opens the home screen once that ad closes. Without a connection it
 * opens the home screen at once. Either way the splash finishes itself.
 */
package com.MileRia.CasioThuThuat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.MileRia.CasioThuThuat.api.AdManager;
import com.MileRia.CasioThuThuat.api.ApiFactory;
import com.MileRia.CasioThuThuat.model.AdItem;

import java.util.ArrayList;
import java.util.List;

public class Casio_SplashScreen_W extends AppCompatActivity {
    LinearLayout  loadingLayout;
    TextView statusText;
    SharedPreferences prefs;
    /**
     * Static so the home screen can build its store and share links; it is set in onCreate before
     * the home screen can be started.
     */
    public static String packageName;
    //Hàm kiểm tra kết nối internet
    private void checkNetworkAndOpenMain() {

        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        //Thiết bị không có mạng di động hoặc wifi trả về null, coi như chưa kết nối
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;
        if (mobileState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTED) {

            // A second three-second wait, so a connected launch takes about six seconds before the
            // ad is requested. The home screen opens and the splash finishes only in onClosed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    AdManager.getInstance().show(new AdManager.OnAdClosedListener() {
                        @Override
                        public void onClosed() {
                            Intent intent = new Intent(getApplicationContext(), CSActivityMainCasio.class);
                            startActivity(intent);
                            finish();
                        }

                    });
                }
            }, 3000);
        } else {
            if (mobileState != NetworkInfo.State.CONNECTED && wifiState != NetworkInfo.State.CONNECTED) {
                // With no connection, the home screen opens immediately with no ad attempt.
                Intent intent = new Intent(this, CSActivityMainCasio.class);
                startActivity(intent);
                finish();
            }
        }
    }

    //Hàm lấy danh sách dữ liệu quảng cáo
    private void loadBanners() {
        ApiFactory.createService()
                .fetchBackgrounds()
                .enqueue(new Callback<List<AdItem>>() {
                    @Override
                    public void onResponse(Call<List<AdItem>> call, Response<List<AdItem>> response) {
                        // Only a non-null body replaces the shared list; a null body or a failure
                        // leaves the previous contents, which start as an empty list.
                        if (response != null) {
                            List<AdItem> adItems = response.body();
                            if (adItems != null) {
                                banners = (ArrayList<AdItem>) adItems;
                            }

                        }
                    }


                    @Override
                    public void onFailure(Call<List<AdItem>> call, Throwable t) {

                    }
                });

    }
    /**
     * Shared with the home screen, which reads items 0 and 1 as ad IDs. The list is replaced, not
     * appended to, when the fetch returns.
     */
    public static ArrayList<AdItem> banners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casio_activity_splash);
        prefs=getSharedPreferences("MyData",MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        // Writing 0 through commit stores the value synchronously before the rest of onCreate
        // runs.
        editor.putLong("lastTimeShowInterstitial",0);
        editor.commit();
        loadingLayout = (LinearLayout) findViewById(R.id.linearLayout);
        statusText = (TextView) findViewById(R.id.textView);
        loadBanners();
        packageName=getPackageName();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().init(getApplicationContext());
                checkNetworkAndOpenMain();
            }
        }, 3000);
    }

}
