package com.MileRia.CasioThuThuat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the phone does: network on, the launcher screen opened, its clock let run. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws ClassNotFoundException {
        Phone.setNetwork(NetworkInfo.State.CONNECTED);

        Activity splash = Robolectric.buildActivity(Casio_SplashScreen_W.class).setup().get();
        show(splash);
        Phone.idle(6);
        System.out.println("Ad config entries: " + Casio_SplashScreen_W.banners.size());

        Intent next = shadowOf(Phone.app()).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing());
        show(opened);
    }

    private static void show(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        describe(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String what = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            what += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ViewFlipper) {
            what += " (" + ((ViewFlipper) view).getChildCount() + " pictures)";
        } else if (view.getContentDescription() != null) {
            what += " [" + view.getContentDescription() + "]";
        }
        System.out.println(indent + what);
        if (view instanceof ViewGroup && !(view instanceof ViewFlipper)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
