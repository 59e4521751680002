/*
 * Shows a PDF from the app's assets: the "codetab" intent extra picks the file and "numpage" gives
 * the page to open. The screen may also show a banner ad, and a hint text that hides itself after
 * 8 seconds. The share button first calls AdManager.show, and its callback runs shareScreenshot.
 * shareScreenshot captures the window into a bitmap, writes it as a JPEG with saveScreenshot, and
 * sends it with an ACTION_SEND intent. saveScreenshot stores its result in the screenshotFile
 * field, while shareScreenshot reads it into a local variable of the same name.
 */
package com.MileRia.CasioThuThuat.CasioActivityReadND;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.MileRia.CasioThuThuat.Casio_SplashScreen_W;
import com.MileRia.CasioThuThuat.R;
import com.MileRia.CasioThuThuat.api.AdManager;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CSManHinhNDCasio extends AppCompatActivity {
    File screenshotFile;
    PDFView pdfView;
    String pdfName;
    int pageNumber;
    private ImageView shareButton;

    /**
     * Uses the first entry of getExternalFilesDirs, the primary volume, when external storage is
     * mounted, and otherwise the internal files directory; either way the result is an absolute
     * path.
     */
    public static String getStorageDir(Context context) {

        String appData = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            appData = ContextCompat
                    .getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath();
        } else {
            appData = context.getApplicationContext().getFilesDir().getAbsolutePath();
        }

        return appData;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to screen.jpg in a subfolder of getStorageDir,
     * replacing the previous capture. The field is set to null when compress reports failure or an
     * IOException occurs. When storage is not mounted nothing is written, and the field's current
     * value is returned unchanged.
     */
    public File saveScreenshot(Bitmap bitmap) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(getStorageDir(getApplicationContext()) + "/COTUONG");

            //check if directory exists
            if (!dir.exists()) {
                // mkdirs also creates missing parent folders. Its result is not checked, so a
                // failure shows up as an IOException when the stream is opened, which sets the
                // field to null.
                dir.mkdirs();
            }
            screenshotFile = new File(dir.getPath() + "/screen.jpg");

            // try-with-resources closes the stream on every path, including after a failed
            // compress.
            try (FileOutputStream out = new FileOutputStream(screenshotFile)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    screenshotFile = null;
                }
                out.flush();
            } catch (IOException e) {
                screenshotFile = null;
            }
        }
        return screenshotFile;
    }
    /**
     * Turning the drawing cache off and then on drops any earlier cached bitmap, so
     * getDrawingCache renders the window as it looks now.
     */
    public Bitmap captureScreen() {
        View v = getWindow().getDecorView().getRootView();
        v.setDrawingCacheEnabled(false);
        v.setDrawingCacheEnabled(true);
        return v.getDrawingCache();
    }
    public void shareScreenshot() {
        // Any exception from capture, save, URI building or startActivity is caught here and
        // reported with a short toast instead of ending the activity.
        try {
            Bitmap bitmap = captureScreen();
            File screenshotFile = saveScreenshot(bitmap);
            Uri screenshotUri;
            // From Android N, file URIs handed to other apps raise FileUriExposedException, so a
            // content URI from the FileProvider is used instead. Its authority is the package name
            // plus ".fileprovider", and the manifest must declare a provider with that authority.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                screenshotUri = FileProvider.getUriForFile(this, Casio_SplashScreen_W.packageName + ".fileprovider", screenshotFile);
            } else {
                screenshotUri = Uri.fromFile(screenshotFile);
            }
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "CỜ TƯỚNG");
            intent.putExtra(Intent.EXTRA_TITLE, "CỜ TƯỚNG");
            intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            intent.setType("image/*");
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Không chia sẻ được ảnh màn hình", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casio_activity_cs);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        shareButton = (ImageView) findViewById(R.id.button_share);
        final ProgressBar bar = (ProgressBar) findViewById(R.id.load);

        final Intent intent = getIntent();
        // Both extras default to -1 when the intent does not carry them.
        int numberPage = intent.getIntExtra("numpage", -1);
        int codeTab = intent.getIntExtra("codetab", -1);

        // Banner list entry 0 is used as the Mobile Ads app id and entry 1 as the banner unit id,
        // so at least two entries are required.
        if (Casio_SplashScreen_W.banners.size() > 1) {
            final LinearLayout adLayout = (LinearLayout) findViewById(R.id.layoutquangcaomain);
            MobileAds.initialize(getApplicationContext(), Casio_SplashScreen_W.banners.get(0).getAdId());
            final AdView  adView=new AdView(this);
            adView.setAdUnitId(Casio_SplashScreen_W.banners.get(1).getAdId());
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The ad container is made visible only once a banner has actually loaded.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(){
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);
                }

            });

        }
        final TextView meoText = (TextView) findViewById(R.id.meo);
        meoText.setVisibility(View.VISIBLE);
        // The Handler posts to the UI thread's looper, so the hint is hidden 8000 ms after
        // onCreate.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                meoText.setVisibility(View.GONE);
            }
        }, 8000);
        // Tabs 1, 2 and 4 treat numpage as 1-based and subtract one for the zero-based
        // defaultPage, while tabs 3 and 5 pass it unchanged. For example, numpage 5 opens index 4,
        // the fifth page, in tab 1, but index 5, the sixth page, in tab 3.
        switch (codeTab) {
            case 1:
                pdfName = "Casio_VatLy";
                pageNumber = numberPage - 1;
                break;
            case 2:
                pdfName = "Casio_23KyThuat";
                pageNumber = numberPage - 1;
                break;
            case 3:
                pdfName = "Casio_GiaiDe";
                pageNumber = numberPage;
                break;
            case 4:
                pdfName = "Casio_DangToan";
                pageNumber = numberPage - 1;
                break;
            case 5:
                pdfName = "Casio_GiaiToan";
                pageNumber = numberPage;
                break;
        }
        // The PDF pages horizontally and fits each page to the view's width; the progress bar is
        // hidden once loadComplete reports the page count.
        pdfView.fromAsset(pdfName + ".pdf")
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAntialiasing(true)
                .swipeHorizontal(true)
                .autoSpacing(true)
                .enableAnnotationRendering(true)
                .pageFitPolicy(FitPolicy.WIDTH)
                .scrollHandle(new DefaultScrollHandle(this))
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        bar.setVisibility(View.INVISIBLE);
                    }
                })
                .load();
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // AdManager.show calls onClosed at once when no interstitial is due, or after the
                // user closes the interstitial, so the share always follows the ad.
                AdManager.getInstance().show(new AdManager.OnAdClosedListener() {
                    @Override
                    public void onClosed() {
                        shareScreenshot();
                    }
                });
            }

        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 112 is handled: when its first result is a grant, the screen is shared
        // straight away.
        switch (requestCode) {
            case 112:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onResume();
                    shareScreenshot();
                }
                break;
        }
    }
}
