/*
 * Robolectric tests that drive the Settings screen: each test starts MainActivity with agreement
 * already given and opens Settings through the action-bar menu. The tests check how stored
 * preferences are shown, and how the interval wheel picker and the text fields end up in the
 * "littlenoise" preferences once confirm is tapped. They also check how fields are clamped when
 * the simulated keyboard closes. open() must run before any helper that reads the settings field,
 * and static app state, such as the connection flag that confirm() sets, is reset after every
 * test.
 */
package com.example.benetech.littlenoise;

import static com.example.benetech.littlenoise.AppDriver.assertTexts;
import static com.example.benetech.littlenoise.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.example.benetech.littlenoise.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;

/** The Settings screen without the meter. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The same "littlenoise" store the screen reads at start and writes on confirm, so values put
     * here before open() are what the screen shows.
     */
    private SharedPreferences prefs;
    /**
     * Set only by open(); null until then.
     */
    private SettingActivity settings;

    @Before
    public void allow() {
        AppDriver.grantPermissions();
        prefs = AppDriver.context().getSharedPreferences("littlenoise", Context.MODE_PRIVATE);
    }

    @After
    public void reset() {
        // confirm() sets MainActivity's static fields, so without this reset they would carry over
        // into the next test.
        AppDriver.resetStatics();
    }

    /** Opens Settings from the main menu. */
    private void open() throws Exception {
        MainActivity main = AppDriver.startAgreed();
        AppDriver.menu(main, R.id.tv_actionbar_right, R.id.menu_setting);
        settings = AppDriver.next(main, SettingActivity.class);
    }

    private boolean checked(int id) {
        // Radio buttons and the hold switch are both CompoundButtons, so one cast covers every
        // checked state the tests read.
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }

    private AlertDialog openPicker() {
        settings.findViewById(R.id.tv_setting_interval).performClick();
        // The dialog is shown through the main looper, so it is only the latest dialog after the
        // looper runs.
        AppDriver.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Confirm while connected (with no link to write to): the settings are stored. */
    private void confirm() {
        // Both statics are set before the click because the confirm handler reads them when it
        // runs.
        MainActivity.isConnect = true;
        MainActivity.bluetoothGatt = null;
        settings.findViewById(R.id.confirm).performClick();
    }

    /** A slow drag of the wheel by dy pixels, then the finger lifts. */
    private void drag(WheelView wheel, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move comes 999999 ms after the down, so the drag has almost no speed and the wheel
        // does not fling on lift.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 999999, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 999999, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppDriver.idle();
    }

    /** The soft keyboard takes (or gives back) height px of the window's visible frame. */
    private void keyboard(int height) {
        Display display = ShadowDisplay.getDefaultDisplay();
        // Shrinking the display by height px stands in for the keyboard; keyboard(600) then
        // keyboard(-600) restores the first height.
        shadowOf(display).setHeight(display.getHeight() - height);
        // A fresh layout pass lets the screen notice the changed visible frame.
        settings.getWindow().getDecorView().requestLayout();
        AppDriver.idle();
    }

    @Test
    public void showsTheStoredSettings() throws Exception {
        // Each stored value should come back on screen: sample 500 shows as "0.5 " with a trailing
        // space, and recordnum 5000 as "5000".
        prefs.edit().putInt("high", 120).putInt("low", 40).putInt("state", 49).putInt("fastorslow", 49)
                .putInt("computingstate", 48).putInt("hold", 49).putInt("sample", 500).putInt("recordnum", 5000).commit();
        open();
        assertTexts(settings.getWindow().getDecorView(), new int[]{R.id.et_high, R.id.et_low, R.id.et_setting_recordnum,
                R.id.et_setting_recordinterval, R.id.tv_setting_interval}, "120", "40", "5000", "1", "0.5 ");
        // Each radio pair and the switch should show the stored choice, with exactly one button of
        // each pair checked.
        assertTrue(checked(R.id.rb_setting_min) && checked(R.id.rb_setting_fast) && checked(R.id.rb_setting_c)
                && checked(R.id.sw_setting_hold));
        assertFalse(checked(R.id.rb_setting_real) || checked(R.id.rb_setting_slow) || checked(R.id.rb_setting_a));
    }

    @Test
    public void theIntervalPickerKeepsTheStoredValueOnCancelAndStores500For0_5() throws Exception {
        prefs.edit().putInt("sample", 15).commit();
        open();
        // trim() drops the trailing space the interval text can carry, as in "0.5 ".
        assertEquals("15", text(settings, R.id.tv_setting_interval).trim());
        // Cancelling the picker must leave the stored 15 in place after confirm.
        openPicker().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        confirm();
        assertEquals(15, prefs.getInt("sample", 0));

        AlertDialog picker = openPicker();
        WheelView wheel = picker.findViewById(R.id.wheel_view);
        // A 10000 px downward drag runs past the wheel's top, so scrollY clamps to 0, the first
        // item, which is 0.5.
        drag(wheel, 10000);
        assertEquals(0, wheel.getScrollY());
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // After the picker's OK the text has no trailing space, unlike the "0.5 " shown at load.
        assertEquals("0.5", text(settings, R.id.tv_setting_interval));
        confirm();
        // 0.5 on screen is stored as 500.
        assertEquals(500, prefs.getInt("sample", 0));
    }

    @Test
    public void fieldsAreClampedWhenTheKeyboardCloses() throws Exception {
        open();
        // The keyboard opens before typing, so closing it at the next step is what triggers the
        // clamping.
        keyboard(600);
        int[] fields = {R.id.et_high, R.id.et_setting_recordnum, R.id.et_setting_recordinterval};
        String[] typed = {"150", "", "4000"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) settings.findViewById(fields[i])).setText(typed[i]);
        }
        keyboard(-600);
        // The typed values are clamped: 150 becomes 140, empty becomes 100 and 4000 becomes 3600.
        assertTexts(settings.getWindow().getDecorView(), fields, "140", "100", "3600");
    }

    @Test
    public void emptyOrOverlongFieldsBreakNoButton() throws Exception {
        open();
        ((EditText) settings.findViewById(R.id.et_low)).setText("");
        ((EditText) settings.findViewById(R.id.et_setting_recordinterval)).setText("");
        ((EditText) settings.findViewById(R.id.et_setting_recordnum)).setText("99999999999");
        // An empty low field, an empty interval and an 11-digit count (beyond int range) must not
        // throw on confirm.
        confirm();
        // An empty low field is stored as 30.
        assertEquals(30, prefs.getInt("low", 0));
        settings.findViewById(R.id.iv_back).performClick();
        // Back still finishes the screen after that input.
        assertTrue(settings.isFinishing());
    }
}
