/*
 * Drives the main screen of a Bluetooth LE sound-level meter. It picks a device, opens a GATT
 * connection, finds a write characteristic and a notification characteristic, and then polls for
 * readings on a Timer. Every notification lands in onCharacteristicChanged, which branches on the
 * static mBackDataType label. "realtime" frames go through showState to the dial, the warnings,
 * the chart and reallist, while "readrecord" packets are counted, reassembled into autolist and
 * decoded by autoSave. Connection, timer and download state live in public static fields that the
 * static writeData also uses, and polling can start only after onServicesDiscovered has set
 * isConnect.
 */
package com.example.benetech.littlenoise;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.benetech.littlenoise.base.mBaseActivity;
import com.example.benetech.littlenoise.bean.DBValue;
import com.example.benetech.littlenoise.bluetoothapi.APIBuletooth;
import com.example.benetech.littlenoise.bluetoothapi.APIData;
import com.example.benetech.littlenoise.bluetoothapi.BluetooehAttribute;
import com.example.benetech.littlenoise.dialog.AlarmDialog;
import com.example.benetech.littlenoise.dialog.ConnectDialog;
import com.example.benetech.littlenoise.dialog.PrivacyDialog;
import com.example.benetech.littlenoise.dialog.SaveDialog;
import com.example.benetech.littlenoise.util.AppUtil;
import com.example.benetech.littlenoise.util.PermissionsUtils;
import com.example.benetech.littlenoise.util.SPUtil;
import com.example.benetech.littlenoise.util.ToastUtils;
import com.example.benetech.littlenoise.widget.CustomProgressDialog;
import com.example.benetech.littlenoise.widget.DialProgress;
import com.example.benetech.littlenoise.widget.MenuPopupWindow;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Much of the state below is public static, so writeData and code without an instance read and
 * change the same connection, timer and flags. init resets the flags and lists each time it runs.
 */
public class MainActivity extends mBaseActivity implements View.OnClickListener {
    private MenuPopupWindow menuPopupWindow;
    /**
     * Version code of the running app. Both privacy-dialog buttons store it, so a newer version
     * brings the dialog back.
     */
    private long currentVersionCode;
    /**
     * Version code saved at the last privacy choice, or 0 when nothing is stored yet. init
     * compares it with currentVersionCode.
     */
    private long versionCode;
    /**
     * Preference keys passed to SPUtil. init reads the privacy flag and the version code under
     * them, and the privacy dialog's buttons write both.
     */
    private String SP_PRIVACY = "sp_privacy";
    private String SP_VERSION_CODE = "sp_version_code";
    /**
     * True once the enter button was pressed. Together with a matching stored version, it skips
     * the privacy dialog.
     */
    private boolean isCheckPrivacy = false;

    /**
     * Fed by addEntry. createChart attaches an empty LineData to it before any reading can arrive.
     */
    public LineChart lineChart;
    private ListView bluetooth_list;
    public TextView tv_main_db, tv_main_ac, tv_main_fs, tv_main_max, tv_main_over, tv_main_under;
    /**
     * Static start/stop label. Every path that stops polling resets it to the start text, the
     * disconnect callback included.
     */
    public static TextView tv_main_start;
    public View ic_main_actionbar;

    public TextView tv_actionbar_center;
    public ImageView iv_actionbar_left;
    public ImageView tv_actionbar_right, iv_actionbar_history;
    public DialProgress rpb_main_db;

    /**
     * The one GATT client that writeData sends through. Picking a device closes the old client and
     * replaces it.
     */
    public static BluetoothGatt bluetoothGatt;
    public static BluetoothDevice device;
    //写特征
    public static BluetoothGattCharacteristic writeCharacteristic;
    //通知特征
    public static BluetoothGattCharacteristic notificationCharacteristic;

    //定时请求实时数据
    public static Timer timer;
    /**
     * The timer and task are created together on start, and each stop path cancels and nulls them,
     * so a null task means polling is off.
     */
    public static TimerTask task;

    /**
     * Settings cached from sharedPreferences by initstate, each defaulting to 0. sample is read
     * again at every start as the poll interval, in milliseconds when it equals 500 and in seconds
     * otherwise.
     */
    public static int sample, high, low, realstate, holdstate, computingstate;
    /**
     * Names what the next notification answers: realtime, setting, startrecord, endrecord,
     * readrecord or clearrecord. onCharacteristicChanged dispatches on it and does nothing for any
     * other label.
     */
    public static String mBackDataType;
    /**
     * True while the poll timer runs. The start button, the settings menu item and the disconnect
     * callback read or clear it.
     */
    public static boolean isStart;
    /**
     * Dialog type handed to SaveDialog: 1 when live readings are saved from the menu. autoSave
     * passes 0 instead for downloaded records.
     */
    public static int save_type;
    /**
     * Milliseconds slept on the UI thread before each block request during a record download.
     */
    public int jiange =700;//读取历史记录时间间隔
    /**
     * When true and autolist is still empty, the next readrecord packet is read as the header
     * holding the record count, and the flag is then cleared.
     */
    public static boolean isFirst;

