/*
 * Drives the app's meter features end to end under Robolectric. Each test starts MainActivity with
 * permissions granted and the agreement accepted, then connects it to a MeterStandIn through the
 * shadowed Bluetooth GATT. It taps the real views and checks the frames the meter received, along
 * with what the UI, toasts, dialogs and database show afterwards. The app's static fields are
 * reset around every test, because MainActivity and SettingActivity keep connection, timer and
 * read state in statics that outlive an activity. Time passes either by idling the paused main
 * looper for a set span or, to prove polling has stopped, by real sleeps.
 */
package com.example.benetech.littlenoise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.benetech.littlenoise.bluetoothapi.BluetooehAttribute;
import com.example.benetech.littlenoise.database.NoiseService;
import com.example.benetech.littlenoise.dialog.ConnectDialog;
import com.example.benetech.littlenoise.dialog.SaveDialog;
import com.example.benetech.littlenoise.meter.MeterStandIn;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

/** The features that talk to the meter, run through the app against the meter stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeterJobsTest {
    private MainActivity activity;
    /**
     * Collects every frame the app writes, in send order (getFrames), and sets the level and
     * records the app reads back; a fresh one per test makes frame 0 the first command sent after
     * connecting.
     */
    private MeterStandIn meter;

    @Before
    public void setUp() throws Exception {
        // Reset before as well as after, since statics such as isConnect, timer and the GATT
        // fields may still be set by an earlier test class.
        AppDriver.resetStatics();
        AppDriver.grantPermissions();
        activity = AppDriver.startAgreed();
        meter = new MeterStandIn(activity);
    }

    @After
    public void tearDown() {
        AppDriver.resetStatics();
    }

    @Test
    public void connectFromTheIconWithLocationOn() {
        AppDriver.connect(activity, meter);
        // Connecting must write the enable-notification value to the notify characteristic's
        // descriptor, and the write characteristic must be the one later commands go through.
        assertTrue(meter.isConnected());
        assertTrue(MainActivity.isConnect);
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, MainActivity.notificationCharacteristic
                .getDescriptor(UUID.fromString(BluetooehAttribute.mluetoothGattDescriptor)).getValue());
        assertEquals(UUID.fromString(BluetooehAttribute.Write_charateristic), MainActivity.writeCharacteristic.getUuid());
        // The icon is compared by the resource it was created from: white after connecting, red
        // once the link drops.
        assertEquals(R.mipmap.bluetooth_white, iconResId());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.main_connect)));
    }

    @Test
    public void connectWithLocationOffOffersLocationSettings() {
        // With location off, tapping the Bluetooth icon must ask to open location settings and
        // must not open the device list, so no ConnectDialog may appear.
        AppDriver.setLocation(false);
        activity.findViewById(R.id.iv_actionbar_left).performClick();
        AppDriver.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.location_open), shadowOf(dialog).getMessage().toString());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ConnectDialog);
        }
        // Accepting launches the system location settings screen; no connection is made on this
        // path.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(meter.isConnected());
    }

    @Test
    public void startPollsAndStopEndsPolling() throws Exception {
        AppDriver.connect(activity, meter);
        // The level is in tenths of a dB: 723 is shown as 72.3.
        meter.setLevel(723);
        startPolling();
        List<Entry> entries = chartEntries();
        // The newest entry is checked because polling may already have added more than one
        // reading.
        assertEquals(72.3f, entries.get(entries.size() - 1).getVal(), 0.01f);
        // The first frame after connecting is the poll command.
        assertArrayEquals(new byte[]{0x30, 0x3b}, meter.getFrames().get(0));
        assertEquals("REAL", text(R.id.tv_main_max));
        assertEquals("FAST", text(R.id.tv_main_fs));
        assertEquals("A", text(R.id.tv_main_ac));

        // A second tap on the same button stops polling: the timer is cleared and the label goes
        // back to Start.
        activity.findViewById(R.id.tv_main_start).performClick();
        assertNull(MainActivity.timer);
        assertEquals(activity.getString(R.string.main_start), text(R.id.tv_main_start));
        // The sleep and idle let a poll already under way finish before the count is taken; the
        // next 1.2 s, more than two 0.5 s intervals, must add no frame.
        Thread.sleep(100);
        AppDriver.idle();
        int frames = meter.getFrames().size();
        Thread.sleep(1200);
        AppDriver.idle();
        assertEquals(frames, meter.getFrames().size());
    }

    @Test
    public void confirmSendsTheSettingsFrame() {
        AppDriver.connect(activity, meter);
        SettingActivity settings = openSettings();
        ((EditText) settings.findViewById(R.id.et_high)).setText("120");
        ((EditText) settings.findViewById(R.id.et_low)).setText("40");
        settings.findViewById(R.id.rb_setting_max).performClick();
        settings.findViewById(R.id.sw_setting_hold).performClick();
        settings.findViewById(R.id.confirm).performClick();
        AppDriver.idle();
        // The limits go out in tenths, two bytes big-endian: 120 is 0x04b0 = 1200 and 40 is 0x0190
        // = 400.
        assertArrayEquals(new byte[]{0x32, 0x04, (byte) 0xb0, 0x01, (byte) 0x90, 0x32, 0x31, 0x31, 0x31, 0x30}, lastFrame());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.setting_succees)));
    }

    @Test
    public void confirmUnconnectedSaysDisconnected() {
        SettingActivity settings = openSettings();
        // Without a connection, confirm must toast that it is disconnected and write nothing to
        // the meter.
        settings.findViewById(R.id.confirm).performClick();
        AppDriver.idle();
        assertEquals(activity.getString(R.string.disconnect), ShadowToast.getTextOfLatestToast());
        assertTrue(meter.getFrames().isEmpty());
    }

    @Test
    public void startAndEndRecording() {
        AppDriver.connect(activity, meter);
        SettingActivity settings = openSettings();
        record(settings, "1000", "5");
        // Interval and count go out two bytes each, big-endian: 0x03e8 = 1000 and 0x0005 = 5; only
        // the last byte tells start (0x31) from end (0x30).
        assertArrayEquals(new byte[]{0x33, 0x03, (byte) 0xe8, 0x00, 0x05, 0x31}, lastFrame());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.startrecord)));
        // 2.5 s of looper time at a 1000 ms interval lets the meter take records at 1000 and 2000.
        idleFor(2500);
        assertEquals(2, meter.getRecordCount());

        settings.findViewById(R.id.btn_setting_end).performClick();
        AppDriver.idle();
        assertArrayEquals(new byte[]{0x33, 0x03, (byte) 0xe8, 0x00, 0x05, 0x30}, lastFrame());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.endrecord)));
        // After end, five more seconds, enough for the rest of the count of 5, add no record.
        idleFor(5000);
        assertEquals(2, meter.getRecordCount());
    }

    @Test
    public void readRecordsEndsInTheSaveDialog() {
        AppDriver.connect(activity, meter);
        SettingActivity settings = openSettings();
        // 12 records: the stream's last packet holds only the last record.
        record(settings, "1", "12");
        for (int i = 0; i < 12; i++) {
            // One record per millisecond at interval 1 stores 600, 610, ... 710, so the saved
            // values can be checked in order.
            meter.setLevel(600 + 10 * i);
            idleFor(1);
        }
        settings.findViewById(R.id.btn_setting_read).performClick();
        AppDriver.idle();
        // The whole read has finished by the time the looper is idle, so the progress dialog is
        // already closed.
        assertArrayEquals(new byte[]{0x31, 0x30, 0x3b}, lastFrame());
        assertFalse(SettingActivity.mCustomProgressDialog.isShowing());
        Dialog save = ShadowDialog.getLatestDialog();
        // Once every record has arrived, the app offers them in a SaveDialog.
        assertTrue(save instanceof SaveDialog);

        ((EditText) save.findViewById(R.id.et_save_title)).setText("meter");
        save.findViewById(R.id.save).performClick();
        NoiseService service = new NoiseService(activity);
        // The document just saved is the top one; its values come back in record order.
        Cursor values = service.getAllValue(service.getTopDocument().getmID());
        assertEquals(12, values.getCount());
        for (int i = 0; values.moveToNext(); i++) {
            // The meter's default modes: hold off, real, fast, A weighting.
            assertEquals(600 + 10 * i, values.getInt(values.getColumnIndex("mNoiseValue")));
            assertEquals(0, values.getInt(values.getColumnIndex("mHold")));
            assertEquals(0, values.getInt(values.getColumnIndex("mMaxorMin")));
            assertEquals(1, values.getInt(values.getColumnIndex("mFastorSlow")));
            assertEquals(1, values.getInt(values.getColumnIndex("mAC")));
        }
    }

    @Test
    public void clearEmptiesTheMetersRecords() {
        AppDriver.connect(activity, meter);
        SettingActivity settings = openSettings();
        record(settings, "1", "5");
        // 10 ms at interval 1 would allow more, but the count of 5 caps the records.
        idleFor(10);
        assertEquals(5, meter.getRecordCount());
        settings.findViewById(R.id.btn_setting_clear).performClick();
        AppDriver.idle();
        assertArrayEquals(new byte[]{0x34, 0x43, 0x3b}, lastFrame());
        assertEquals(0, meter.getRecordCount());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.clearrecord)));
    }

    @Test
    public void droppedLinkTurnsTheIconRedAndStopsPolling() throws Exception {
        AppDriver.connect(activity, meter);
        startPolling();
        // Losing the link must undo what polling set up, turn the icon red and reopen the device
        // list, with the meter's address first, so the user can reconnect.
        meter.dropLink();
        AppDriver.idle();
        assertEquals(R.mipmap.bluetooth_red, iconResId());
        assertFalse(MainActivity.isConnect);
        assertNull(MainActivity.timer);
        assertEquals(activity.getString(R.string.main_start), text(R.id.tv_main_start));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.main_disconnect)));
        ConnectDialog list = (ConnectDialog) ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        assertEquals(MeterStandIn.ADDRESS, list.getList().get(0).getAddress());

        // Once the link is gone, no further poll frames may reach the meter.
        int frames = meter.getFrames().size();
        Thread.sleep(1200);
        AppDriver.idle();
        assertEquals(frames, meter.getFrames().size());

        // A connection reported on a binder thread turns the icon white on the UI thread.
        BluetoothGatt gatt = MainActivity.bluetoothGatt;
        // The callback runs on its own thread, as GATT events arrive on Android; the icon changes
        // only after the main looper runs the posted work, so it is still red right after join.
        Thread binder = new Thread(() -> shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 0, BluetoothGatt.STATE_CONNECTED));
        binder.start();
        binder.join();
        assertEquals(R.mipmap.bluetooth_red, iconResId());
        AppDriver.idle();
        assertEquals(R.mipmap.bluetooth_white, iconResId());
    }

    /** Taps Start with a 0.5 s interval and waits until a reading is on the chart. */
    private void startPolling() throws InterruptedException {
        // Start reads the interval from the "sample" preference, so it is written with commit
        // before the tap.
        activity.getSharedPreferences("littlenoise", Context.MODE_PRIVATE).edit().putInt("sample", 500).commit();
        activity.findViewById(R.id.tv_main_start).performClick();
        assertEquals(activity.getString(R.string.main_stop), text(R.id.tv_main_start));
        // Waits for a reading on the chart instead of a fixed time, since the reply may take more
        // than one idle.
        AppDriver.idleUntil(() -> !chartEntries().isEmpty());
    }

    private List<Entry> chartEntries() {
        LineDataSet set = activity.lineChart.getData().getDataSetByIndex(0);
        // Before the first reading the chart has no data set 0, so an empty list is returned.
        return set == null ? java.util.Collections.<Entry>emptyList() : set.getEntries();
    }

    private SettingActivity openSettings() {
        // Opens Settings through the action bar's overflow menu and returns the activity that was
        // started.
        AppDriver.menu(activity, R.id.tv_actionbar_right, R.id.menu_setting);
        return AppDriver.next(activity, SettingActivity.class);
    }

    /** Fills in the interval and count, then taps start recording. */
    private void record(SettingActivity settings, String interval, String count) {
        ((EditText) settings.findViewById(R.id.et_setting_recordinterval)).setText(interval);
        ((EditText) settings.findViewById(R.id.et_setting_recordnum)).setText(count);
        settings.findViewById(R.id.btn_setting_start).performClick();
        AppDriver.idle();
    }

    private void idleFor(long millis) {
        // Moves the paused main looper's clock ahead, running every task due in that span without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private byte[] lastFrame() {
        // The most recent frame the meter received.
        return meter.getFrames().get(meter.getFrames().size() - 1);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int iconResId() {
        // The drawable's source resource ID, so icons can be compared with R.mipmap values.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_actionbar_left)).getDrawable()).getCreatedFromResId();
    }
}
