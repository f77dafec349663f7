/*
 * Stand-in for the Bluetooth LE sound level meter, a device these machines lack. Test-side code:
 * it runs under Robolectric, is found by the app's BLE scan, accepts its GATT connection and
 * answers the frames that bluetoothapi/APIData builds with notifications on the main looper.
 */
package com.example.benetech.littlenoise.meter;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class MeterStandIn {
    public static final String NAME = "Sound Level Meter";
    public static final String ADDRESS = "00:11:22:33:AA:BB";
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int BLOCK = 6000;
    private static final int PACKET = 18;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    /** Level in tenths of a dB, and the maximum and minimum since the meter started. */
    private int level = 650, max = 650, min = 650;
    /** Mode codes as showState reads them: 0x30 or 0x31 (state also 0x32). */
    private int state = 0x30, hold = 0x30, fastorslow = 0x31, ac = 0x31, high = 1300, low = 300;
    private final List<int[]> records = new ArrayList<>();
    private int interval, count;
    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            if (records.size() < count) {
                records.add(new int[]{level, flags()});
                main.postDelayed(this, interval);
            }
        }
    };
    private final List<byte[]> frames = new ArrayList<>();

    /** Turns Bluetooth on and puts the meter in range of a scan. */
    public MeterStandIn(Context context) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, SystemClock.elapsedRealtimeNanos()));
    }

    public void setLevel(int tenths) {
        level = tenths;
        max = Math.max(max, tenths);
        min = Math.min(min, tenths);
    }

    /** The frames the app has written, oldest first. */
    public List<byte[]> getFrames() {
        return frames;
    }

    public int getRecordCount() {
        return records.size();
    }

    public boolean isConnected() {
        return gatt != null;
    }

    /** Drops the link, as when the meter is switched off or goes out of range. */
    public void dropLink() {
        BluetoothGatt dropped = gatt;
        gatt = null;
        main.post(() -> shadowOf(dropped).notifyDisconnection(ADDRESS));
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        app = shadowOf(newGatt).getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(newGatt).addDiscoverableService(service);
        shadowOf(newGatt).allowCharacteristicNotification(notify);
        shadowOf(newGatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                byte[] frame = c.getValue().clone();
                main.post(() -> answer(frame));
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                app.onCharacteristicChanged(g, c);
            }
        });
        main.post(() -> shadowOf(newGatt).notifyConnection(ADDRESS));
    }

    private void answer(byte[] frame) {
        frames.add(frame);
        int command = frame[0];
        if (command == 0x30 && frame.length == 2) {
            send(new byte[]{0x30, hi(level), lo(level), hi(max), lo(max), hi(min), lo(min),
                    (byte) state, (byte) hold, (byte) fastorslow, (byte) ac, 0, 0, 0, 0});
        } else if (command == 0x32 && frame.length == 10) {
            high = word(frame, 1);
            low = word(frame, 3);
            state = frame[5];
            hold = frame[6];
            fastorslow = frame[7];
            ac = frame[8];
            ack(command);
        } else if (command == 0x33 && frame.length == 6) {
            main.removeCallbacks(recordTick);
            if (frame[5] == 0x31) {
                records.clear();
                interval = Math.max(1, word(frame, 1));
                count = word(frame, 3);
                main.postDelayed(recordTick, interval);
            }
            ack(command);
        } else if (command == 0x31 && frame.length == 3) {
            sendBlock(frame[1] - 0x30);
        } else if (command == 0x34 && frame.length == 3) {
            records.clear();
            ack(command);
        }
    }

    /** Sends block n of the stored records: a header, then three bytes a record. */
    private void sendBlock(int n) {
        byte[] stream = new byte[3 + 3 * records.size()];
        stream[0] = 0x31;
        stream[1] = hi(records.size());
        stream[2] = lo(records.size());
        for (int i = 0; i < records.size(); i++) {
            stream[3 + 3 * i] = hi(records.get(i)[0]);
            stream[4 + 3 * i] = lo(records.get(i)[0]);
            stream[5 + 3 * i] = (byte) records.get(i)[1];
        }
        int end = Math.min(stream.length, (n + 1) * BLOCK);
        for (int from = n * BLOCK; from < end; from += PACKET) {
            send(Arrays.copyOfRange(stream, from, Math.min(end, from + PACKET)));
        }
    }

    /** Record flags as the app decodes them: bit 7 hold, bit 6 A weighting, bit 5 fast, low bits the state. */
    private int flags() {
        return (hold == 0x31 ? 0x80 : 0) | (ac == 0x31 ? 0x40 : 0) | (fastorslow == 0x31 ? 0x20 : 0) | ((state - 0x30) & 0x3);
    }

    private void ack(int command) {
        send(new byte[]{(byte) command, 0x4f, 0x4b});
    }

    private void send(byte[] value) {
        if (gatt == null) {
            return;
        }
        notify.setValue(value);
        app.onCharacteristicChanged(gatt, notify);
    }

    private static int word(byte[] frame, int at) {
        return (frame[at] & 0xff) << 8 | (frame[at + 1] & 0xff);
    }

    private static byte hi(int value) {
        return (byte) (value >> 8);
    }

    private static byte lo(int value) {
        return (byte) value;
    }
}
