/*
 * Calls MainActivity's parsing methods directly with hand-built frames and packets. The tests pin
 * down which warnings a live reading raises, which levels are kept, how stored records decode from
 * three-byte groups, and how the notify packets of a record read are put back in order. Live
 * frames come from AppDriver.frame and go to showState; record bytes go to autoSave, or in the
 * last test through the GATT callback of a connected meter. prepareRead sets the statics the read
 * button would set, so the read path runs without the settings screen.
 */
package com.example.benetech.littlenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.database.Cursor;
import android.view.View;

import com.example.benetech.littlenoise.bean.DBValue;
import com.example.benetech.littlenoise.database.NoiseService;
import com.example.benetech.littlenoise.dialog.SaveDialog;
import com.example.benetech.littlenoise.meter.MeterStandIn;
import com.example.benetech.littlenoise.widget.CustomProgressDialog;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules that working with the meter rests on, called on the app's own methods. */
@RunWith(RobolectricTestRunner.class)
public class MeterRulesTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppDriver.resetStatics();
        AppDriver.grantPermissions();
        activity = AppDriver.startAgreed();
    }

    @After
    public void tearDown() {
        AppDriver.resetStatics();
    }

    @Test
    public void showStateWarnsAbove1300AndBelow300() {
        View over = activity.findViewById(R.id.tv_main_over);
        View under = activity.findViewById(R.id.tv_main_under);
        int[][] cases = {
                // level, over shown, under shown: a level in 300..1300 or the other warning hides one
                {1301, 1, 0}, {1300, 0, 0}, {299, 0, 1}, {300, 0, 0}, {1400, 1, 0}, {250, 0, 1}, {1350, 1, 0}, {800, 0, 0}};
        for (int[] c : cases) {
            // The four mode bytes never change, so only the level moves the warnings; 1300 and 300
            // themselves hide both.
            activity.showState(AppDriver.frame(c[0], 0x30, 0x30, 0x31, 0x31));
            assertEquals("over at " + c[0], c[1] == 1, over.getVisibility() == View.VISIBLE);
            assertEquals("under at " + c[0], c[2] == 1, under.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void showStateKeepsOnlyLevelsBetween200And1400() {
        // 150 and 1500 fall outside, and so do the bounds 200 and 1400 themselves; only 201 and
        // 1399 reach the chart, as 20.1 and 139.9.
        for (int level : new int[]{150, 200, 201, 1399, 1400, 1500}) {
            activity.showState(AppDriver.frame(level, 0x32, 0x31, 0x30, 0x30));
        }
        List<Float> chart = new ArrayList<>();
        for (Entry e : activity.lineChart.getData().getDataSetByIndex(0).getEntries()) {
            chart.add(e.getVal());
        }
        assertEquals(Arrays.asList(20.1f, 139.9f), chart);

        // The saved record holds the same two levels, so the filter decides what is stored as well
        // as what is drawn.
        AppDriver.save(activity, "kept");
        NoiseService service = new NoiseService(activity);
        Cursor values = service.getAllValue(service.getTopDocument().getmID());
        List<Integer> kept = new ArrayList<>();
        while (values.moveToNext()) {
            kept.add(values.getInt(values.getColumnIndex("mNoiseValue")));
        }
        assertEquals(Arrays.asList(201, 1399), kept);
    }

    @Test
    public void autoSaveDecodesLevelAndFlags() {
        prepareRead();
        // autoSave takes the record count, the bytes with their three-byte header, and the count
        // again; each record is two level bytes, big-endian, then a flag byte.
        activity.autoSave(5, list(0x31, 0x00, 0x05,
                0x02, 0x9a, 0xc1,   // 666: bit 7, bit 6, low bits 1
                0x01, 0x2c, 0x22,   // 300: bit 5, low bits 2
                0x00, 0xc8, 0xe3,   // 200: dropped
                0x05, 0x78, 0x00,   // 1400: dropped
                0x00, 0xc9, 0x5f), 5); // 201: bit 6, low bits 3 (bits 4..2 ignored)
        // DBValue(value, hold = bit 7, maxormin = low bits, fastorslow = bit 5, ac = bit 6)
        assertValues(new int[][]{{666, 1, 1, 0, 1}, {300, 0, 2, 1, 0}, {201, 0, 3, 0, 1}});
        // Decoding ends in the SaveDialog, as a read from the meter does.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveDialog);
    }

    @Test
    public void autoSaveTakesTheRecordSixEarlierForALevelAbove1400() {
        prepareRead();
        // Records 6 and 7, counting from 0, are above 1400, so each copies the record six places
        // earlier: record 0 (666) and record 1 (300), flags included.
        activity.autoSave(8, list(0x31, 0x00, 0x08,
                0x02, 0x9a, 0xc1, 0x01, 0x2c, 0x22, 0x01, 0x90, 0x00,
                0x01, 0x91, 0x00, 0x01, 0x92, 0x00, 0x01, 0x93, 0x00,
                0x05, 0xdd, 0x00,   // 1501: becomes record 1
                0x07, 0x00, 0x20),  // 1792: becomes record 2
                8);
        assertValues(new int[][]{{666, 1, 1, 0, 1}, {300, 0, 2, 1, 0}, {400, 0, 0, 0, 0}, {401, 0, 0, 0, 0},
                {402, 0, 0, 0, 0}, {403, 0, 0, 0, 0}, {666, 1, 1, 0, 1}, {300, 0, 2, 1, 0}});

        // Among the first six records there is none six earlier: the level is dropped.
        activity.autoSave(2, list(0x31, 0x00, 0x02, 0x05, 0xdd, 0x00, 0x01, 0x2c, 0x22), 2);
        // Only this call's record is left, so autoSave builds the list afresh on each call.
        assertValues(new int[][]{{300, 0, 2, 1, 0}});
    }

    @Test
    public void readRecordsReassemblesRotatedPackets() {
        // Connecting sets bluetoothGatt and the notify characteristic that the packets are fed
        // through.
        AppDriver.connect(activity, new MeterStandIn(activity));
        prepareRead();
        byte[][] packets = {
                // the header packet starts with 0x31 and is kept as it is
                bytes(0x31, 0x00, 0x13, 0x02, 0x58, 0x00, 0x02, 0x62, 0x20, 0x02, 0x6c, 0x40, 0x02, 0x76, 0x60, 0x02, 0x80, 0x80),
                // six records rotated by 4, first byte negative: 666 210 230 250 201 240
                bytes(0xe0, 0x00, 0xf0, 0x00, 0x02, 0x9a, 0xc1, 0x00, 0xd2, 0x20, 0x00, 0xe6, 0x40, 0x00, 0xfa, 0x80, 0x00, 0xc9),
                // six records rotated by 1, first byte above 6: 800 220 225 235 255 205
                bytes(0x20, 0x03, 0x20, 0x60, 0x00, 0xdc, 0x20, 0x00, 0xe1, 0x00, 0x00, 0xeb, 0x40, 0x00, 0xff, 0x80, 0x00, 0xcd),
                // a short last packet is kept as it is
                bytes(0x01, 0x90, 0x00, 0x01, 0xf4, 0x00)};
        BluetoothGatt gatt = MainActivity.bluetoothGatt;
        BluetoothGattCharacteristic notify = MainActivity.notificationCharacteristic;
        // Each packet is delivered as a characteristic notification, the path the meter's replies
        // take.
        for (byte[] packet : packets) {
            notify.setValue(packet);
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        }
        List<Integer> levels = new ArrayList<>();
        for (DBValue v : MainActivity.autoDBValue) {
            levels.add(v.getValue());
        }
        // The header's records 0x0258 = 600 to 0x0280 = 640 come first, then each full packet's
        // six in restored order, then the short packet's 0x0190 = 400 and 0x01f4 = 500.
        assertEquals(Arrays.asList(600, 610, 620, 630, 640, 666, 210, 230, 250, 201, 240,
                800, 220, 225, 235, 255, 205, 400, 500), levels);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveDialog);
    }

    /** What SettingActivity's read button sets up before the first packet. */
    private void prepareRead() {
        // The read path keeps its progress in MainActivity and SettingActivity statics, so each is
        // reset by hand; leftovers from another test would mix into this read.
        SettingActivity.mContext = activity;
        SettingActivity.mCustomProgressDialog = CustomProgressDialog.createDialog(activity);
        MainActivity.mBackDataType = "readrecord";
        MainActivity.receivedBytes = 0;
        MainActivity.autolist.clear();
        MainActivity.autolistData.clear();
        MainActivity.isFirst = true;
    }

    /**
     * Narrows each int to a signed byte, so 0xe0 becomes -32, the form packet bytes take in Java.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /**
     * The same narrowing, boxed into the list type autoSave takes.
     */
    private static ArrayList<Byte> list(int... values) {
        ArrayList<Byte> l = new ArrayList<>();
        for (int v : values) {
            l.add((byte) v);
        }
        return l;
    }

    /**
     * Compares value and four flags per record as strings, in order, so a failure shows every
     * record at once.
     */
    private static void assertValues(int[][] expected) {
        List<String> actual = new ArrayList<>();
        List<String> wanted = new ArrayList<>();
        for (DBValue v : MainActivity.autoDBValue) {
            actual.add(v.getValue() + " " + v.getHold() + " " + v.getMaxormin() + " " + v.getFastorslow() + " " + v.getAc());
        }
        for (int[] e : expected) {
            wanted.add(e[0] + " " + e[1] + " " + e[2] + " " + e[3] + " " + e[4]);
        }
        assertEquals(wanted, actual);
    }
}
