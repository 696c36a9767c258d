/*
 * Checks start-up wiring end to end: the Application must set App.instance and Globals.database,
 * and the manifest's launcher intent must resolve to PayActivity. The activity is built from that
 * same intent, so it starts as it would from the home screen. Its video, pulse image and default
 * text are checked, and then the visible texts are printed as a plain-text picture of the screen.
 */
package com.galmerex.tntmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmerex.tntmods.ui.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.Globals;

/** Starts the app as Android would: its Application, then the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationAndLauncherStart() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertNotNull(Globals.database);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName throws if the manifest names a class that no longer exists, which fails
        // the test before any assertion runs.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        assertEquals(PayActivity.class, launcher);
        Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        PayActivity pay = (PayActivity) activity;
        assertNotNull(pay.videoView);
        assertNotNull(pay.pulseImage);
        assertEquals("Every mod, unlocked", pay.firstText.getText().toString());

        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first in child order; a view that is not VISIBLE cuts off its
     * whole subtree, as it would on screen, and empty texts are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
