/*
 * Checks that three mode combinations read back the same whichever way a record was saved. One way
 * is from the menu with the meter's own codes; the other is from meter memory with 0/1/2 codes.
 * Both must agree in the data list, the point panel and both export formats. It also checks
 * NoiseService's per-document maximum, minimum and cut average, including the zeros for a document
 * with no values.
 */
package com.example.benetech.littlenoise;

import static com.example.benetech.littlenoise.AppDriver.assertTexts;
import static com.example.benetech.littlenoise.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.benetech.littlenoise.bean.DBValue;
import com.example.benetech.littlenoise.database.NoiseService;
import com.example.benetech.littlenoise.dialog.SaveDialog;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import jxl.Sheet;
import jxl.Workbook;

/** The rules the records rest on: the mode flag codes of both save types, and a record's statistics. */
@RunWith(RobolectricTestRunner.class)
public class RecordRulesTest {

    @Test
    public void bothSaveTypesMapTheirFlagCodesAlikeInTheListThePanelAndTheExports() throws Exception {
        AppDriver.grantPermissions();
        MainActivity main = AppDriver.startAgreed();
        // Save type 1 (menu Save) keeps the meter's codes 48/49/50; save type 0 (meter memory) keeps 0/1/2.
        // Rows: Real without hold, SLOW, C; MIN with hold, FAST, A; MAX without hold.
        main.showState(AppDriver.frame(600, 48, 48, 48, 48));
        main.showState(AppDriver.frame(700, 49, 49, 49, 49));
        main.showState(AppDriver.frame(800, 50, 48, 49, 48));
        AppDriver.save(main, "Type1");
        // The same three rows as DBValues with 0/1/2 codes, saved through a SaveDialog opened with
        // save type 0.
        ArrayList<DBValue> memory = new ArrayList<>(Arrays.asList(new DBValue(600, 0, 0, 0, 0),
                new DBValue(700, 1, 1, 1, 1), new DBValue(800, 0, 2, 1, 0)));
        SaveDialog dialog = new SaveDialog(main, memory, 0);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.et_save_title)).setText("Type0");
        dialog.findViewById(R.id.save).performClick();

        // Expected texts per row: the data list's mode and hold mark, the detail panel, and the
        // PDF lines of serial, value and marks.
        String[][] list = {{"Real", ""}, {"MIN", "HOLD"}, {"MAX", ""}};
        String[][] panel = {{"Real", "", "SLOW", "C"}, {"MIN", "Hold", "FAST", "A"}, {"MAX", "", "FAST", "C"}};
        String[] rows = {"1 60.0 REAL", "2 70.0 MIN HOLD", "3 80.0 MAX"};
        File folder = new File(Environment.getExternalStorageDirectory(), "dB_Tester");
        // Type0 was saved last, so it is newest and opened first; deleting it at the end of its
        // pass makes Type1 newest for the next.
        for (String title : new String[]{"Type0", "Type1"}) {
            ContentActivity detail = AppDriver.openNewestRecord(main);
            assertEquals(title, text(detail, R.id.tv_content_center));
            AppDriver.menu(detail, R.id.tv_content_right, R.id.menu_datalist);
            ListView lv = detail.findViewById(R.id.lv_content_datalist);
            AppDriver.export(detail, R.id.rb_import_excel);
            // Data rows start at sheet row 5, so point i is row i + 5; column 2 holds the mode in
            // capitals and column 3 the hold mark.
            Sheet sheet = Workbook.getWorkbook(new File(folder, title + ".xls")).getSheet(0);
            // The point with hold comes first: the next point's panel must drop it.
            for (int i : new int[]{1, 0, 2}) {
                View row = lv.getAdapter().getView(i, null, lv);
                assertEquals(title, list[i][0], text(row, R.id.tv_type));
                assertEquals(title, list[i][1], text(row, R.id.tv_hold));
                detail.showValue(i);
                assertTexts(detail.findViewById(R.id.content_chart), new int[]{R.id.tv_chart_maxormin, R.id.tv_chart_hold,
                        R.id.tv_chart_fastorslow, R.id.tv_chart_ac}, panel[i]);
                assertEquals(title, list[i][0].toUpperCase(), sheet.getCell(2, i + 5).getContents());
                assertEquals(title, list[i][1], sheet.getCell(3, i + 5).getContents());
            }
            AppDriver.export(detail, R.id.rb_import_pdf);
            File pdf = new File(folder, title + ".pdf");
            AppDriver.idleUntil(() -> pdf.getAbsolutePath().equals(ShadowToast.getTextOfLatestToast()));
            String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getAbsolutePath()), 1);
            assertTrue(title + ": " + text, Arrays.asList(text.split("\n")).containsAll(Arrays.asList(rows)));
            new NoiseService(main).deleteDocumet(new NoiseService(main).getTopDocument().getmID());
        }
    }

    @Test
    public void aRecordsMaximumMinimumAndTruncatedAverageComeFromItsOwnValues() {
        NoiseService service = new NoiseService(AppDriver.context());
        service.insertValue(Arrays.asList(new DBValue(600, 0, 0, 0, 0), new DBValue(701, 0, 0, 0, 0),
                new DBValue(702, 0, 0, 0, 0)), 1);
        // Document 2's values must not leak into document 1's figures.
        service.insertValue(Arrays.asList(new DBValue(900, 0, 0, 0, 0), new DBValue(300, 0, 0, 0, 0)), 2);
        assertEquals(702, service.getMaxValue(1));
        assertEquals(600, service.getMinValue(1));
        // 2003 / 3 = 667.67: the average is cut, not rounded.
        assertEquals(667, service.getAvgValue(1));
        // Document 3 has no values and gives 0 for all three.
        assertEquals(0, service.getMaxValue(3));
        assertEquals(0, service.getMinValue(3));
        assertEquals(0, service.getAvgValue(3));
    }
}
