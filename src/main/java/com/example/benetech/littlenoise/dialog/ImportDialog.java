/*
 * Exports one Document, meaning its summary plus its list of DBValue readings, to an .xls workbook
 * or a PDF in the dB_Tester folder of external storage, as chosen by radio buttons in a dialog.
 * Confirm calls createExcel, which writes on the calling thread, or createPDF, which builds the
 * file on a new thread; in both cases the dialog is then dismissed at once. Both exports show one
 * shared progress dialog and report through the handler built in the constructor, which turns
 * message codes into progress text, a toast with the saved path, or a failure toast. Every reading
 * and summary value is multiplied by 0.1 and printed with one decimal. Each reading's mode and
 * hold flags are read with one of two code sets, picked by the document's save type.
 */
package com.example.benetech.littlenoise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.benetech.littlenoise.R;
import com.example.benetech.littlenoise.bean.DBValue;
import com.example.benetech.littlenoise.bean.Document;
import com.example.benetech.littlenoise.util.ToastUtils;
import com.example.benetech.littlenoise.widget.CustomProgressDialog;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * A themed dialog that holds its own views, the export data passed in, and the progress dialog and
 * handler used while a file is written; it is the click listener for its own two buttons.
 */
public class ImportDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for string resources, toasts and the progress dialog, including from the PDF worker
     * thread.
     */
    private Context context;
    /**
     * Source of the summary fields and of the file name. Its title becomes the base name, so
     * exporting two documents with the same title to the same format overwrites the earlier file.
     * Its save type chooses which codes the mode and hold values in list are compared with.
     */
    private Document document;
    private Button btn_import_cancel, btn_import_confirm;
    private RadioGroup rg_import_radiogroup;
    private RadioButton rb_import_excel, rb_import_pdf;
    /**
     * Always prints exactly one decimal. Values are multiplied by 0.1 first, so a stored 653
     * prints as 65.3 and 650 as 65.0.
     */
    private DecimalFormat decimalFormat;
    /**
     * Readings in export order; row i of either output comes from element i. The field keeps the
     * reference passed in.
     */
    private ArrayList<DBValue> list;
    /**
     * Shared by both exports: created once in the constructor and shown again at the start of each
     * export.
     */
    private CustomProgressDialog customProgressDialog;
    private Handler handler;

    /**
     * Inflates the layout, wires both buttons to this listener and prepares the progress dialog;
     * it does not show itself. It must run on a thread with a Looper, because the Handler created
     * here uses the current thread's Looper.
     */
    public ImportDialog(final Context context, final Document document, ArrayList<DBValue> list) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.document = document;

        setContentView(R.layout.import_dialog);
        btn_import_cancel = findViewById(R.id.btn_import_cancel);
        btn_import_confirm = findViewById(R.id.btn_import_confirm);
        rg_import_radiogroup = findViewById(R.id.rg_import_radiogroup);
        rb_import_excel = findViewById(R.id.rb_import_excel);
        rb_import_pdf = findViewById(R.id.rb_import_pdf);
        // Excel is preselected, so pressing confirm without touching the radio group exports a
        // workbook.
        rb_import_excel.setChecked(true);
        this.list = list;
        decimalFormat = new DecimalFormat("0.0");
        btn_import_cancel.setOnClickListener(this);
        btn_import_confirm.setOnClickListener(this);

        // The progress dialog is a separate window, so it stays up after onClick dismisses this
        // dialog.
        customProgressDialog = CustomProgressDialog.createDialog(context);
        customProgressDialog.setMessage(context.getResources().getString(R.string.importing));
        // Touches outside can't close it; only the success and failure paths dismiss it.
        customProgressDialog.setCanceledOnTouchOutside(false);
        // This Handler belongs to the thread that builds the dialog. The PDF worker thread posts
        // codes here, so progress text, dismissal and toasts never run on the worker. A failed
        // Excel export posts its failure here as well.
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    // PDF saved
                    case 291:
                        customProgressDialog.dismiss();
                        // The path is rebuilt the same way createPDF builds it, from the same
                        // title, so the toast names the file the worker just wrote.
                        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dB_Tester";
                        String fileName = dirPath + "/" + document.getmTitle() + ".pdf";
                        ToastUtils.showToast(context, fileName);
                        break;
                    // PDF or Excel export failed
                    case 1929:
                        customProgressDialog.dismiss();
                        ToastUtils.showToast(context, context.getResources().getString(R.string.import_fail));
                        break;
                    // progress in percent
                    case 1110:
                        // arg1 carries the integer percent. The text is replaced on each message,
                        // so only the latest value shows.
                        customProgressDialog.setMessage(message.arg1 + " %");
                        break;
                }
                // Every message counts as handled, including unknown codes, which match no case
                // and do nothing.
                return true;
            }
        });
    }

    /**
     * Writes the workbook on the calling thread. Rows 0 to 2 hold the summary, row 4 the column
     * headers, and data starts at row 5. On WriteException or IOException it sends 1929, the PDF's
     * failure code, to the handler.
     */
    private void createExcel() {
        customProgressDialog.show();
        try {
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dB_Tester";
            File file = new File(dirPath);
            // The result of mkdirs is not checked; if the folder is still missing, createWorkbook
            // below throws an IOException and the failure code is sent.
            if (!file.exists()) {
                file.mkdirs();
            }
            final String fileName = dirPath + "/" + document.getmTitle() + ".xls";
            // createWorkbook creates or replaces the file at once; cells added afterward stay in
            // memory until write().
            WritableWorkbook writableWorkbook = Workbook.createWorkbook(new File(fileName));
            // One sheet, at index 0, holds the summary and all readings.
            WritableSheet writableSheet = writableWorkbook.createSheet("Data", 0);

            // Label takes column, then row, then text. Rows 0 and 1 pair a caption in column 0
            // with its value in column 1.
            String title = context.getResources().getString(R.string.title);
            Label lab101 = new Label(0, 0, title);
            writableSheet.addCell(lab101);
            String document_title = document.getmTitle();
            Label lab102 = new Label(1, 0, document_title);
            writableSheet.addCell(lab102);
            String time = context.getResources().getString(R.string.time);
            Label lab103 = new Label(0, 1, time);
            writableSheet.addCell(lab103);
            String document_time = document.getmDate();
            Label lab104 = new Label(1, 1, document_time);
            writableSheet.addCell(lab104);
            String max = context.getResources().getString(R.string.max);
            Label lab105 = new Label(0, 2, max);
            writableSheet.addCell(lab105);
            // Example: a stored maximum of 942 gives 942 * 0.1 = 94.2, written as "94.2dB". The
            // unit is part of the text, so the cell holds a string, not a number.
            String document_max = decimalFormat.format(document.getmMaxValue() * 0.1) + "dB";
            Label lab106 = new Label(1, 2, document_max);
            writableSheet.addCell(lab106);
            String min = context.getResources().getString(R.string.min);
            // Row 2 holds three caption/value pairs side by side: max in columns 0 and 1, min in 2
            // and 3, average in 4 and 5.
            Label lab107 = new Label(2, 2, min);
            writableSheet.addCell(lab107);
            String document_min = decimalFormat.format(document.getmMinValue() * 0.1) + "dB";
            Label lab108 = new Label(3, 2, document_min);
            writableSheet.addCell(lab108);
            String avg = context.getResources().getString(R.string.avg);
            Label lab109 = new Label(4, 2, avg);
            writableSheet.addCell(lab109);
            String document_avg = decimalFormat.format(document.getmAvgValue() * 0.1) + "dB";
            Label lab110 = new Label(5, 2, document_avg);
            writableSheet.addCell(lab110);

            // Row 3 is left empty as a gap; these four headers sit over the columns creatTable
            // fills.
            String serialnumber = context.getResources().getString(R.string.import_dialog_serialnumber);
            Label lab201 = new Label(0, 4, serialnumber);
            writableSheet.addCell(lab201);
            String db = context.getResources().getString(R.string.DB);
            Label lab202 = new Label(1, 4, db);
            writableSheet.addCell(lab202);
            String maxormin = context.getResources().getString(R.string.minormax);
            Label lab203 = new Label(2, 4, maxormin);
            writableSheet.addCell(lab203);
            String hold = context.getResources().getString(R.string.hold);
            Label lab204 = new Label(3, 4, hold);
            writableSheet.addCell(lab204);

            // Rows are written in list order. An empty list gives a sheet with only the summary
            // and headers.
            for (int i = 0; i < list.size(); i++) {
                creatTable(i, list, writableSheet);
            }

            // write() has to come before close(), because close() alone does not store the cells
            // added in memory.
            writableWorkbook.write();
            writableWorkbook.close();
            // This runs on the calling thread, so on success the dialog is dismissed and the path
            // toasted directly; the handler is only used here for failure.
            customProgressDialog.dismiss();
            ToastUtils.showToast(context, fileName);
        } catch (WriteException e) {
            // The progress dialog stays up until this message is handled, when the failure branch
            // dismisses it and shows the toast.
            handler.sendEmptyMessage(1929);
            e.printStackTrace();
        } catch (IOException e) {
            handler.sendEmptyMessage(1929);
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog and returns at once. A new thread writes the PDF and reaches the
     * UI only through handler messages: 1110 before each row, then 291 on success or 1929 on
     * failure.
     */
    private void createPDF() {
        customProgressDialog.show();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // This local iText Document hides the field of the same name, so the field is
                // reached as ImportDialog.this.document below. The no-argument constructor gives
                // an A4 page.
                com.itextpdf.text.Document document = new com.itextpdf.text.Document();
                try {
                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dB_Tester";
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String filePathAndName = dirPath + "/" + ImportDialog.this.document.getmTitle() + ".pdf";
                    // The FileOutputStream is opened before the writer exists; if the file can't
                    // be created it throws FileNotFoundException, which the first catch turns into
                    // code 1929.
                    PdfWriter.getInstance(document, new FileOutputStream(filePathAndName));
                    // The document has to be open before any add() call.
                    document.open();
                    String title = context.getResources().getString(R.string.title) + ImportDialog.this.document.getmTitle();
                    String date = context.getResources().getString(R.string.time) + ImportDialog.this.document.getmDate();
                    String maxormin = "";
                    String max = context.getResources().getString(R.string.max) + decimalFormat.format(ImportDialog.this.document.getmMaxValue() * 0.1) + "dB   ";
                    // Each of these strings extends the one before, so avg ends up holding the
                    // max, min and average captions with their values on one line, such as 65.3dB,
                    // 40.1dB and 52.0 each after its caption; the last unit is appended next.
                    String min = max + context.getResources().getString(R.string.min) + decimalFormat.format(ImportDialog.this.document.getmMinValue() * 0.1) + "dB   ";
                    String avg = min + context.getResources().getString(R.string.avg) + decimalFormat.format(ImportDialog.this.document.getmAvgValue() * 0.1);
                    maxormin = String.format(avg) + "dB";

                    // Every paragraph and cell gets its own font from setChineseFont, which builds
                    // a new 12-point font on each call.
                    Font chFontTitle = setChineseFont();
                    Paragraph paragraphTitle = new Paragraph(title, chFontTitle);
                    document.add(paragraphTitle);
                    Font chFontDate = setChineseFont();
                    Paragraph paragraphDate = new Paragraph(date, chFontDate);
                    document.add(paragraphDate);
                    Font chFontMaxormin = setChineseFont();
                    Paragraph paragraphMaxormin = new Paragraph(maxormin, chFontMaxormin);
                    document.add(paragraphMaxormin);
                    Font chFontSpace = setChineseFont();
                    // A paragraph of spaces leaves a blank line between the summary and the table.
                    Paragraph paragraphSpace = new Paragraph("   ", chFontSpace);
                    document.add(paragraphSpace);
                    // Four columns: each row below must add exactly four cells, or later cells
                    // shift into the wrong columns.
                    PdfPTable table = new PdfPTable(4);
                    table.setTotalWidth(350F);
                    // The array gives absolute widths of 50, 50, 80 and 50 points, which sets the
                    // total width to their sum, 230. Locking makes the table use that total
                    // instead of a share of the page width.
                    table.setTotalWidth(new float[]{50, 50, 80, 50});
                    table.setLockedWidth(true);
                    String serialnumber = context.getResources().getString(R.string.import_dialog_serialnumber);
                    String db = context.getResources().getString(R.string.DB);
                    String mOm = context.getResources().getString(R.string.minormax);
                    String hold = context.getResources().getString(R.string.hold);
                    Font chFontHead1 = setChineseFont();
                    Paragraph paragraphHead1 = new Paragraph(serialnumber, chFontHead1);
                    table.addCell(paragraphHead1);
                    Font chFontHead2 = setChineseFont();
                    Paragraph paragraphHead2 = new Paragraph(db, chFontHead2);
                    table.addCell(paragraphHead2);
                    Font chFontHead3 = setChineseFont();
                    Paragraph paragraphHead3 = new Paragraph(mOm, chFontHead3);
                    table.addCell(paragraphHead3);
                    Font chFontHead5 = setChineseFont();
                    Paragraph paragraphHead5 = new Paragraph(hold, chFontHead5);
                    table.addCell(paragraphHead5);
                    for (int i = 0; i < list.size(); i++) {
                        // Integer percent of rows done before row i; for example, i = 3 of 8 rows
                        // gives 300 / 8 = 37. The last value sent is below 100, and code 291
                        // follows instead. An empty list skips the loop, so there is no division
                        // by zero.
                        int percent = i * 100 / list.size();
                        // A new Message each time, since a message can't be sent again while it is
                        // still queued.
                        Message msg = new Message();
                        msg.what = 1110;
                        msg.arg1 = percent;
                        handler.sendMessage(msg);
                        // The two branches are the same except for the mode and hold codes they
                        // compare with.
                        if (ImportDialog.this.document.getSavetype() == 1) {
                            // values stored as ASCII digits ('0' = 48, '1' = 49)
                            final int dbValue = list.get(i).getValue();
                            int mAndm = list.get(i).getMaxormin();
                            int holdValue = list.get(i).getHold();
                            // Serial numbers start at 1, as in the Excel sheet.
                            String serialnumberValue = "" + (i + 1);
                            Font chFontContent0 = setChineseFont();
                            Paragraph paragraphContent0 = new Paragraph(serialnumberValue, chFontContent0);
                            table.addCell(paragraphContent0);
                            String dbValueValue = decimalFormat.format(dbValue * 0.1);
                            Font chFontContent1 = setChineseFont();
                            Paragraph paragraphContent1 = new Paragraph(dbValueValue, chFontContent1);
                            table.addCell(paragraphContent1);
                            // Only 48 gives REAL and 49 gives MIN; any other value is shown as
                            // MAX.
                            if (mAndm == 48) {
                                Font chFontContent2 = setChineseFont();
                                Paragraph paragraphContent2 = new Paragraph("REAL", chFontContent2);
                                table.addCell(paragraphContent2);
                            } else if (mAndm == 49) {
                                Font chFontContent2 = setChineseFont();
                                Paragraph paragraphContent2 = new Paragraph("MIN", chFontContent2);
                                table.addCell(paragraphContent2);
                            } else {
                                Font chFontContent2 = setChineseFont();
                                Paragraph paragraphContent2 = new Paragraph("MAX", chFontContent2);
                                table.addCell(paragraphContent2);
                            }
                            // An empty cell is still added when hold is 48, which keeps the row at
                            // four cells; any other value shows HOLD.
                            if (holdValue == 48) {
                                Font chFontContent4 = setChineseFont();
                                Paragraph paragraphContent4 = new Paragraph("", chFontContent4);
                                table.addCell(paragraphContent4);
                            } else {
                                Font chFontContent4 = setChineseFont();
                                Paragraph paragraphContent4 = new Paragraph("HOLD", chFontContent4);
                                table.addCell(paragraphContent4);
                            }
                        } else {
                            final int dbValue = list.get(i).getValue();
                            int mAndm = list.get(i).getMaxormin();
                            int holdValue = list.get(i).getHold();
                            String serialnumberValue = "" + (i + 1);
                            Font chFontContent0 = setChineseFont();
                            Paragraph paragraphContent0 = new Paragraph(serialnumberValue, chFontContent0);
                            table.addCell(paragraphContent0);
                            String dbValueValue = decimalFormat.format(dbValue * 0.1);
                            Font chFontContent1 = setChineseFont();
                            Paragraph paragraphContent1 = new Paragraph(dbValueValue, chFontContent1);
                            table.addCell(paragraphContent1);
                            // The same mapping with numeric codes: 0 gives REAL, 1 gives MIN,
                            // anything else gives MAX.
                            if (mAndm == 0) {
                                Font chFontContent2 = setChineseFont();
                                Paragraph paragraphContent2 = new Paragraph("REAL", chFontContent2);
                                table.addCell(paragraphContent2);
                            } else if (mAndm == 1) {
                                Font chFontContent2 = setChineseFont();
                                Paragraph paragraphContent2 = new Paragraph("MIN", chFontContent2);
                                table.addCell(paragraphContent2);
                            } else {
                                Font chFontContent2 = setChineseFont();
                                Paragraph paragraphContent2 = new Paragraph("MAX", chFontContent2);
                                table.addCell(paragraphContent2);
                            }
                            // 0 gives an empty cell, any other value HOLD; either way one cell is
                            // added.
                            if (holdValue == 0) {
                                Font chFontContent4 = setChineseFont();
                                Paragraph paragraphContent4 = new Paragraph("", chFontContent4);
                                table.addCell(paragraphContent4);
                            } else {
                                Font chFontContent4 = setChineseFont();
                                Paragraph paragraphContent4 = new Paragraph("HOLD", chFontContent4);
                                table.addCell(paragraphContent4);
                            }
                        }
                    }
                    // The table is added once, after all rows are built. close() then finishes the
                    // document and writes it to the file.
                    document.add(table);
                    document.close();
                    // Sent only after close(), so the file is complete when its path is toasted.
                    handler.sendEmptyMessage(291);
                } catch (FileNotFoundException e) {
                    // This is thrown before the document is opened, so there is nothing to close
                    // here.
                    handler.sendEmptyMessage(1929);
                    e.printStackTrace();
                } catch (DocumentException e) {
                    // close() also closes the output stream.
                    document.close();
                    handler.sendEmptyMessage(1929);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Both export branches dismiss this dialog right after starting. An Excel export has
        // already finished by then; a PDF export is still running on its thread and reports
        // through the handler.
        switch (v.getId()) {
            case R.id.btn_import_cancel:
                dismiss();
                break;
            case R.id.btn_import_confirm:
                // If no radio button is checked, the id is -1, no case matches, and the dialog
                // stays open.
                switch (rg_import_radiogroup.getCheckedRadioButtonId()) {
                    case R.id.rb_import_excel:
                        createExcel();
                        dismiss();
                        break;
                    case R.id.rb_import_pdf:
                        createPDF();
                        dismiss();
                        break;
                }
                break;
        }
    }

    /**
     * Builds a 12-point normal font from the CJK font STSong-Light with the UniGB-UCS2-H
     * horizontal encoding, not embedded in the PDF, so captions taken from resources can show
     * Chinese text. On any failure it prints the stack trace and returns null. A new BaseFont is
     * requested on every call.
     */
    public static Font setChineseFont() {
        BaseFont baseFont = null;
        Font fontChinese = null;
        try {
            baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            fontChinese = new Font(baseFont, 12, Font.NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fontChinese;
    }

    /**
     * Writes list element i to sheet row i + 5 with serial i + 1, so i = 0 fills row 5 with serial
     * "1". A WriteException is printed and ends only that row, so createExcel never sees it and
     * goes on with the next row.
     */
    protected void creatTable(int i, ArrayList<DBValue> list, WritableSheet writableSheet) {
        if (document.getSavetype() == 1) {
            int dbValue = list.get(i).getValue();
            int mAndm = list.get(i).getMaxormin();
            int holdValue = list.get(i).getHold();
            try {
                String serialnumberValue = "" + (i + 1);
                Label label0 = new Label(0, i + 5, serialnumberValue);
                writableSheet.addCell(label0);

                String dbValueValue = decimalFormat.format(dbValue * 0.1);
                Label label1 = new Label(1, i + 5, dbValueValue);
                writableSheet.addCell(label1);

                // Save type 1 compares with 48 for REAL and 49 for MIN; any other value writes
                // MAX.
                if (mAndm == 48)
                {
                    Label label2 = new Label(2, i + 5, "REAL");
                    writableSheet.addCell(label2);
                }
                else if (mAndm == 49)
                {
                    Label label2 = new Label(2, i + 5, "MIN");
                    writableSheet.addCell(label2);
                }
                else
                {
                    Label label2 = new Label(2, i + 5, "MAX");
                    writableSheet.addCell(label2);
                }

                // Unlike the PDF, no cell is written when hold is 48, so column 3 stays blank for
                // that row.
                if (holdValue != 48)
                {
                    Label label3 = new Label(3, i + 5, "HOLD");
                    writableSheet.addCell(label3);
                }
            } catch (WriteException e) {
                e.printStackTrace();
            }
        }
        else
        {
            int dbValue = list.get(i).getValue();
            int mAndm = list.get(i).getMaxormin();
            int holdValue = list.get(i).getHold();
            try {
                String serialnumberValue = "" + (i + 1);
                Label label0 = new Label(0, i + 5, serialnumberValue);
                writableSheet.addCell(label0);

                String dbValueValue = decimalFormat.format(dbValue * 0.1);
                Label label1 = new Label(1, i + 5, dbValueValue);
                writableSheet.addCell(label1);

                // Numeric codes: 0 gives REAL, 1 gives MIN, anything else gives MAX; the hold
                // column below stays blank only for 0.
                if (mAndm == 0)
                {
                    Label label2 = new Label(2, i + 5, "REAL");
                    writableSheet.addCell(label2);
                }
                else if (mAndm == 1)
                {
                    Label label2 = new Label(2, i + 5, "MIN");
                    writableSheet.addCell(label2);
                }
                else
                {
                    Label label2 = new Label(2, i + 5, "MAX");
                    writableSheet.addCell(label2);
                }

                if (holdValue != 0)
                {
                    Label label3 = new Label(3, i + 5, "HOLD");
                    writableSheet.addCell(label3);
                }
            } catch (WriteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds list element i to a four-column PdfPTable as four cells, with the same mode and hold
     * mapping as the loop in createPDF, and an empty cell when hold is off. The serial number here
     * is i itself, so the first row reads 0.
     */
    protected void creatPDFTable(int i, ArrayList<DBValue> list, PdfPTable table) {
        if (document.getSavetype() == 1) {
            int dbValue = list.get(i).getValue();
            int mAndm = list.get(i).getMaxormin();
            int holdValue = list.get(i).getHold();

            String serialnumberValue = "" + (i);
            Font chFontContent0 = setChineseFont();
            Paragraph paragraphContent0 = new Paragraph(serialnumberValue, chFontContent0);
            table.addCell(paragraphContent0);

            String dbValueValue = decimalFormat.format(dbValue * 0.1);
            Font chFontContent1 = setChineseFont();
            Paragraph paragraphContent1 = new Paragraph(String.valueOf(dbValueValue), chFontContent1);
            table.addCell(paragraphContent1);

            if (mAndm == 48) {
                Font chFontContent2 = setChineseFont();
                Paragraph paragraphContent2 = new Paragraph("REAL", chFontContent2);
                table.addCell(paragraphContent2);
            } else if (mAndm == 49) {
                Font chFontContent2 = setChineseFont();
                Paragraph paragraphContent2 = new Paragraph("MIN", chFontContent2);
                table.addCell(paragraphContent2);
            }
            else
            {
                Font chFontContent2 = setChineseFont();
                Paragraph paragraphContent2 = new Paragraph("MAX", chFontContent2);
                table.addCell(paragraphContent2);
            }
            if (holdValue == 48) {
                Font chFontContent4 = setChineseFont();
                Paragraph paragraphContent4 = new Paragraph("", chFontContent4);
                table.addCell(paragraphContent4);
            } else {
                Font chFontContent4 = setChineseFont();
                Paragraph paragraphContent4 = new Paragraph("HOLD", chFontContent4);
                table.addCell(paragraphContent4);
            }
        }
        else
        {
            int dbValue = list.get(i).getValue();
            int mAndm = list.get(i).getMaxormin();
            int holdValue = list.get(i).getHold();

            String serialnumberValue = "" + (i);
            Font chFontContent0 = setChineseFont();
            Paragraph paragraphContent0 = new Paragraph(serialnumberValue, chFontContent0);
            table.addCell(paragraphContent0);

            String dbValueValue = decimalFormat.format(dbValue * 0.1);
            Font chFontContent1 = setChineseFont();
            Paragraph paragraphContent1 = new Paragraph(String.valueOf(dbValueValue), chFontContent1);
            table.addCell(paragraphContent1);

            if (mAndm == 0) {
                Font chFontContent2 = setChineseFont();
                Paragraph paragraphContent2 = new Paragraph("REAL", chFontContent2);
                table.addCell(paragraphContent2);
            } else if (mAndm == 1) {
                Font chFontContent2 = setChineseFont();
                Paragraph paragraphContent2 = new Paragraph("MIN", chFontContent2);
                table.addCell(paragraphContent2);
            }
            else
            {
                Font chFontContent2 = setChineseFont();
                Paragraph paragraphContent2 = new Paragraph("MAX", chFontContent2);
                table.addCell(paragraphContent2);
            }
            if (holdValue == 0) {
                Font chFontContent4 = setChineseFont();
                Paragraph paragraphContent4 = new Paragraph("", chFontContent4);
                table.addCell(paragraphContent4);
            } else {
                Font chFontContent4 = setChineseFont();
                Paragraph paragraphContent4 = new Paragraph("HOLD", chFontContent4);
                table.addCell(paragraphContent4);
            }
        }
    }

    /**
     * Builds a view intent for the PDF at path, as a file URI with the PDF MIME type.
     * FLAG_ACTIVITY_NEW_TASK allows it to be started from a Context that is not an Activity.
     */
    public static Intent getPdfFileIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(path));
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }

    /**
     * Works like getPdfFileIntent but takes a File and uses the MIME type of the .xls format that
     * createExcel writes.
     */
    public static Intent getExcelFileIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        return intent;
    }
}
