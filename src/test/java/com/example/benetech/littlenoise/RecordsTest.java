/*
 * Walks a saved record through the app: the Save dialog's checks, the History list and its edit
 * mode, the detail screen's chart, point panel and data list, and the Excel and PDF exports. Each
 * test starts the app, feeds frames straight to showState and saves with AppDriver.save, so the
 * values 60.0, 70.0 and 80.0 and their modes are known. NoiseService reads back what was stored.
 * Screens are reached by clicking the real views and taking the next started activity.
 */
package com.example.benetech.littlenoise;

import static com.example.benetech.littlenoise.AppDriver.assertTexts;
import static com.example.benetech.littlenoise.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.benetech.littlenoise.bean.Document;
import com.example.benetech.littlenoise.database.NoiseService;
import com.example.benetech.littlenoise.widget.CustomProgressDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/** The Save dialog, History, a record's detail and its export. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private MainActivity main;
    private NoiseService service;

    @Before
    public void start() throws Exception {
        AppDriver.grantPermissions();
        main = AppDriver.startAgreed();
        // Reads the same database the app writes, so documents and values can be checked directly.
        service = new NoiseService(main);
    }

    /** Keeps 60.0 (Real), 70.0 (MIN, hold, FAST, A) and 80.0 (MAX) and saves them under name. */
    private void record(String name) {
        // The mode bytes are stored as the raw codes 48, 49 and 50.
        main.showState(AppDriver.frame(600, 0x30, 0x30, 0x30, 0x30));
        main.showState(AppDriver.frame(700, 0x31, 0x31, 0x31, 0x31));
        main.showState(AppDriver.frame(800, 0x32, 0x30, 0x31, 0x30));
        AppDriver.save(main, name);
    }

    private View row(RecordActivity history, int position) {
        RecyclerView list = history.findViewById(R.id.record_his_contenttitlt);
        // Returns null, and so fails, for a position with no bound view holder, so only rows that
        // are laid out can be read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void back(ContentActivity detail) {
        // A back press is sent as a key down then a key up, as a real key press is.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void saveStoresANamedRecordAndRefusesAnEmptyOrUsedName() {
        record("Office");
        assertEquals(main.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Document d = service.getDocument(service.getTopDocument().getmID());
        assertEquals("Office", d.getmTitle());
        // Save type 1 marks a menu save; max 800, min 600 and the average (600 + 700 + 800) / 3 =
        // 700 are stored with the document.
        assertEquals(List.of(1, 800, 600, 700), List.of(d.getSavetype(), d.getmMaxValue(), d.getmMinValue(), d.getmAvgValue()));
        // Each value with its mode codes, in the order kept.
        StringBuilder values = new StringBuilder();
        for (Cursor v = service.getAllValue(d.getmID()); v.moveToNext(); ) {
            for (String column : new String[]{"mNoiseValue", "mMaxorMin", "mHold", "mFastorSlow", "mAC"}) {
                values.append(v.getInt(v.getColumnIndex(column))).append(' ');
            }
        }
        // Values keep the raw mode codes in the order showState received them.
        assertEquals("600 48 48 48 48 700 49 49 49 49 800 50 48 49 48 ", values.toString());

        AppDriver.menu(main, R.id.tv_actionbar_right, R.id.menu_save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_save_title);
        // A name of only spaces counts as empty.
        name.setText("  ");
        dialog.findViewById(R.id.save).performClick();
        assertEquals(main.getString(R.string.save_empty_name), ShadowToast.getTextOfLatestToast());
        // A name already in use is refused and the dialog stays open, so no second document is
        // stored.
        name.setText("Office");
        dialog.findViewById(R.id.save).performClick();
        assertEquals(main.getString(R.string.save_name_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, service.getAllDocument().getCount());
    }

    @Test
    public void historyListsNewestFirstOpensOneAndDeletesInEditMode() {
        record("First");
        record("Second");
        record("Third");
        // IDs rise with each save, so the record before Third is third - 1.
        int third = service.getTopDocument().getmID();
        int secondValues = service.getAllValue(third - 1).getCount();
        main.findViewById(R.id.iv_actionbar_history).performClick();
        RecordActivity history = AppDriver.next(main, RecordActivity.class);
        // Position 0 is the newest record, so Third comes first and Second next.
        assertEquals("Second", text(row(history, 1), R.id.tv_historicalitem_title));
        assertTexts(row(history, 0), new int[]{R.id.tv_historicalitem_title, R.id.tv_historicalitem_max,
                R.id.tv_historicalitem_min, R.id.tv_historicalitem_avg}, "Third", "Max:80.0dB", "Min:60.0dB", "Avg:70.0dB");
        row(history, 0).performClick();
        ContentActivity detail = AppDriver.next(history, ContentActivity.class);
        assertEquals("Third", ((Document) detail.getIntent().getSerializableExtra("document")).getmTitle());

        // The right action bar button enters edit mode, where a tap selects a row and no longer
        // opens it.
        history.findViewById(R.id.record_actionbar_right).performClick();
        AppDriver.idle();
        row(history, 0).performClick();
        assertEquals("1", text(history, R.id.tv_select_num));
        history.findViewById(R.id.btn_delete).performClick();
        AppDriver.idle();
        // Deleting a document removes its values too, and leaves other documents' values alone.
        assertNull(service.getDocument(third));
        assertEquals(0, service.getAllValue(third).getCount());
        assertEquals(secondValues, service.getAllValue(third - 1).getCount());
        // Select all covers the two documents left.
        history.findViewById(R.id.select_all).performClick();
        assertEquals("2", text(history, R.id.tv_select_num));
        history.findViewById(R.id.btn_delete).performClick();
        AppDriver.idle();
        assertEquals(0, service.getAllDocument().getCount());
        assertEquals(0, service.getAllValue(third - 1).getCount());
    }

    @Test
    public void detailDrawsTheCurveListsTheDataAndShowsATouchedPoint() throws Exception {
        record("Office");
        ContentActivity detail = AppDriver.openNewestRecord(main);
        assertEquals("Office", text(detail, R.id.tv_content_center));
        LineChart chart = detail.findViewById(R.id.linechart_chart_data);
        List<Entry> entries = chart.getData().getDataSetByIndex(0).getEntries();
        assertEquals(3, entries.size());
        assertEquals(80.0f, entries.get(2).getVal(), 0.01f);
        // Entries follow the saved order: x index 2 is the third value, 80.0.
        assertEquals(2, entries.get(2).getXIndex());

        // The middle of the chart is the middle of the three points.
        long now = SystemClock.uptimeMillis();
        // A tap at the centre picks the middle point, 70.0; its panel shows that point's modes
        // beside the record's max, min and average.
        float x = chart.getWidth() / 2f, y = chart.getHeight() / 2f;
        // A zero size would mean the chart was never laid out and the tap would hit no point.
        assertTrue(x > 0 && y > 0);
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        View panel = detail.findViewById(R.id.content_chart);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTexts(panel, new int[]{R.id.tv_chart_value, R.id.tv_chart_maxormin, R.id.tv_chart_hold,
                R.id.tv_chart_fastorslow, R.id.tv_chart_ac, R.id.tv_content_max, R.id.tv_content_min, R.id.tv_content_avg},
                "70.0dB", "MIN", "Hold", "FAST", "A", "Max:80.0dB", "Min:60.0dB", "Avg:70.0dB");
        back(detail);
        // The first back only hides the panel and leaves the screen open.
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(detail.isFinishing());

        AppDriver.menu(detail, R.id.tv_content_right, R.id.menu_datalist);
        // The data list and the chart take turns: showing one hides the other.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_content).getVisibility());
        assertEquals(View.GONE, chart.getVisibility());
        ListView list = detail.findViewById(R.id.lv_content_datalist);
        assertEquals(3, list.getAdapter().getCount());
        // Row 1 is the second value: serial 2, with its MIN and HOLD marks.
        assertTexts(list.getAdapter().getView(1, null, list), new int[]{R.id.tv_serial, R.id.tv_value, R.id.tv_type,
                R.id.tv_hold}, "2", "70.0 dB", "MIN", "HOLD");
        AppDriver.menu(detail, R.id.tv_content_right, R.id.menu_curve);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_content).getVisibility());
        back(detail);
        back(detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void exportWritesTheRecordAsXlsAndPdf() throws Exception {
        record("Office");
        ContentActivity detail = AppDriver.openNewestRecord(main);
        // Exports are written to dB_Tester on external storage, named after the title; success
        // toasts the file's path.
        File folder = new File(Environment.getExternalStorageDirectory(), "dB_Tester");
        AppDriver.export(detail, R.id.rb_import_excel);
        File xls = new File(folder, "Office.xls");
        assertEquals(xls.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        // The summary: title, then max, min and avg each after its label; from row 5 a row a value.
        assertEquals(8, sheet.getRows());
        // Pairs are (column, row): the title in row 0, max, min and average in row 2, and the
        // second value's serial and level in row 6.
        int[][] at = {{1, 0}, {1, 2}, {3, 2}, {5, 2}, {0, 6}, {1, 6}};
        String[] cells = {"Office", "80.0dB", "60.0dB", "70.0dB", "2", "70.0"};
        for (int i = 0; i < at.length; i++) {
            assertEquals(cells[i], sheet.getCell(at[i][0], at[i][1]).getContents());
        }

        AppDriver.export(detail, R.id.rb_import_pdf);
        File pdf = new File(folder, "Office.pdf");
        // The PDF is only done once its path is toasted, which may take more than one idle.
        AppDriver.idleUntil(() -> pdf.getAbsolutePath().equals(ShadowToast.getTextOfLatestToast()));
        // The file must begin with the PDF signature.
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, "US-ASCII"));
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getAbsolutePath()), 1);
        assertTrue(text, text.contains("Title:Office") && text.contains("Max:80.0dB   Min:60.0dB   Avg:70.0dB")
                && text.contains("\n2 70.0 "));

        // A title with a path separator names no file in the folder: the export says it failed.
        record("Hall/2");
        AppDriver.export(AppDriver.openNewestRecord(main), R.id.rb_import_excel);
        assertEquals(main.getString(R.string.import_fail), ShadowToast.getTextOfLatestToast());
        // The progress dialog shown while exporting must be closed after a failure too.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof CustomProgressDialog && shown.isShowing());
        }
    }
}
