/*
 * Abstract base activity that locks the orientation, hides the title bar, sets window transitions
 * on Lollipop and later, sets the subclass layout, fills in default settings in the "littlenoise"
 * shared preferences and gets the Bluetooth adapter. Subclasses provide getLayoutID and
 * initEventAndData. initEventAndData runs last in onCreate, so it can rely on mContext, the
 * preferences, the editor and bluetoothAdapter already being set.
 */
package com.example.benetech.littlenoise.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.util.Log;
import android.view.Window;

public abstract class mBaseActivity extends AppCompatActivity{
    public Context mContext;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, which is why it comes before
        // super.onCreate and setContentView.
        setRequestedOrientation(getOrientation());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            initWindowTrantation(getWindowTransition());
        int layoutId = getLayoutID();
        // A layout id of 0 skips setContentView, leaving the subclass to set its own content.
        if (layoutId != 0)
            setContentView(layoutId);
        initSharedPreference();
        mContext = this;
        bluetoothManager = (BluetoothManager)getSystemService(Context.BLUETOOTH_SERVICE);
        // BluetoothManager.getAdapter returns null on devices without Bluetooth, so subclasses
        // must allow for a null adapter.
        bluetoothAdapter = bluetoothManager.getAdapter();
        initEventAndData(savedInstanceState);
    }
    /**
     * Each key is written only when it reads as 0, and a missing key also reads as 0, so saved
     * user values survive; a stored 0 is treated as unset and replaced. On first run, for example,
     * recordnum becomes 10000.
     */
    protected void initSharedPreference() {
//        通过指定文件名来读取或写入数据
        if (this.sharedPreferences == null){
            sharedPreferences = getSharedPreferences("littlenoise", Context.MODE_PRIVATE);
        }

        if (this.editor == null){
            editor = sharedPreferences.edit();
        }
        Log.e("TAG", "initSharedPreference: " + sharedPreferences.getInt("sample",0 ));
//        初始化所有所需数据
        if (sharedPreferences.getInt("sample",0 ) == 0){
            editor.putInt("sample",1);//采样速率
        }
        // Written unconditionally, so autointerval is reset to 1 every time any activity is
        // created.
        editor.putInt("autointerval",1);//自动模式计算间隔
        if (sharedPreferences.getInt("recordnum",0 ) == 0){
            editor.putInt("recordnum",10000);//记录数量
        }
        if (sharedPreferences.getInt("high",0 ) == 0){
            editor.putInt("high",130);//高警报
        }if (sharedPreferences.getInt("low",0 ) == 0){
            editor.putInt("low",30);//低警报
        }
        if (sharedPreferences.getInt("state",0 ) == 0){
            editor.putInt("state",48);//重量计
        }
        if (sharedPreferences.getInt("hold",0 ) == 0){
            editor.putInt("hold",48);//hold
        }
        if (sharedPreferences.getInt("fastorslow",0 ) == 0){
            editor.putInt("fastorslow",48);//快慢
        }
        if (sharedPreferences.getInt("computingstate",0 ) == 0){
            editor.putInt("computingstate",48);//统计运算
        }
        // commit writes synchronously, so the defaults are already stored when initEventAndData
        // runs.
        editor.commit();
    }


    protected abstract int getLayoutID();

    protected abstract void initEventAndData(Bundle savedInstanceState);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initWindowTrantation(Transition trantationTransition) {
        getWindow().setReturnTransition(trantationTransition);
        getWindow().setEnterTransition(trantationTransition);
        getWindow().setExitTransition(trantationTransition);
        getWindow().setReenterTransition(trantationTransition);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected Transition getWindowTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new Slide();
        } else
            return new Fade();
    }

    /**
     * Portrait by default; subclasses override this to allow another orientation.
     */
    protected int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * On API 23 and later this asks for storage and coarse location in separate requests, both
     * with request code 1, and only for permissions not yet granted.
     */
    private void addPermissin1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //权限还没有授予，申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                //权限还没有授予，申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

}
