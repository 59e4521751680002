/*
 * Runs the app's home screen. It fills a view flipper with five calculator images that rotate
 * every five seconds using randomly chosen slide, fade and rotate animations. It wires five topic
 * cards that each open a lesson screen after a call through AdManager. A banner ad is added only
 * when the splash screen's static banners list holds at least two entries: the first entry's ID
 * goes to MobileAds.initialize and the second is used as the banner's ad unit. The rate, more-apps
 * and share cards use the package name the splash screen stored.
 */
package com.MileRia.CasioThuThuat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasio23ToanCasio;
import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasioCacDangToanCasio;
import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasioGiaiDeCasio;
import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasioGiaiLyCasio;
import com.MileRia.CasioThuThuat.CasioActivityMain.CSCasioGiaiTracNghiemCasio;
import com.MileRia.CasioThuThuat.api.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CSActivityMainCasio extends Activity
{
    /**
     * Drawables shown by the flipper, in order; the array's length sets both how many images are
     * added and the range of the random starting child.
     */
    int imageIds[] = {R.drawable.maytinh_v1, R.drawable.maytinh_v2, R.drawable.maytinh_v3, R.drawable.maytinh_v4,R.drawable.maytinh_v5};
    /**
     * Kept as a field so onDestroy can cancel it; it is created and started in onCreate.
     */
    CountDownTimer animationTimer;
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(CSActivityMainCasio.this);
        dlgAlert.setCancelable(true);
        dlgAlert.setTitle("THÔNG BÁO !");
        dlgAlert.setMessage("Rất mong bạn dành chút thời gian đánh giá động viên ứng dụng, để chúng mình hoàn thiện hơn nữa. Trân trọng cảm ơn bạn !!");
        dlgAlert.setPositiveButton("ĐÁNH GIÁ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Tries the Play Store app's market URI first; if no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the web store page opens
                    // instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+Casio_SplashScreen_W.packageName));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Casio_SplashScreen_W.packageName));
                    startActivity(intent);
                }
            }
        });
        dlgAlert.setNegativeButton("THOÁT ỨNG DỤNG", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dlgAlert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.casio_activity_mainmain);
        CardView CSbtnGiaiToanCasio23=(CardView) findViewById(R.id.h1);
        CardView CSbtnGiaiToanCasiocacdang=(CardView) findViewById(R.id.h2);
        CardView CSbtnGiaiToanCasiogiaily=(CardView) findViewById(R.id.h3);
        CardView CSbtnGiaiToanCasiogiaide=(CardView) findViewById(R.id.h4);
        CardView CSbtnGiaiToanCasiotracnghiem=(CardView) findViewById(R.id.h5);
        // Index 0 and index 1 are both read below, so at least two items are needed. The splash
        // screen fills this list asynchronously, so if that fetch had not finished or had failed,
        // the list is still empty and no banner is added.
        if(Casio_SplashScreen_W.banners.size() > 1) {
            final LinearLayout adContainer = (LinearLayout) findViewById(R.id.layoutquangcaomain);
            //Quảng cáo Admob
            MobileAds.initialize(getApplicationContext(), Casio_SplashScreen_W.banners.get(0).getAdId());
            // The banner takes the second item's ID as its ad unit, while the first item's ID was
            // passed to MobileAds.initialize just above.
            AdView adView = new AdView(this);
            adView.setAdUnitId(Casio_SplashScreen_W.banners.get(1).getAdId());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The container is set visible only once an ad has loaded, so a failed load leaves it
            // with whatever visibility the layout gives it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);

                }
            });

        }
        ViewFlipper viewFlipper=(ViewFlipper)findViewById(R.id.flipper);
        final Animation righttrafade_rotate_in=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_traslaterightfaderotatein);
        final Animation righttrafade_rotate_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_translaterightfaderotateuot);
        final Animation lefttrafade_rotate_in=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_traslateleftfaderotatein);
        final Animation lefttrafade_rotate_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_translatelefttfaderotateuot);
        final Animation righttrafade_in=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_traslaterightfadein);
        final Animation righttrafade_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_translaterightfadeuot);
        final Animation lefttrafade_in=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_traslateleftfadein);
        final Animation lefttrafade_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_traslateleftfadeout);
        final Animation fade_in=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_fadein);
        final Animation fade_out=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.casio_fadeout);
        // Two pools of animations, five exits and four entries. Shuffling a pool and taking item 0
        // picks one at random, which is how the timer chooses each new transition.
        final ArrayList<Animation> inAnimationArray=new ArrayList<Animation>();
        final ArrayList<Animation> outAnimationArray=new ArrayList<Animation>();
        outAnimationArray.add(righttrafade_out); outAnimationArray.add(lefttrafade_out);outAnimationArray.add(fade_out);
        outAnimationArray.add(righttrafade_rotate_out);outAnimationArray.add(lefttrafade_rotate_out);
        inAnimationArray.add(righttrafade_in);inAnimationArray.add(lefttrafade_in);inAnimationArray.add(righttrafade_rotate_in);inAnimationArray.add(lefttrafade_rotate_in);
        // One center-cropped ImageView per drawable, added in array order, so flipper child i
        // shows imageIds[i].
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(imageIds[i]);
            viewFlipper.addView(imageView);
        }
        Random generator = new Random();
        // nextInt(5) returns 0 to 4, so the slideshow starts on a random image; for example, 3
        // shows maytinh_v4.
        viewFlipper.setDisplayedChild(generator.nextInt(imageIds.length));
        viewFlipper.setFlipInterval(5000); //5s delay to switch between two images
        // With auto start on, the flipper begins flipping by itself once it is attached to the
        // window, without an explicit startFlipping call.
        viewFlipper.setAutoStart(true);
        // Before the first shuffle, item 0 of each pool is the right-slide fade pair, so the first
        // transitions use it.
        viewFlipper.setInAnimation(inAnimationArray.get(0));
        viewFlipper.setOutAnimation(outAnimationArray.get(0));

        // Counts down 90 seconds in 10-second steps. Each tick reshuffles both pools and installs
        // a new in and out animation, so the transition style changes about every two flips.
        // onFinish calls start again, so the cycle repeats until onDestroy cancels it.
        animationTimer = new CountDownTimer(90000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Collections.shuffle(inAnimationArray);
                Collections.shuffle(outAnimationArray);
                viewFlipper.setInAnimation(inAnimationArray.get(0));
                viewFlipper.setOutAnimation(outAnimationArray.get(0));
            }
            @Override
            public void onFinish() {
                start();
            }
        }.start();
        CSbtnGiaiToanCasio23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each topic card asks AdManager to show its ad first and starts the lesson
                // activity only inside onClosed, so the screen opens only when AdManager calls
                // back. The four cards below follow the same pattern with a different target
                // class.
                AdManager.getInstance().show(new AdManager.OnAdClosedListener() {
                    @Override
                    public void onClosed() {
                        Intent intent = new Intent(getApplicationContext(), CSCasio23ToanCasio.class);
                        startActivity(intent);
                    }
                });
            }
        });

        CSbtnGiaiToanCasiocacdang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().show(new AdManager.OnAdClosedListener() {
                    @Override
                    public void onClosed() {
                        Intent intent = new Intent(getApplicationContext(), CSCasioCacDangToanCasio.class);
                        startActivity(intent);
                    }
                });
            }
        });

        CSbtnGiaiToanCasiogiaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().show(new AdManager.OnAdClosedListener() {
                    @Override
                    public void onClosed() {
                        Intent intent = new Intent(getApplicationContext(), CSCasioGiaiLyCasio.class);
                        startActivity(intent);
                    }
                });
            }
        });

        CSbtnGiaiToanCasiogiaide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().show(new AdManager.OnAdClosedListener() {
                    @Override
                    public void onClosed() {
                        Intent intent = new Intent(getApplicationContext(), CSCasioGiaiDeCasio.class);
                        startActivity(intent);
                    }
                });
            }
        });

        CSbtnGiaiToanCasiotracnghiem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance().show(new AdManager.OnAdClosedListener() {
                    @Override
                    public void onClosed() {
                        Intent intent = new Intent(getApplicationContext(), CSCasioGiaiTracNghiemCasio.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // These three cards skip AdManager. Rate uses the same market-then-web fallback as the
        // back dialog, more-apps opens the link held in the LinkGoogleDeveloper string, and share
        // sends the web store link.
        final CardView CSbtnDanhGia=(CardView)findViewById(R.id.btndanhgia);
        CardView CSbtnThemUd=(CardView) findViewById(R.id.btnthemud);
        CardView CSbtnChiaSe=(CardView) findViewById(R.id.btnchiase);
        CSbtnDanhGia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+Casio_SplashScreen_W.packageName));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Casio_SplashScreen_W.packageName));
                    startActivity(intent);
                }
            }
        });

        CSbtnThemUd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.LinkGoogleDeveloper)));
                startActivity(intent);
            }
        });

        CSbtnChiaSe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain-text ACTION_SEND carrying the web store URL. Wrapping it in
                // createChooser shows the system picker with the given title each time, instead of
                // a remembered default app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String msg="https://play.google.com/store/apps/details?id="+Casio_SplashScreen_W.packageName;
                sendIntent.putExtra(Intent.EXTRA_TEXT,msg);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Chia sẻ ứng dụng"));
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops the self-restarting timer; without this it would keep firing onTick and swapping
        // animations on the flipper of a destroyed activity.
        animationTimer.cancel();
        super.onDestroy();
    }
}
