package com.example.benetech.littlenoise.dialog;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.benetech.littlenoise.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the BLE devices found while the dialog is shown. The caller handles taps through
 * getListView(); getList() holds the devices in list order.
 */
public class ConnectDialog extends Dialog {

    private Context context;
    private ListView listView;
    private List<BluetoothDevice> list = new ArrayList<>();
    private DeviceAdapter deviceAdapter;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner scanner;
    private Handler handler = new Handler(Looper.getMainLooper());

    public ConnectDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_list);
        listView = findViewById(R.id.dialog_listview);
        deviceAdapter = new DeviceAdapter();
        listView.setAdapter(deviceAdapter);
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    public ListView getListView() {
        return listView;
    }

    public List<BluetoothDevice> getList() {
        return list;
    }

    @Override
    protected void onStart() {
        super.onStart();
        scanner = bluetoothAdapter.isEnabled() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            // Bluetooth is off: ask the user to turn it on, nothing is listed.
            context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return;
        }
        scanner.startScan(scanCallback);
    }

    @Override
    protected void onStop() {
        // Stopping a scan throws once Bluetooth has been turned off.
        if (scanner != null && bluetoothAdapter.isEnabled()) {
            scanner.stopScan(scanCallback);
        }
        scanner = null;
        super.onStop();
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            addDevice(result.getDevice());
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                addDevice(result.getDevice());
            }
        }
    };

    /**
     * Results may arrive on any thread; the list and the adapter are only changed on the main
     * thread. Each address is listed once.
     */
    private void addDevice(final BluetoothDevice device) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    addDevice(device);
                }
            });
            return;
        }
        for (BluetoothDevice d : list) {
            if (d.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        list.add(device);
        deviceAdapter.notifyDataSetChanged();
    }

    private class DeviceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dialog_listview_item, parent, false);
            }
            TextView ble_name = convertView.findViewById(R.id.ble_name);
            TextView ble_mac = convertView.findViewById(R.id.ble_mac);
            BluetoothDevice device = list.get(position);
            ble_name.setText(device.getName());
            ble_mac.setText(device.getAddress());
            return convertView;
        }
    }
}
