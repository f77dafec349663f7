/*
 * Runs as one test that prints and renders screens rather than asserting on them itself. show
 * dumps a window's view tree through print and renders it through save, then does the same for a
 * dialog's own window if that dialog is still showing. Native graphics mode and a fixed screen
 * size make the saved images real renderings at phone size.
 */
package com.example.benetech.littlenoise;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.benetech.littlenoise.meter.MeterStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in its host: `mvn test -Dtest=LauncherStart`. Opens the app from the manifest's
 * launcher intent with the meter stand-in in reach, prints the screen (and saves it as
 * target/start-*.png), then agrees to the privacy dialog, connects to the meter from the
 * Bluetooth icon, starts polling and prints the screen again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class LauncherStart {

    @Test
    public void start() throws Exception {
        MeterStandIn meter = new MeterStandIn(AppDriver.context());
        meter.setLevel(654);
        Activity activity = AppDriver.start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("first start", activity, privacy);
        privacy.findViewById(R.id.btn_enter).performClick();
        AppDriver.idle();

        AppDriver.connect((MainActivity) activity, meter);
        activity.findViewById(R.id.tv_main_start).performClick();
        // Checks up to 40 times, 100 ms apart and idling the looper each time, until the chart
        // holds its first data set, meaning one reading has arrived; the test goes on without
        // failing if no reading comes.
        for (int i = 0; i < 40 && ((MainActivity) activity).lineChart.getData().getDataSetByIndex(0) == null; i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
        // A second tap on the same button toggles polling off before the screen is printed.
        activity.findViewById(R.id.tv_main_start).performClick();
        show("connected to " + MeterStandIn.NAME + ", one reading", activity, null);
    }

    private static void show(String title, Activity activity, Dialog dialog) throws Exception {
        System.out.println("==== " + title + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        save(activity.getWindow().getDecorView(), title);
        // A dialog draws in its own window, which the activity's decor view does not contain, so
        // it is printed and saved separately.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  ---- dialog " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "    ");
            save(dialog.getWindow().getDecorView(), title + " dialog");
        }
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (NO_ID is -1) get no name, and views with neither a name nor text
        // are not printed. Their children are still printed, one indent deeper.
        String name = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!name.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            // Ids not defined as resources have no entry, so the lookup throws NotFoundException
            // and the view gets an empty name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private static void save(View view, String title) throws Exception {
        // createBitmap rejects a zero size, so a view that was never laid out still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Each run of other characters becomes one dash, so "first start dialog" is saved as
        // target/start-first-start-dialog.png. The path is relative to the working directory.
        File file = new File("target", "start-" + title.replaceAll("[^A-Za-z0-9]+", "-") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved " + file + ")");
    }
}
