/*
 * Settings screen that fills its widgets from stored preferences, lets the user edit them, and
 * sends recording and setting commands built by APIData through MainActivity.writeData. init looks
 * up the views, shows the stored values, writes defaults for keys still at zero and attaches the
 * listeners. onClick dispatches each button, checks MainActivity.isConnect before any device
 * command and saves values with editor before sending. The interval choice lives in the sample
 * field: the wheel dialog sets it, and only confirm saves it and copies it to MainActivity.sample.
 * State is shared with MainActivity through its static fields, and sharedPreferences and editor
 * are inherited from mBaseActivity.
 */
package com.example.benetech.littlenoise;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.example.benetech.littlenoise.base.mBaseActivity;
import com.example.benetech.littlenoise.bluetoothapi.APIData;
import com.example.benetech.littlenoise.util.SoftKeyBoardListener;
import com.example.benetech.littlenoise.util.ToastUtils;
import com.example.benetech.littlenoise.widget.CustomProgressDialog;
import com.example.benetech.littlenoise.widget.WheelView;

import java.util.ArrayList;

/**
 * The class is its own OnClickListener, so every view registered with setOnClickListener(this) in
 * init ends up in the single onClick switch below.
 */
public class SettingActivity extends mBaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private Switch sw_setting_hold;
    private CheckBox cb_setting_backlight;
    private EditText et_high, et_low;
    private Button confirm;
    private RadioGroup rg_state, rg_setting_ac, rg_setting_interval, rg_setting_fastorslow;
    private RadioButton rb_setting_max, rb_setting_real, rb_setting1, rb_setting_slow, rb_setting_min, rb_setting_fast, rb_setting_a, rb_setting_c,
            rb_setting2, rb_setting_200, rb_setting_500;
    private TextView tv_setting_interval;
    /**
     * Choices for the interval wheel, filled in init: index 0 is "0.5", indices 1 to 10 hold "1"
     * to "10", and indices 11 to 20 hold "15" to "60" in steps of 5, 21 entries in all.
     */
    private ArrayList<String> data_interval = new ArrayList<>();
    private Button btn_setting_start, btn_setting_end, btn_setting_read, btn_setting_clear;
    private EditText et_setting_recordinterval, et_setting_recordnum;
    /**
     * Set to this activity at the start of init; toasts and the read-progress dialog use it.
     */
    public static Context mContext;
    /**
     * Created anew on each read click; being public and static, it can be reached from outside
     * this class.
     */
    public static CustomProgressDialog mCustomProgressDialog;
    private RelativeLayout rl_startrecord, rl_endrecord, rl_readrecord, rl_clearrecord, rl_setting_about,
            rl_filemanager, rl_setting_feedback;
    /**
     * Chosen interval, with 500 standing for the "0.5" entry; it is loaded from the "sample"
     * preference, changed by the wheel dialog and saved only by confirm.
     */
    private int sample;

    /**
     * Overrides the base class hook and hands all setup to init.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        init();

    }

    /**
     * Views are looked up first, then filled from stored values, then defaults are written, and
     * last come the listeners that read sample and the edit fields.
     */
    private void init() {
        mContext = this;
        // "0.5" goes first so that its index, 0, matches the position showDialog computes for a
        // sample of 500.
        data_interval.add("0.5");
        //adapter1-10
        for (int i = 1; i <= 10; i++) {
            data_interval.add(i + "");
        }
       //adapter15，20，25,30,35,40,45,50,55,60
        for (int i = 15; i <= 60; i += 5) {
            data_interval.add(i + "");
        }
        tv_setting_interval = findViewById(R.id.tv_setting_interval);
        btn_setting_start = findViewById(R.id.btn_setting_start);
        btn_setting_start.setOnClickListener(this);
        btn_setting_end = findViewById(R.id.btn_setting_end);
        btn_setting_end.setOnClickListener(this);
        btn_setting_read = findViewById(R.id.btn_setting_read);
        btn_setting_read.setOnClickListener(this);
        btn_setting_clear = findViewById(R.id.btn_setting_clear);
        btn_setting_clear.setOnClickListener(this);
        rl_setting_about = findViewById(R.id.rl_setting_about);
        rl_setting_about.setOnClickListener(this);
        rl_setting_feedback = findViewById(R.id.rl_setting_reback);
        rl_setting_feedback.setOnClickListener(this);
        rg_state = findViewById(R.id.rg_state);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        rg_setting_fastorslow = findViewById(R.id.rg_setting_fastorslow);
        rg_setting_ac = findViewById(R.id.rg_setting_ac);
        rb_setting_max = findViewById(R.id.rb_setting_max);
        rb_setting_min = findViewById(R.id.rb_setting_min);
        rb_setting_real = findViewById(R.id.rb_setting_real);
        rb_setting_fast = findViewById(R.id.rb_setting_fast);
        rb_setting_slow = findViewById(R.id.rb_setting_slow);
        rb_setting_a = findViewById(R.id.rb_setting_a);
        rb_setting_c = findViewById(R.id.rb_setting_c);
        rl_filemanager = findViewById(R.id.rl_filemanager);
        rl_filemanager.setOnClickListener(this);
        sw_setting_hold = findViewById(R.id.sw_setting_hold);
        cb_setting_backlight = findViewById(R.id.cb_setting_backlight);
        et_low = findViewById(R.id.et_low);
        et_high = findViewById(R.id.et_high);
        confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        et_setting_recordinterval = findViewById(R.id.et_setting_recordinterval);
        et_setting_recordnum = findViewById(R.id.et_setting_recordnum);
        rl_startrecord = findViewById(R.id.rl_startrecord);
        rl_endrecord = findViewById(R.id.rl_endrecord);
        rl_readrecord = findViewById(R.id.rl_readrecord);
        rl_clearrecord = findViewById(R.id.rl_clearrecord);
        rl_startrecord.setOnClickListener(this);
        rl_endrecord.setOnClickListener(this);
        rl_readrecord.setOnClickListener(this);
        rl_clearrecord.setOnClickListener(this);



        // Each stored int is shown as text; a key that was never stored reads as 0 and shows "0".
        et_setting_recordinterval.setText(sharedPreferences.getInt("autointerval", 0) + "");
        et_setting_recordnum.setText(sharedPreferences.getInt("recordnum", 0) + "");
        et_high.setText(sharedPreferences.getInt("high", 0) + "");
        et_low.setText(sharedPreferences.getInt("low", 0) + "");
      //加载保存的设置参数
        int state = sharedPreferences.getInt("state", 0);
        int fastorslow = sharedPreferences.getInt("fastorslow", 0);
        int computingstate = sharedPreferences.getInt("computingstate", 0);
        int hold = sharedPreferences.getInt("hold", 0);

        sample = sharedPreferences.getInt("sample", 0);
        Log.e(TAG, "onClick: ==================" + sample);
        // Cases 48, 49 and 50 equal 0x30, 0x31 and 0x32, the values that confirm and the defaults
        // below store; any other value, such as 0 when nothing is stored, leaves that group as the
        // layout set it.
        switch (state) {
            case 50:
                rb_setting_max.setChecked(true);
                break;
            case 49:
                rb_setting_min.setChecked(true);
                break;
            case 48:
                rb_setting_real.setChecked(true);
                break;
        }
        switch (fastorslow) {
            case 49:
                rb_setting_fast.setChecked(true);
                break;
            case 48:
                rb_setting_slow.setChecked(true);
                break;
        }
        switch (hold) {
            case 49:
                sw_setting_hold.setChecked(true);
                break;
            case 48:
                sw_setting_hold.setChecked(false);
                break;
        }
        switch (computingstate) {
            case 49:
                rb_setting_a.setChecked(true);
                break;
            case 48:
                rb_setting_c.setChecked(true);
                break;
        }
        // 500 is shown as "0.5 "; any other value is shown as the number, so a sample of 0 shows
        // "0 ".
        if (sample == 500)
            tv_setting_interval.setText("0.5 ");
        else
            tv_setting_interval.setText(sample + " ");
        //默认参数
        if (sharedPreferences.getInt("sample", 0) == 0)
            editor.putInt("sample", 1);
        if (sharedPreferences.getInt("recordnum", 0) == 0)
            editor.putInt("recordnum", 10000);
        if (sharedPreferences.getInt("high", 0) == 0)
            editor.putInt("high", 130);
        if (sharedPreferences.getInt("low", 0) == 0)
            editor.putInt("low", 30);
        if (sharedPreferences.getInt("state", 0) == 0)
            editor.putInt("state", 0x30);
        if (sharedPreferences.getInt("hold", 0) == 0)
            editor.putInt("hold", 0x30);
        if (sharedPreferences.getInt("fastorslow", 0) == 0)
            editor.putInt("fastorslow", 0x30);
        if (sharedPreferences.getInt("computingstate", 0) == 0)
            editor.putInt("computingstate", 0x30);
        // apply writes in the background, while the commit calls in onClick and confirm finish
        // writing before they return.
        editor.apply();

        tv_setting_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns sample into a 1-based wheel position that showDialog lowers by one: 500
                // gives 1 and index 0 ("0.5"); 25 gives (25 - 10) / 5 + 11 = 14 and index 13
                // ("25"); 7 gives 8 and index 7 ("7").
                if (sample == 500)
                    showDialog(tv_setting_interval, data_interval, 1);
                else if (sample > 10) {
                    showDialog(tv_setting_interval, data_interval, (sample - 10) / 5 + 10 + 1);
                } else {
                    showDialog(tv_setting_interval, data_interval, sample + 1);
                }
            }
        });
        // Only keyBoardHide acts: each time the soft keyboard closes, the high, interval and count
        // fields are filled if empty and then bounded; et_low gets no check here.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {


            }

            @Override
            public void keyBoardHide(int height) {
                String str_high = et_high.getText().toString();
                String str_setting_recordinterval = et_setting_recordinterval.getText().toString();
                String str_setting_record_num = et_setting_recordnum.getText().toString();

                // Empty fields get a number before the parse below, so readNumber always sees
                // digits for these three fields.
                if (str_high.length() == 0) {
                    et_high.setText(20 + "");
                }
                if (str_setting_recordinterval.length() == 0) {
                    et_setting_recordinterval.setText(1 + "");
                }
                if (str_setting_record_num.length() == 0) {
                    et_setting_recordnum.setText(100 + "");

                }

                // setText above runs before these reads, so a field that was just filled reads
                // back as the filled number; text that does not parse comes back as
                // Integer.MAX_VALUE and is cut to the upper bound below.
                int high = readNumber(et_high, 20);
                int recordinterval = readNumber(et_setting_recordinterval, 1);
                int recordnum = readNumber(et_setting_recordnum, 100);
                // Bounds are high 20 to 140, count 1 to 20000 and interval 1 to 3600, but a count
                // below 1 is reset to 100, not 1. Example: "0" in the count field parses to 0 and
                // becomes "100".
                if (high > 140) {
                    et_high.setText(140 + "");
                } else if (high < 20) {
                    et_high.setText(20 + "");
                }
                if (recordnum > 20000) {
                    et_setting_recordnum.setText(20000 + "");
                } else if (recordnum < 1) {
                    et_setting_recordnum.setText(100 + "");
                }
                if (recordinterval > 3600) {
                    et_setting_recordinterval.setText(3600 + "");
                } else if (recordinterval < 1) {
                    et_setting_recordinterval.setText(1 + "");
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.setting_activity;
    }

    @Override
    public void onClick(View v) {

        // Both fields are parsed up front for every click. Only the start and end cases use the
        // results. An empty field counts as what keyBoardHide would fill in.
        int recordinterval = readNumber(et_setting_recordinterval, 1);//自动记录时间间隔,自动记录次数
        int recordnum = readNumber(et_setting_recordnum, 100);

        // Each device command first checks MainActivity.isConnect and shows the disconnect toast
        // if it is false; otherwise it sets MainActivity.mBackDataType before writing the bytes.
        // The rl_startrecord, rl_endrecord, rl_readrecord, rl_clearrecord and rl_setting_feedback
        // views have no case here, so their clicks only run the two reads above.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_setting_start:
                if (MainActivity.isConnect) {
                    MainActivity.mBackDataType = "startrecord";
                    // The values are stored and sent as readNumber gave them; only keyBoardHide
                    // bounds them. commit finishes the save before the command goes out.
                    editor.putInt("autointerval", recordinterval);
                    editor.putInt("recordnum", recordnum);
                    editor.commit();
                    MainActivity.writeData(APIData.getStart_record(recordinterval, recordnum));
                } else {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.disconnect));
                }
                break;
            case R.id.btn_setting_end:
                if (MainActivity.isConnect) {
                    MainActivity.mBackDataType = "endrecord";
                    editor.putInt("autointerval", recordinterval);
                    editor.putInt("recordnum", recordnum);
                    editor.commit();
                    MainActivity.writeData(APIData.getend_to_record(recordinterval, recordnum));
                } else {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.disconnect));
                }
                break;
            case R.id.btn_setting_read:
                if (MainActivity.isConnect) {
                    MainActivity.mBackDataType = "readrecord";
                    // MainActivity's byte counter, its three lists and isFirst are reset before
                    // the request is written, so the read starts from zero bytes and empty lists.
                    MainActivity.receivedBytes=0;
                    MainActivity.autoDBValue.clear();
                    MainActivity.autolistData.clear();
                    MainActivity.autolist.clear();
                    MainActivity.isFirst=true;
                    // Each click replaces the static reference with a new dialog; touching outside
                    // does not close it, and nothing in this class dismisses it.
                    mCustomProgressDialog=CustomProgressDialog.createDialog(mContext);
                    mCustomProgressDialog.setMessage(getResources().getString(R.string.reading));
                    mCustomProgressDialog.setCanceledOnTouchOutside(false);
                    mCustomProgressDialog.show();
                    MainActivity.writeData(APIData.getread_record((byte) 0x30));
                } else {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.disconnect));
                }
                break;
            case R.id.btn_setting_clear:
                if (MainActivity.isConnect) {
                    MainActivity.mBackDataType = "clearrecord";
                    MainActivity.writeData(APIData.getClear_record());
                } else {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.disconnect));
                }
                break;
            case R.id.confirm:
                if (MainActivity.isConnect) {
                    MainActivity.mBackDataType = "setting";
                    // confirm reads the radio groups, switch and limits, saves them and writes the
                    // setting command.
                    confirm();
                } else {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.disconnect));
                }
                break;
            // The navigation items open other screens whether or not a device is connected.
            case R.id.rl_setting_about:
                startActivity(new Intent(SettingActivity.this, About_Activity.class));
                break;
            case R.id.rl_filemanager:
                startActivity(new Intent(SettingActivity.this, FileActivity.class));
                break;
        }
    }

    /**
     * 用户设置
     */
    protected void confirm() {
        // st and hd start at 0; if no state button is checked, st stays 0 and that 0 is what gets
        // sent.
        int st = 0;
        int hd = 0;
        int rg_state = this.rg_state.getCheckedRadioButtonId();
        int rg_fastorslow = rg_setting_fastorslow.getCheckedRadioButtonId();
        int rg_ac = rg_setting_ac.getCheckedRadioButtonId();
        // An empty high counts as the 20 keyBoardHide fills in, and an empty low as the default 30.
        int high = readNumber(et_high, 20);
        int low = readNumber(et_low, 30);
        // Each group stores 0x32, 0x31 or 0x30 under the key that init reads back; if no button in
        // a group is checked, nothing is stored for that group.
        switch (rg_state) {
            case R.id.rb_setting_max:
                editor.putInt("state", 0x32);
                st = 0x32;
                break;
            case R.id.rb_setting_min:
                editor.putInt("state", 0x31);
                st = 0x31;
                break;
            case R.id.rb_setting_real:
                editor.putInt("state", 0x30);
                st = 0x30;
                break;
        }
        // fastorslow and computingstate are only stored; getSetting below does not receive them.
        switch (rg_fastorslow) {
            case R.id.rb_setting_fast:
                editor.putInt("fastorslow", 0x31);
                break;
            case R.id.rb_setting_slow:
                editor.putInt("fastorslow", 0x30);
                break;
        }
        switch (rg_ac) {
            case R.id.rb_setting_a:
                editor.putInt("computingstate", 0x31);
                break;
            case R.id.rb_setting_c:
                editor.putInt("computingstate", 0x30);
                break;
        }
        // The interval picked in the dialog is copied and saved here, not when the dialog's
        // confirm button is pressed.
        MainActivity.sample = sample;
        editor.putInt("sample", MainActivity.sample);
        editor.putInt("high", high);
        editor.putInt("low", low);
        //是否开hold
        if (sw_setting_hold.isChecked()) {
            Log.e(TAG, "confirm:======88 " + sw_setting_hold.isChecked());
            editor.putInt("hold", 0x31);
            hd = 0x31;
        } else {
            Log.e(TAG, "confirm:======88 " + sw_setting_hold.isChecked());
            editor.putInt("hold", 0x30);
            hd = 0x30;
        }
        editor.commit();
        // high and low are sent times ten, so 130 and 30 become 1300 and 300; the last three
        // arguments are fixed.
        byte[] data = APIData.getSetting(high * 10, low * 10, st, hd, 0x31, 0x31, 0x30);
        MainActivity.writeData(data);
    }

    /**
     * Reads a digits-only field: an empty one gives empty, and one past int's range gives
     * Integer.MAX_VALUE, like any other number too large for the field.
     */
    private static int readNumber(EditText field, int empty) {
        // trim removes surrounding spaces before the empty check, so a field of only spaces also
        // returns empty.
        String text = field.getText().toString().trim();
        if (text.length() == 0) {
            return empty;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Any text that does not parse ends up here, not only overflow: "2147483648" and "1.5"
            // both give Integer.MAX_VALUE.
            return Integer.MAX_VALUE;
        }
    }

    private void showDialog(TextView textView, ArrayList<String> data, int seletion) {
        // seletion arrives 1-based; it is capped at 60 and then made 0-based for the wheel.
        if (seletion > 60) {
            seletion = 60;
        }
        seletion = seletion - 1;
        showChoiceDialog(data, textView, seletion, new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // "0.5" is the only three-character entry in data_interval, so a length of 3
                // selects 500; every other entry parses as a whole number. The dialog's confirm
                // button shows whatever this leaves in sample.
                if (item.length() == 3) {
                    sample = 500;
                } else {
                    sample = Integer.parseInt(item);
                }
                Log.e(TAG, "onSelected:88888 " + selectedIndex);
            }
        });
    }

    /**
     * Builds and shows the wheel dialog: the positive button writes the current sample into
     * textView, and cancel leaves the text as it was.
     */
    private void showChoiceDialog(ArrayList<String> data, final TextView textView, int seletion, WheelView.OnWheelViewListener onWheelViewListener) {
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_interval_wheelview, null);
        WheelView wv = outerView.findViewById(R.id.wheel_view);
        wv.setOffset(2);
        wv.setItems(data);
        wv.setSeletion(seletion > 60 ? 60 : seletion);
        wv.setOnWheelViewListener(onWheelViewListener);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(outerView)
                .setPositiveButton(getResources().getText(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shows "0.5" without the trailing space that init adds.
                        if (sample == 500) {
                            textView.setText("0.5");
                        } else {
                            textView.setText(sample + "");
                        }
                        textView.setTextColor(getResources().getColor(R.color.balck));
                    }
                })
                .setNegativeButton(getResources().getText(R.string.cancle), null).create();
        // getButton returns the buttons only once the dialog has been shown, so their colour is
        // set after show.
        dialog.show();
        int colorPrimary = getResources().getColor(R.color.colorPrimary);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorPrimary);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorPrimary);
    }
}
