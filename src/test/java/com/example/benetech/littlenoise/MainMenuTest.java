/*
 * Drives the three entries of the main screen's menu, each opened from the action bar button. Save
 * shows a no-data toast until a reading has been fed to the screen. Clear always asks through an
 * AlarmDialog, and Settings asks only while polling: No leaves the readings or the polling as they
 * were. Yes clears the chart, or stops polling and then opens Settings.
 */
package com.example.benetech.littlenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.example.benetech.littlenoise.dialog.AlarmDialog;
import com.example.benetech.littlenoise.dialog.SaveDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void allow() {
        AppDriver.grantPermissions();
    }

    @After
    public void stopPolling() {
        // Cancels the polling timer and clears MainActivity's static link state, which would
        // otherwise survive into the next test of the same run.
        AppDriver.resetStatics();
    }

    private void menu(MainActivity main, int entry) {
        AppDriver.menu(main, R.id.tv_actionbar_right, entry);
    }

    @Test
    public void saveSaysNoDataWithoutReadingsAndOpensTheSaveDialogWithThem() throws Exception {
        MainActivity main = AppDriver.startAgreed();
        menu(main, R.id.menu_save);
        assertEquals(main.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        // The latest dialog may still be the agreed privacy dialog, so the check is on its type
        // rather than on null.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SaveDialog);
        // Feeds a realtime frame of 652 tenths, or 65.2 dB, straight to the screen without a meter
        // connected.
        main.showState(AppDriver.frame(652, 0x30, 0x30, 0x31, 0x31));
        menu(main, R.id.menu_save);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clearAsksThenEmptiesChartAndReadings() throws Exception {
        MainActivity main = AppDriver.startAgreed();
        main.showState(AppDriver.frame(652, 0x30, 0x30, 0x31, 0x31));
        main.showState(AppDriver.frame(700, 0x30, 0x30, 0x31, 0x31));

        menu(main, R.id.menu_clear);
        AlarmDialog ask = (AlarmDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.alarm_dialog_clearrecording_tille), ask.titleTV.getText().toString());
        ask.no.performClick();
        assertFalse(ask.isShowing());
        // No kept both readings: one chart entry for each frame fed.
        assertEquals(2, main.lineChart.getData().getDataSetByIndex(0).getEntryCount());

        menu(main, R.id.menu_clear);
        ask = (AlarmDialog) ShadowDialog.getLatestDialog();
        ask.yes.performClick();
        AppDriver.idle();
        assertFalse(ask.isShowing());
        // Yes removes the data set itself, so index 0 is null rather than an empty set.
        assertNull(main.lineChart.getData().getDataSetByIndex(0));
        menu(main, R.id.menu_save);
        assertEquals(main.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpenAtOnceButAskFirstWhilePolling() throws Exception {
        MainActivity main = AppDriver.startAgreed();
        menu(main, R.id.menu_setting);
        AppDriver.next(main, SettingActivity.class);

        // Sets the static link flag in place of a real connection, so that tapping start begins
        // polling.
        MainActivity.isConnect = true;
        TextView start = main.findViewById(R.id.tv_main_start);
        start.performClick();
        assertTrue(MainActivity.isStart);
        assertEquals(main.getString(R.string.main_stop), start.getText().toString());

        menu(main, R.id.menu_setting);
        // While polling, the Settings entry starts no activity until the dialog is answered.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlarmDialog ask = (AlarmDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.alarm_dialog_stoprecording_tille), ask.titleTV.getText().toString());
        ask.no.performClick();
        assertTrue(MainActivity.isStart);

        menu(main, R.id.menu_setting);
        ((AlarmDialog) ShadowDialog.getLatestDialog()).yes.performClick();
        assertFalse(MainActivity.isStart);
        // Stopping drops the static timer, and the button text goes back to start.
        assertNull(MainActivity.timer);
        assertEquals(main.getString(R.string.main_start), start.getText().toString());
        AppDriver.next(main, SettingActivity.class);
    }
}
