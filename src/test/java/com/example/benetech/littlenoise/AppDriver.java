package com.example.benetech.littlenoise;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;


import com.example.benetech.littlenoise.dialog.ConnectDialog;
import com.example.benetech.littlenoise.meter.MeterStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user does: starts it from the launcher intent and works its screens.
 */
public class AppDriver {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest's launcher intent names. */
    public static Activity start() throws ClassNotFoundException {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        idle();
        return activity;
    }

    /** Starts the app and agrees to the privacy dialog when it is shown. */
    public static MainActivity startAgreed() throws ClassNotFoundException {
        MainActivity activity = (MainActivity) start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_enter) != null) {
            dialog.findViewById(R.id.btn_enter).performClick();
            idle();
        }
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void setLocation(boolean on) {
        Settings.Secure.putInt(context().getContentResolver(), Settings.Secure.LOCATION_MODE,
                on ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY : Settings.Secure.LOCATION_MODE_OFF);
    }

    /** Taps the Bluetooth icon and then the meter in the list of devices found. */
    public static void connect(MainActivity activity, MeterStandIn meter) {
        setLocation(true);
        activity.findViewById(R.id.iv_actionbar_left).performClick();
        idle();
        ConnectDialog dialog = (ConnectDialog) ShadowDialog.getLatestDialog();
        int position = -1;
        for (int i = 0; i < dialog.getList().size(); i++) {
            if (MeterStandIn.ADDRESS.equals(dialog.getList().get(i).getAddress())) {
                position = i;
            }
        }
        assertTrue("the meter is listed", position >= 0);
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }
}