    /**
     * Set only once the write characteristic is found, and cleared on disconnect. While it is
     * false, the start button opens the device picker instead of polling.
     */
    public static boolean isConnect;
    /**
     * Live readings accepted by showState, in arrival order. The menu saves them and
     * ClearChartData empties the list.
     */
    private ArrayList<DBValue> reallist;//存储记录
    /**
     * Records decoded by autoSave. Each call replaces this list with a new one.
     */
    public static ArrayList<DBValue> autoDBValue;//自动记录
    /**
     * Download bytes in reassembled order. autoSave reads three-byte records from it, starting at
     * the second triple.
     */
    public static ArrayList<Byte> autolist;//自动记录
    /**
     * Raw readrecord packets in arrival order, the header packet included. They are kept until the
     * whole stream has been counted.
     */
    public static ArrayList<byte[]> autolistData;//自动记录
    /**
     * Record count from the download header. The expected stream length is recordnum * 3 + 3
     * bytes, for example 903 bytes for 300 records.
     */
    private int recordnum;

    /**
     * Connecting progress. It is shown on a device pick and dismissed in onServicesDiscovered once
     * the write characteristic turns up.
     */
    private CustomProgressDialog mCustomProgress;
    private ConnectDialog mConnectDialog;
    /**
     * Handles the popup menu's settings, save and clear items.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed first, whichever item was chosen, even when a confirmation
            // dialog follows.
            menuPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.menu_setting://跳到设置界面
                    // While polling runs, opening settings asks for confirmation first. Confirming
                    // stops the timer and only then opens settings; cancelling leaves polling
                    // running on this screen.
                    if (isStart) {
                        AlarmDialog stopDialog = new AlarmDialog(mContext, R.style.alarmDialog);
                        stopDialog.show();
                        stopDialog.yes.setText(getResources().getString(R.string.alarm_dialog_stillenter));
                        stopDialog.no.setText(getResources().getString(R.string.alarm_dialog_cancel));
                        stopDialog.titleTV.setText(getResources().getString(R.string.alarm_dialog_stoprecording_tille));
                        stopDialog.titleTV.setTextSize(20);
                        stopDialog.message.setText(getResources().getString(R.string.alarm_dialog_stoprecording_message));
                        stopDialog.setNoOnclickListener(getResources().getString(R.string.alarm_dialog_cancel), new AlarmDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                stopDialog.dismiss();
                            }
                        });
                        stopDialog.setYesOnclickListener(getResources().getString(R.string.alarm_dialog_clear), new AlarmDialog.onYesOnclickListener() {
                            @Override
                            public void onYesOnclick() {
                                // Stops polling the same way as the other stop paths: the flag,
                                // then the task, then the timer, and afterwards the label.
                                isStart = false;
                                if (task != null) {
                                    task.cancel();
                                    task = null;
                                }

                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                    isStart = false;
                                }
                                tv_main_start.setText(getResources().getString(R.string.main_start));
                                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                                stopDialog.dismiss();
                            }
                        });
                    } else {
                        startActivity(new Intent(MainActivity.this, SettingActivity.class));
                    }
                    break;
                case R.id.menu_save://保存记录
                    // Polling stops before anything else, so reallist no longer grows while the
                    // save dialog holds it.
                    if (task != null) {
                        task.cancel();
                        task = null;
                    }

                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                        isStart = false;
                    }
                    tv_main_start.setText(getResources().getString(R.string.main_start));
                    save_type = 1;
                    // With no accepted readings, a toast is shown instead of the save dialog.
                    if (reallist.size()==0){
                        ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.no_data));
                    }else {
                        new SaveDialog(mContext, reallist, save_type).show();
                    }

                    break;
                case R.id.menu_clear://清除记录
                    // Clearing is confirmed first. On yes, polling stops and ClearChartData
                    // empties both the chart and reallist.
                    AlarmDialog clearDialog = new AlarmDialog(mContext, R.style.alarmDialog);
                    clearDialog.show();
                    clearDialog.yes.setText(getResources().getString(R.string.alarm_dialog_clear));
                    clearDialog.no.setText(getResources().getString(R.string.alarm_dialog_cancel));
                    clearDialog.titleTV.setText(getResources().getString(R.string.alarm_dialog_clearrecording_tille));
                    clearDialog.message.setText(getResources().getString(R.string.alarm_dialog_clearrecording_message));
                    clearDialog.setNoOnclickListener(getResources().getString(R.string.alarm_dialog_cancel), new AlarmDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            clearDialog.dismiss();
                        }
                    });
                    clearDialog.setYesOnclickListener(getResources().getString(R.string.alarm_dialog_clear), new AlarmDialog.onYesOnclickListener() {
                        @Override
                        public void onYesOnclick() {
                            if (task != null) {
                                task.cancel();
                                task = null;
                            }

                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                isStart = false;
                                tv_main_start.setText(getResources().getString(R.string.main_start));

                            }
                            ClearChartData();
                            clearDialog.dismiss();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        init();
    }

    /**
     * Resets the static flags and lists, binds the views and listeners, checks privacy consent,
     * then builds the chart and loads cached settings. createChart has to run before any reading
     * reaches addEntry.
     */
    protected void init() {
        // The static lists are replaced with new ones rather than cleared, so anything left from
        // an earlier instance is dropped.
        autoDBValue = new ArrayList<>();
        autolist = new ArrayList<>();
        autolistData = new ArrayList<>();
        // All three flags start false: no download header is expected, no polling runs and no
        // device is connected.
        isFirst = false;
        isStart = false;
        isConnect = false;
        reallist = new ArrayList<>();
        autolist = new ArrayList<>();
        tv_main_db = findViewById(R.id.tv_main_db);
        tv_main_ac = findViewById(R.id.tv_main_ac);
        tv_main_fs = findViewById(R.id.tv_main_fs);
        tv_main_max = findViewById(R.id.tv_main_max);
        tv_main_start = findViewById(R.id.tv_main_start);
        rpb_main_db = findViewById(R.id.rpb_main_db);
        tv_main_over = findViewById(R.id.tv_main_over);
        tv_main_under = findViewById(R.id.tv_main_under);

        lineChart = findViewById(R.id.linechart_main);
        ic_main_actionbar = findViewById(R.id.ic_main_actionbar);
        tv_main_start.setOnClickListener(this);
        iv_actionbar_left = ic_main_actionbar.findViewById(R.id.iv_actionbar_left);
        tv_actionbar_center = ic_main_actionbar.findViewById(R.id.tv_actionbar_center);
        tv_actionbar_right = ic_main_actionbar.findViewById(R.id.tv_actionbar_right);
        iv_actionbar_history = ic_main_actionbar.findViewById(R.id.iv_actionbar_history);
        iv_actionbar_history.setOnClickListener(this);
        iv_actionbar_left.setOnClickListener(this);
        tv_actionbar_right.setOnClickListener(this);

        // The privacy dialog is skipped only when the stored flag is true and the stored version
        // equals the running one, so an app update asks again.
        currentVersionCode = AppUtil.getAppVersionCode(this);
        versionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY, false);

