package com.lanvono.neft.promise3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (see README), not part of the test run: Robolectric, the app's host, launches the activity that the
 * manifest names as launcher, takes it through create, start and resume, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println(launcher.getSimpleName() + ": " + ((Toolbar) activity.findViewById(R.id.toolbarmain)).getTitle());
        int[] candles = {R.id.vela1, R.id.vela2, R.id.vela3, R.id.vela4, R.id.vela5, R.id.vela6};
        for (int i = 0; i < candles.length; i++) {
            ImageButton candle = activity.findViewById(candles[i]);
            boolean lit = candle.getDrawable() instanceof AnimationDrawable;
            System.out.println("vela " + (i + 1) + ": " + (lit ? "encendida" : "apagada"));
        }
    }
}
