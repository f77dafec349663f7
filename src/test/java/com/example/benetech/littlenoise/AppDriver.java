package com.example.benetech.littlenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.example.benetech.littlenoise.dialog.ConnectDialog;
import com.example.benetech.littlenoise.meter.MeterStandIn;
import com.github.mikephil.charting.charts.LineChart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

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

    /** Stops polling and forgets the link and the read-records dialog that static fields keep across tests. */
    public static void resetStatics() {
        if (MainActivity.timer != null) {
            MainActivity.timer.cancel();
        }
        MainActivity.timer = null;
        MainActivity.task = null;
        MainActivity.bluetoothGatt = null;
        MainActivity.writeCharacteristic = null;
        MainActivity.isConnect = false;
        MainActivity.isStart = false;
        SettingActivity.mCustomProgressDialog = null;
        SettingActivity.mContext = null;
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

    /** Taps button, which opens a popup menu, then that menu's entry. */
    public static void menu(Activity activity, int button, int entry) {
        activity.findViewById(button).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the menu is shown", popup.isShowing());
        popup.getContentView().findViewById(entry).performClick();
        idle();
    }

    /** Starts, with the intent it built, the screen that activity asked for last. */
    public static <T extends Activity> T next(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return next;
    }

    /** Idles the main looper, while other threads post back to it, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("done in time", done.getAsBoolean());
    }

    /** A 15-byte realtime frame: level (also max and min) in tenths of a dB, then the mode codes. */
    public static byte[] frame(int tenths, int state, int hold, int fastorslow, int ac) {
        byte hi = (byte) (tenths >> 8), lo = (byte) tenths;
        return new byte[]{0, hi, lo, hi, lo, hi, lo, (byte) state, (byte) hold, (byte) fastorslow, (byte) ac, 0, 0, 0, 0};
    }

    /** Menu Save on the main screen, then names the record and taps Save. */
    public static void save(MainActivity main, String name) {
        menu(main, R.id.tv_actionbar_right, R.id.menu_save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_save_title)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        idle();
    }

    /** Grants the runtime permissions the app asks for, as a user who allowed them. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Opens History from the main screen, then its top (newest) record, and waits for its values. */
    public static ContentActivity openNewestRecord(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.iv_actionbar_history).performClick();
        RecordActivity history = next(main, RecordActivity.class);
        RecyclerView list = history.findViewById(R.id.record_his_contenttitlt);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ContentActivity detail = next(history, ContentActivity.class);
        LineChart chart = detail.findViewById(R.id.linechart_chart_data);
        idleUntil(() -> chart.getData() != null);
        return detail;
    }

    /** Menu Export on a record, with the type's radio button, then Confirm. */
    public static void export(ContentActivity detail, int typeButton) {
        menu(detail, R.id.tv_content_right, R.id.menu_import);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(typeButton).performClick();
        dialog.findViewById(R.id.btn_import_confirm).performClick();
        idle();
    }

    /** The text shown by the TextView id inside parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Asserts the texts shown by the TextViews ids inside parent. */
    public static void assertTexts(View parent, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(parent, ids[i]));
        }
    }
}