        if (isCheckPrivacy && versionCode == currentVersionCode) {
            Toast.makeText(this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
        } else {
            showPrivacy();
        }
        createChart();
        initstate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //修改预设过不然外部无法调用的错误 FileUriExposedException
            //File Uri 引起的应用间共享文件失败
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // An empty VmPolicy replaces the current one, so no VM-level StrictMode check runs,
            // file URI exposure checks included.
            StrictMode.setVmPolicy(builder.build());
        }
    }

    public void menu_Button() {
        // A new popup is built on every press, with onClickListener handling its items.
        menuPopupWindow = new MenuPopupWindow(MainActivity.this, onClickListener);
        //以标题栏为锚点显示菜单
        menuPopupWindow.showAtLocation(findViewById(R.id.ic_main_actionbar), Gravity.TOP, 200, 200);
    }

    /**
     * Shows the device picker. While location is off, it shows a dialog whose button opens the
     * location settings instead, and no picker appears.
     */
    protected void showConnect() {
        if (!isLocationEnabled()) {
            new AlertDialog.Builder(mContext)
                    .setMessage(getResources().getString(R.string.location_open))
                    .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent locationIntent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(locationIntent);
                        }
                    })
                    .show();
        } else {
            mConnectDialog = new ConnectDialog(this, R.style.DialogTheme);
            // Picking an entry shows a progress dialog, closes the picker and connects to that
            // address. The progress stays up until the write characteristic is found.
            bluetooth_list = mConnectDialog.getListView();
            bluetooth_list.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    mCustomProgress = CustomProgressDialog.createDialog(mContext);
                    mCustomProgress.setMessage(getResources().getString(R.string.connect_dialog));
                    mCustomProgress.setCanceledOnTouchOutside(false);
                    mCustomProgress.show();
                    mConnectDialog.dismiss();
                    String address = mConnectDialog.getList().get(position).getAddress();
                    // bluetoothAdapter is inherited from the base activity; the address is taken
                    // from the dialog's list at the tapped position.
                    device = bluetoothAdapter.getRemoteDevice(address);
                    // The client of an earlier connection is closed first, so it frees its slot.
                    if (bluetoothGatt != null) {
                        bluetoothGatt.close();
                    }
                    // autoConnect false asks for a direct connection now. Later events arrive in
                    // bluetoothGattCallback on a binder thread, which is why its view work is
                    // posted to the UI thread.
                    bluetoothGatt = device.connectGatt(mContext, false, bluetoothGattCallback);
                }
            });
            // The disconnect callback also opens the picker, and showing a dialog for a destroyed
            // activity fails, so the picker is skipped in that case.
            if (!isDestroyed()) {
                mConnectDialog.show();
            }

        }


    }

    /**
     * 创建折线图
     */
    private void createChart() {
        // 是否绘制背景边框
        lineChart.setDrawBorders(true);
        lineChart.setDescription(""); // 数据描述
        // 如果没有数据的时候，会显示这个
        lineChart.setNoDataText(" ");

        lineChart.setNoDataTextDescription("");
        // 是否绘制背景颜色。
        lineChart.setDrawGridBackground(true);
        lineChart.setGridBackgroundColor(getResources().getColor(R.color.linebackground));

        lineChart.setTouchEnabled(true); //可点击
        lineChart.setDragEnabled(true);  //可拖拽
        lineChart.setScaleEnabled(true);  //可缩放
        lineChart.setPinchZoom(false);
        // An empty LineData is attached so that addEntry always finds data. Its only data set is
        // created on the first reading.
        LineData mLineData = new LineData();
        lineChart.setData(mLineData);   //数据
        Legend mLegend = lineChart.getLegend();   //线条说明
        // 线条形状  CIRCLE: 圆形 ，SQUARE：方形 ，LINE： 线条
        mLegend.setForm(Legend.LegendForm.LINE);
        mLegend.setTextColor(Color.WHITE);   //字体颜色
        // Runs a 2500 ms animation along the x axis.
        lineChart.animateX(2500);  //立即执行的动画,x轴
        XAxis xAxis = lineChart.getXAxis();
        //x轴的字体大小
        xAxis.setTextSize(11f);
        //设置x轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置字体颜色
        xAxis.setTextColor(Color.BLACK);
        // 不显示网格线
        xAxis.setDrawGridLines(false);
        // 不绘制轴线
        xAxis.setDrawAxisLine(false);
        // 获取左侧y坐标轴
        YAxis leftAxis = lineChart.getAxisLeft();
        //字体颜色
        leftAxis.setTextColor(getResources().getColor(R.color.balck));
        leftAxis.setDrawGridLines(true);
    }

    /**
     * 动态添加数据
     *
     * @param db 数据
     */
    private void addEntry(float db) {
        // Index 0 is the single dB data set. Null means no reading has been charted since the
        // chart was built or cleared.
        LineData data = lineChart.getData();
        LineDataSet set = data.getDataSetByIndex(0);
        if (set != null) {
            Log.e(TAG, "addEntry: 11111111111");
            // X labels count up 1, 2, 3 from the label count, and each entry's x index is the
            // entry count before the add, so the tenth reading lands at index 9.
            data.addXValue((data.getXValCount() + 1) + "");
            data.addEntry(new Entry(db, set.getEntryCount()), 0);
            lineChart.notifyDataSetChanged();  //变化监听
            //当前视窗，x轴最大能显示的个数。
            lineChart.setVisibleXRangeMaximum(8);
            // At most 8 x values are visible, and moving to the entry count minus 9 keeps the
            // newest points on screen. After 20 readings, the view starts at index 11.
            lineChart.moveViewToX(set.getEntryCount() - 9);
        } else {

            // The set is created lazily on the left axis, using the green text colour for both the
            // line and its circles.
            set = createLineDataSet(YAxis.AxisDependency.LEFT, "dB", mContext.getResources().getColor(R.color.textgreen), mContext.getResources().getColor(R.color.textgreen));

            // Labels get one decimal place: 65 shows as 65.0 and 72.46 as 72.5.
            final DecimalFormat mFormat = new DecimalFormat("0.0"); // 设置格式

            set.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {

                    return mFormat.format(value);  //进行格式化，返回值就是上面数值的显示
                }
            });
            // The set is attached first, and the entry is then appended through the data object at
            // index 0.
            data.addDataSet(set);
            data.addXValue((data.getXValCount() + 1) + "");
            lineChart.notifyDataSetChanged();  //变化监听
            lineChart.moveViewToX(set.getEntryCount() - 9);
            data.addXValue((data.getXValCount() + 1) + "");
            data.addEntry(new Entry(db, set.getEntryCount()), 0);
            lineChart.notifyDataSetChanged();  //变化监听
            //当前视窗，x轴最大能显示的个数。
            lineChart.setVisibleXRangeMaximum(8);
            lineChart.moveViewToX(set.getEntryCount() - 9);
        }
    }


    /**
     * 创建一条线
     *
     * @param orienration 左侧y轴还是右侧y轴
     * @param title       标题
     * @param lineColor   线条颜色
     * @param circleColor 焦点圆圈的颜色
     * @return 折线数据集
     */
    private LineDataSet createLineDataSet(YAxis.AxisDependency orienration, String title, int lineColor, int circleColor) {

        // Starts with no entries; addEntry appends them through LineData. Line width and circle
        // size are both 2, and the area under the line is filled.
        LineDataSet set = new LineDataSet(null, title);
        set.setLineWidth(2.0f);//设置线宽
        set.setValueTextColor(lineColor);//设置数字的颜色
        set.setAxisDependency(orienration); //设置依赖的y轴
        set.setCircleSize(2.0f);//显示的圆形大小
        set.setColor(lineColor);//显示颜色
        set.setCircleColor(circleColor);//圆形的颜色
        set.setDrawFilled(true);
        set.setValueTextSize(10.0f);//数值字体大小
        set.setFillColor(mContext.getResources().getColor(R.color.chart_line_background));//填充颜色
        return set;
    }

    private BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            // On connect, service discovery starts and the icon turns white. The view change is
            // posted because this callback does not run on the UI thread.
            if (newState == BluetoothGatt.STATE_CONNECTED) { //连接上，发现服务
                gatt.discoverServices();
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        iv_actionbar_left.setImageDrawable(getResources().getDrawable(R.mipmap.bluetooth_white));
                    }
                });
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {  //断开连接
                // On disconnect, APIBuletooth.instance is reset, polling stops, the settings
                // screen's progress dialog closes if showing, the picker reopens and the start
                // label resets. The stored GATT client is closed only when the next device is
                // picked.
                APIBuletooth.instance = null;
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        iv_actionbar_left.setImageDrawable(getResources().getDrawable(R.mipmap.bluetooth_red));
                        isConnect = false;
                        isStart = false;
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        // The settings screen's progress dialog is dismissed only when it exists
                        // and is showing.
                        if (SettingActivity.mCustomProgressDialog != null) {
                            if (SettingActivity.mCustomProgressDialog.isShowing()) {
                                SettingActivity.mCustomProgressDialog.dismiss();
                            }
                        }
                        showConnect();
                        tv_main_start.setText(R.string.main_start);
                        ToastUtils.showToast(mContext, getResources().getString(R.string.main_disconnect));
                    }
                });

            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Walks every characteristic of every discovered service and compares each against
            // both target UUIDs.
            super.onServicesDiscovered(gatt, status);
            // On any other status no characteristic is stored, and the connecting progress dialog
            // stays open.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ArrayList<HashMap<String, String>> gattServiceList = new ArrayList<>();
                for (BluetoothGattService gattService : gatt.getServices()) {
                    HashMap<String, String> gattServiceData = new HashMap<>();
                    String uuid = gattService.getUuid().toString();
                    Log.e(TAG, "onServicesDiscovered+gattService: " + uuid);
                    gattServiceData.put("uuid", uuid);
                    gattServiceList.add(gattServiceData);
                    for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                        Log.d(TAG, "characteristics uuid: " + characteristic.getUuid());
                        // Matching compares UUID strings case-insensitively against the two UUIDs
                        // held in BluetooehAttribute.
                        if (characteristic.getUuid().toString().equalsIgnoreCase(BluetooehAttribute.Notification_charateristic)) {
                            notificationCharacteristic = characteristic;
                            //监听收到蓝牙硬件发送过来的信息
                            if (bluetoothGatt.setCharacteristicNotification(notificationCharacteristic, true)) {
                                //写入描述符以开启通知
                                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(BluetooehAttribute.mluetoothGattDescriptor));
                                // Under the BLE standard, the device sends notifications once its
                                // configuration descriptor holds ENABLE_NOTIFICATION_VALUE. When
                                // the characteristic has no such descriptor, nothing is written.
                                if (descriptor != null) {
                                    System.out.println("write descriptor");
                                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    bluetoothGatt.writeDescriptor(descriptor);
                                }
                            }
                        }
                        // Finding the write characteristic marks the link usable. The progress
                        // closes and isConnect becomes true on the UI thread, while
                        // writeCharacteristic is set right away on this thread.
                        if (characteristic.getUuid().toString().equalsIgnoreCase(BluetooehAttribute.Write_charateristic)) {
                            MainActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    mCustomProgress.dismiss();
                                    isConnect = true;
                                    ToastUtils.showToast(mContext, getResources().getString(R.string.main_connect));
                                }
                            });
                            writeCharacteristic = characteristic;
                        }
                    }

                }

            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // The value is taken on the callback thread, and the posted Runnable works on that
            // array.
            final byte[] data = characteristic.getValue();
            Log.e(TAG, "onCharacteristicChanged: " + characteristic.getValue().length);
            // Every branch runs on the UI thread, because the branches touch views, the static
            // lists and the download counters.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Realtime answers must be exactly 15 bytes long to reach showState; frames of
                    // any other length are dropped.
                    if (mBackDataType.equals("realtime")) {
                        if (data.length == 15) {
                            showState(data);
                        }
                    } else if (mBackDataType.equals("setting")) {
                        // Setting answers are only logged byte by byte and acknowledged with a
                        // toast.
                        for (byte b : data) {
                            Log.e(TAG, "run:========== " + b);
                        }
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.setting_succees));
                    } else if (mBackDataType.equals("startrecord")) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.startrecord));
                    } else if (mBackDataType.equals("endrecord")) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.endrecord));
                    } else if (mBackDataType.equals("readrecord")) {
                        if (isFirst) {
                            if (autolist.size() == 0) {
                                // Bytes 1 and 2 form the record count big-endian. For example,
                                // 0x01 and 0x2C give 300, so 903 bytes are expected.
                                recordnum = (((data[1] & 0xff) << 8) | (data[2] & 0xff));
                                Log.e(TAG, "run: 8888888888记录组数=" + recordnum);
                                isFirst = false;
                                // With zero records, the settings progress dialog is closed here,
                                // because the reassembly check below never fires for zero.
                                if (recordnum==0){
                                    ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.no_data));
                                    SettingActivity.mCustomProgressDialog.dismiss();
                                }
                            }
                        }
                        // Every packet is kept in arrival order for reassembly, the header packet
                        // included.
                        autolistData.add(data);

                        // The loop runs once per byte, so the threshold checks below see every
                        // count value, not just the counts at packet ends.
                        for (int i = 0; i < data.length; i++) {
                            receivedBytes++;
                            Log.e(TAG, "run: 8888888888字节个数=" + receivedBytes);
                            // The division is done in int before conversion to float, so progress
                            // moves in whole percents. For example, recordnum = 100 and
                            // receivedBytes = 150 give 15000 / 303 = 49, shown as "49.0%". The
                            // denominator adds 3 for the header triple. A recordnum of 0 makes this
                            // divide by zero.
                            float jindu = receivedBytes * 100 / (recordnum * 3 + 3);
                            // Capped so that the message never reads above 100%.
                            if (jindu > 100) {
                                jindu = 100;
                            }
                            // The settings screen's progress dialog shows the percentage, so it
                            // has to exist for the whole download.
                            SettingActivity.mCustomProgressDialog.setMessage(jindu + "%");
                            // Every 6000 counted bytes, which is 2000 three-byte triples, the next
                            // block is requested with 0x31 and then up to 0x3a. No request follows
                            // once receivedBytes passes 60000. The pause runs inside this UI-thread
                            // Runnable, so the screen holds still for jiange milliseconds before
                            // each request.
                            if (6000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x31));
                            }
                            if (12000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x32));
                            }
                            if (18000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x33));
                            }
                            if (24000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x34));
                            }

                            if (30000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x35));
                            }

                            if (36000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x36));
                            }

                            if (42000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x37));
                            }

                            if (48000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x38));
                            }

                            if (54000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x39));
                            }
                            if (60000==receivedBytes){
                                try {
                                    Thread.sleep(jiange);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                writeData(APIData.getread_record((byte) 0x3a));
                            }


                            // receivedBytes is checked after every single byte, so reassembly runs
                            // once, at the exact moment the whole stream, the header triple and
                            // recordnum triples, is in. A recordnum of 0 never reassembles.
                            if (recordnum != 0 && receivedBytes == recordnum * 3 + 3) {
                                // Rebuilds autolist from every stored packet, in arrival order.
                                for (int j = 0; j < autolistData.size(); j++) {
                                    // An 18-byte packet whose first byte is above 6 or negative,
                                    // and is not 0x31, is rotated before it is appended. Every
                                    // other packet is appended as it is.
                                    if ((autolistData.get(j).length == 18) && ((autolistData.get(j)[0] > 6) || (autolistData.get(j)[0] < 0)) && (autolistData.get(j)[0] != (byte) 0x31)) {

                                        // yu ends as the last index whose byte is 1 to 5. If such
                                        // a byte sits only at index 12, autolist gets bytes 12 to
                                        // 17 and then 0 to 11. With no such byte, yu stays 0 and
                                        // the packet goes in unrotated.
                                        int yu = 0;
                                        for (int k = 0; k < 18; k++) {
                                            if (autolistData.get(j)[k] > 0 && autolistData.get(j)[k] < 6) {
                                                yu = k;
                                                Log.e(TAG, "run:ppppppppppppppp " + k);
                                            }
                                        }
                                        for (int m = yu; m < 18; m++) {
                                            autolist.add(autolistData.get(j)[m]);
                                        }
                                        for (int l = 0; l < yu; l++) {
                                            autolist.add(autolistData.get(j)[l]);
                                        }

                                    } else {
                                        for (byte b : autolistData.get(j)) {
                                            autolist.add(b);
                                        }
                                    }
                                }
                                // autoSave reads triples 1 to recordnum and skips the first triple
                                // of autolist.
                                if (autolist.size() >= recordnum * 3 && autolist.size() > 0) {
                                    autoSave(recordnum, autolist, recordnum);

                                }

                            }
                        }
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < data.length; i++) {
                            sb.append(data[i] + "|");
                            if ((i + 1) % 3 == 0) {
                                sb.append("==");
                            }
                        }
                    } else if (mBackDataType.equals("clearrecord")) {
                        ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.clearrecord));
                    }
                }
            });
        }
    };

    public static void writeData(byte[] data) {
        // Does nothing until both the GATT client and the write characteristic exist, so calls
        // made earlier are dropped without notice.
        if (bluetoothGatt != null && writeCharacteristic != null) {
            Log.e(TAG, "writeData: ");
            writeCharacteristic.setValue(data);
            // No-response writes get no acknowledgment from the device. Both the timer thread and
            // the UI thread call this method.
            writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            bluetoothGatt.writeCharacteristic(writeCharacteristic);
        }
    }

    @Override
    public void onClick(View v) {
        // The permission check runs before every action-bar press and every start press.
        PermissionsUtils.getInstance().chekPermissions(this);
        switch (v.getId()) {
            case R.id.iv_actionbar_left://蓝牙连接
                showConnect();
                break;
            case R.id.tv_actionbar_right://弹出menu
                menu_Button();
                break;
            case R.id.iv_actionbar_history://历史记录
                startActivity(new Intent(this, RecordActivity.class));
                break;
            case R.id.tv_main_start://开始/停止
                // Without a connection, the press opens the picker instead of toggling polling.
                if (isConnect) {
                    if (!isStart) {
                        isStart = true;
                        // The label is set before the first request goes out, so the answers are
                        // routed to showState.
                        mBackDataType = "realtime";
                        tv_main_start.setText(getResources().getString(R.string.main_stop));
                        // A new Timer and task are made per start. Each tick writes one real-time
                        // request through writeData on the timer's thread.
                        timer = new Timer();
                        task = new TimerTask() {
                            public void run() {
                                writeData(APIData.getReal_time());
                            }
                        };
                        // The interval is read again here, so a changed setting applies on the
                        // next start. 500 is used as 500 ms and 2 becomes 2000 ms, and the first
                        // request goes out after 500 ms.
                        sample = sharedPreferences.getInt("sample",0);
                        Log.e(TAG, "onClick: =================="+sample );
                        if (sample==500){
                            timer.schedule(task,500, sample);
                        }else {
                            timer.schedule(task,500, sample * 1000);
                        }

                        Log.e(TAG, "onClick: 88888时间间隔" + sample);

                    } else {
                        // Stopping cancels the task and the timer and resets the label to the
                        // start text.
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }

                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                            isStart = false;
                        }
                        tv_main_start.setText(getResources().getString(R.string.main_start));
                    }
                } else {
                    showConnect();
                }

                break;
            default:
                break;
        }
    }

    protected void initstate() {
        // Every key defaults to 0. showState writes the high and low values back whenever a frame
        // differs from them.
        sample = sharedPreferences.getInt("sample", 0);
        high = sharedPreferences.getInt("high", 0);
        low = sharedPreferences.getInt("low", 0);
        realstate = sharedPreferences.getInt("state", 0);
        holdstate = sharedPreferences.getInt("hold", 0);
        computingstate = sharedPreferences.getInt("computingstate", 0);
    }

    /**
     * Decodes a 15-byte realtime frame. Bytes 1-2 hold the current level, 3-4 the high and 5-6 the
     * low, all big-endian in tenths of a dB; bytes 7-10 carry the modes, and byte 0 is not read.
     * For example, 0x02 and 0x8A give 650, shown as 65.0.
     */
    protected void showState(byte[] data) {
        int H, L, H2;
        byte MODE3, MODE2, MODE1, MODE0, SPARE3, SPARE2, SPARE1, SPARE0;
        H = data[1] & 0xff;
        H2 = data[2] & 0xff;
        int db = H << 8 | H2;
        // 1300 and 300 are 130.0 and 30.0 dB. Each branch shows its own warning and hides the
        // other. Both warnings are hidden by a reading between 300 and 1300 inclusive.
        if (db > 1300) {//响度过高高于130，弹出提示
            tv_main_over.setVisibility(View.VISIBLE);
            tv_main_under.setVisibility(View.GONE);
        } else if (db < 300) { //响度过低低于30，弹出提示
            tv_main_under.setVisibility(View.VISIBLE);
            tv_main_over.setVisibility(View.GONE);
        } else {
            tv_main_under.setVisibility(View.GONE);
            tv_main_over.setVisibility(View.GONE);
        }
        H = data[3] & 0xff;
        L = data[4] & 0xff;
        int dbhight = H << 8 | L;
        H = data[5] & 0xff;
        L = data[6] & 0xff;
        int dblow = H << 8 | L;
        Log.e(TAG, "showState:1111111111111+ " + dblow);
        MODE3 = data[7];
        MODE2 = data[8];
        MODE1 = data[9];
        MODE0 = data[10];
        SPARE3 = data[11];
        SPARE2 = data[12];
        SPARE1 = data[13];
        SPARE0 = data[14];
        //对最值、保持、计算都老做判断对比，去除重复
        if (dbhight != high) {
            editor.putInt("high", dbhight);
            editor.commit();
        }
        if (dblow != low) {
            editor.putInt("low", dblow);
            editor.commit();
        }
        if (MODE3 != realstate) {
            // The MODE3 byte is stored under the realstate key, and the MODE2 byte below it under
            // realhold.
            editor.putInt("realstate", MODE3);
            editor.commit();
        }
        if (MODE2 != holdstate) {
            editor.putInt("realhold", MODE2);
            editor.commit();
        }
        if (MODE1 != computingstate) {
            editor.putInt("computingstate", MODE1);
            editor.commit();
        }
        // MODE3 values 0x30, 0x31 and 0x32 label the reading REAL, MIN or MAX; any other value
        // leaves the old label.
        switch (MODE3) {

            case 0x30:
                tv_main_max.setText("REAL");
                break;
            case 0x31:
                tv_main_max.setText("MIN");
                break;
            case 0x32:
                tv_main_max.setText("MAX");
                break;
            default:
                break;

        }
        // MODE1 0x30 or 0x31 selects the slow or the fast label; other values leave the old label.
        switch (MODE1) {

            case 0x30:
                tv_main_fs.setText("SlOW");
                break;
            case 0x31:
                tv_main_fs.setText("FAST");
                break;
            default:
                break;

        }
        // MODE0 0x30 or 0x31 selects the C or the A label; other values leave the old label.
        switch (MODE0) {

            case 0x30:
                tv_main_ac.setText("C");
                break;
            case 0x31:
                tv_main_ac.setText("A");
                break;
            default:
                break;

        }
        // Only levels strictly between 200 and 1400, that is 20.0 to 140.0 dB, reach the dial,
        // chart and reallist. The warning thresholds differ, so a level of 250 shows the low
        // warning and is still charted.
        if (db > 200 & db < 1400) {
            rpb_main_db.setValue((float) (db * 0.1));
            addEntry((float) (db * 0.1));
            Log.e(TAG, "run:record======= " + MODE2 + MODE3);
            // reallist keeps the raw tenths value, not the scaled one shown on the dial.
            reallist.add(new DBValue(db, MODE2, MODE3, MODE1, MODE0));

        }
    }

    /**
     * Counts download bytes. The progress, block-request and reassembly checks all compare against
     * it, so it has to be 0 when a download begins.
     */
    public static int receivedBytes;

    /**
     * Attaching a fresh empty LineData drops the old data set, so the next addEntry creates a new
     * one with labels from 1. reallist is emptied too, while the download lists are untouched.
     */
    public void ClearChartData() {
        LineData mLineData = new LineData();
        lineChart.setData(mLineData);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();    //刷新chart
        reallist.clear();
    }

    /**
     * Decodes recordnum three-byte records from listbyte, skipping the first triple. Bytes 0-1 are
     * the level big-endian in tenths; byte 2 packs MODE3 in bit 7, MODE2 in bit 6, MODE1 in bit 5
     * and SPARE0 in bits 0-1. Triple 0x02 0x58 0xA1 gives 600, MODE3 1, MODE2 0, MODE1 1, SPARE0
     * 1.
     */
    public void autoSave(int recordnum, ArrayList<Byte> listbyte, int num) {
        autoDBValue = new ArrayList<>();
        for (int i =1;i<=recordnum; i++) {
            int dbhight = (((listbyte.get(3 * i + 0) & 0xff) << 8) | (listbyte.get(3 * i + 1) & 0xff));
            int MODE3 = (((listbyte.get(3 * i + 2) & 0xff) >> 7) & 0x1);
            int MODE2 = (((listbyte.get(3 * i + 2) & 0xff) >> 6) & 0x1);
            int MODE1 = (((listbyte.get(3 * i + 2) & 0xff) >> 5) & 0x1);
            int SPARE0 = ((listbyte.get(3 * i + 2) & 0xff) & 0x3);
            // A level above 1400 is replaced by the whole triple six records earlier, at offset (i
            // - 6) * 3. The first six records have no record six earlier, so theirs is dropped below.
            if (dbhight > 1400 && i > 6) {
                dbhight = (((listbyte.get((i - 6) * 3 + 0) & 0xff) << 8) | (listbyte.get((i - 6) * 3 + 1) & 0xff));
                MODE3 = (((listbyte.get((i - 6) * 3 + 2) & 0xff) >> 7) & 0x1);
                MODE2 = (((listbyte.get((i - 6) * 3 + 2) & 0xff) >> 6) & 0x1);
                MODE1 = (((listbyte.get((i - 6) * 3 + 2) & 0xff) >> 5) & 0x1);
                SPARE0 = ((listbyte.get((i - 6) * 3 + 2) & 0xff) & 0x3);
            }

            // Uses the same 20.0 to 140.0 dB window as showState, and a replaced level that is
            // still outside it is dropped.
            if (dbhight > 200 & dbhight < 1400) {
                autoDBValue.add(new DBValue(dbhight, MODE3, SPARE0, MODE1, MODE2));
            }
        }
        Log.e(TAG, "autoSave:77777777777 " + listbyte.size()+num);
        // num is the record count as called here. Exactly 9 records show the no-data toast; any
        // other count opens SaveDialog with type 0 on the settings screen's context.
        if (num==9){
                    ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.no_data));
                    SettingActivity.mCustomProgressDialog.dismiss();
        }else {
            SettingActivity.mCustomProgressDialog.dismiss();
            new SaveDialog(SettingActivity.mContext, autoDBValue, 0).show();
        }

    }

    /**
     * 手机的GPS是否开启
     */
    public boolean isLocationEnabled() {
        // From KitKat on, the LOCATION_MODE setting decides, and a missing setting counts as off.
        // Older versions count location as on when any provider is allowed.
        int locationMode = 0;
        String locationProviders;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 显示隐私政策的方法
     **/
    private void showPrivacy() {
        //显示用户协议的dialog
        PrivacyDialog dialog = new PrivacyDialog(this);
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);
        dialog.show();

        String allText = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Both keys must occur in privacy_tips; otherwise indexOf gives -1 and the span ranges
        // become invalid.
        int key1Start = allText.indexOf(key1);
        int key2Start = allText.indexOf(key2);
        SpannableString spannable = new SpannableString(allText);
        //设置前景色：文字颜色
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),
                key1Start, key1Start + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)),
                key2Start, key2Start + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置关键字字体大小
        spannable.setSpan(new AbsoluteSizeSpan(18, true),
                key1Start, key1Start + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(18, true),
                key2Start, key2Start + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转隐私页面
                Intent intentWeb = new Intent(mContext, PrivacyActivity.class);
                // The two clickable spans differ only in the code extra, which is 1 for the first
                // key and 2 for the second.
                intentWeb.putExtra("code", 1);
                startActivity(intentWeb);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is removed, so the keys stand out by colour and size only.
                ds.setUnderlineText(false);
            }
        }, key1Start, key1Start + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转隐私页面
                Intent intentWeb = new Intent(mContext, PrivacyActivity.class);
                intentWeb.putExtra("code", 2);
                startActivity(intentWeb);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, key2Start, key2Start + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置textview点击事件生效
        tips.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // keeps a tinted box from appearing on tap.
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        tips.setText(spannable);

        //对话框宽度为屏幕宽度的80%
        Display display = this.getWindowManager().getDefaultDisplay();
        // The dialog width is 80% of the display width: a 1080-pixel-wide screen gives 864.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);

        // Declining stores the current version with a false flag and closes the activity, so the
        // dialog returns on the next launch.
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SPUtil.put(MainActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(MainActivity.this, SP_PRIVACY, false);
                finish();
            }
        });
        // Accepting stores true with the current version, so the dialog stays hidden until the
        // version code changes.
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SPUtil.put(MainActivity.this, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(MainActivity.this, SP_PRIVACY, true);
                Toast.makeText(MainActivity.this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
