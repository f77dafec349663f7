/*
 * Robolectric tests that reach two screens through Settings in the main menu, each starting with
 * permissions granted and the privacy dialog agreed. The About test checks that each of its two
 * rows starts PrivacyActivity with a code, and that its WebView points at a bundled asset that is
 * not empty. The file test saves a record and exports it as Excel and PDF. It then checks that the
 * file manager lists both files, opens each with a view intent of the matching type, and deletes
 * only the file picked in edit mode.
 */
package com.example.benetech.littlenoise;

import static com.example.benetech.littlenoise.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** About and the file manager, both reached from Settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutFileTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        AppDriver.grantPermissions();
        main = AppDriver.startAgreed();
    }

    @After
    public void reset() {
        // SettingActivity keeps a static context, which would otherwise carry over into the next
        // test of the same run.
        SettingActivity.mContext = null;
    }

    private SettingActivity settings() {
        AppDriver.menu(main, R.id.tv_actionbar_right, R.id.menu_setting);
        return AppDriver.next(main, SettingActivity.class);
    }

    private void assertPage(About_Activity about, int row, int code, String asset) throws Exception {
        about.findViewById(row).performClick();
        PrivacyActivity page = AppDriver.next(about, PrivacyActivity.class);
        assertEquals(code, page.getIntent().getIntExtra("code", 0));
        WebView web = page.findViewById(R.id.wv_privacy);
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
            // Reading one byte shows the asset is packaged and not empty, since read returns -1 at
            // the end of the stream.
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void aboutOpensThePrivacyPolicyAndTheUserAgreement() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_setting_about).performClick();
        About_Activity about = AppDriver.next(settings, About_Activity.class);
        assertPage(about, R.id.rl_about_private, 1, "privacy.html");
        assertPage(about, R.id.rl_about_useragreement, 2, "useragreement.html");
    }

    @Test
    public void fileManagerListsOpensAndDeletesTheExportedFiles() throws Exception {
        // Feeds one reading of 650 tenths, or 65.0 dB, straight to the screen so that Save has
        // data to store.
        main.showState(AppDriver.frame(650, 0x30, 0x30, 0x30, 0x30));
        AppDriver.save(main, "Office");
        ContentActivity detail = AppDriver.openNewestRecord(main);
        AppDriver.export(detail, R.id.rb_import_excel);
        AppDriver.export(detail, R.id.rb_import_pdf);
        File folder = new File(Environment.getExternalStorageDirectory(), "dB_Tester");
        File pdf = new File(folder, "Office.pdf");
        // Idles the looper until the latest toast names the PDF's path, the sign that the second
        // export has finished.
        AppDriver.idleUntil(() -> pdf.getAbsolutePath().equals(ShadowToast.getTextOfLatestToast()));

        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_filemanager).performClick();
        FileActivity files = AppDriver.next(settings, FileActivity.class);
        ListView list = files.findViewById(R.id.lv_file);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        // The list puts Office.pdf before Office.xls, as the check after the loop also shows, so
        // row i matches types[i].
        String[] types = {"application/pdf", "application/vnd.ms-excel"};
        for (int i = 0; i < 2; i++) {
            View row = adapter.getView(i, null, list);
            list.performItemClick(row, i, i);
            Intent open = shadowOf(files).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(types[i], open.getType());
            assertEquals(new File(folder, text(row, R.id.tv_file_name)).getAbsolutePath(), open.getData().getPath());
        }
        assertEquals("Office.pdf", text(adapter.getView(0, null, list), R.id.tv_file_name));

        // In edit mode a row tap selects the file instead of opening it, and the counter shows how
        // many files are picked.
        files.findViewById(R.id.tv_file_editor).performClick();
        list.performItemClick(adapter.getView(0, null, list), 0, 0);
        assertEquals("1", text(files, R.id.tv_select_filenum));
        files.findViewById(R.id.btn_filedelete).performClick();
        // Only the selected PDF is deleted, both from disk and from the adapter; the Excel file
        // stays.
        assertFalse(pdf.exists());
        assertTrue(new File(folder, "Office.xls").exists());
        assertEquals(1, adapter.getCount());
        assertEquals("Office.xls", text(adapter.getView(0, null, list), R.id.tv_file_name));
    }
}
