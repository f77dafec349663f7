/*
 * Shows one saved noise document as a line chart or as a data list. init reads the document's
 * stored readings through NoiseService on a worker thread into list, then posts message 0x123 to a
 * main-thread Handler, which builds the chart and closes the loading dialog. Readings are kept in
 * tenths of a decibel and scaled by 0.1 for display. Tapping a chart point shows that reading and
 * decodes its mode flags; the popup menu switches views or opens the import dialog. The back key
 * hides the detail panel before it closes the screen.
 */
package com.example.benetech.littlenoise;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.benetech.littlenoise.adapter.ContentDataListAdapter;
import com.example.benetech.littlenoise.base.mBaseActivity;
import com.example.benetech.littlenoise.bean.DBValue;
import com.example.benetech.littlenoise.bean.Document;
import com.example.benetech.littlenoise.database.NoiseService;
import com.example.benetech.littlenoise.dialog.ImportDialog;
import com.example.benetech.littlenoise.widget.CustomProgressDialog;
import com.example.benetech.littlenoise.widget.MenuPopupContent;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 文档详情的列表和曲线图表
 */
public class ContentActivity extends mBaseActivity implements OnChartValueSelectedListener,
        View.OnClickListener {
    private RelativeLayout rl_content;
    private LinearLayout content_chart;
    private LineChart lineChart;
    private Bundle bundle;
    private ListView lv_content_datalist;
    /**
     * Filled once by the worker thread in init, then read on the UI thread by the chart, the list
     * adapter, the import dialog and showValue, whose index comes from the chart entry.
     */
    private ArrayList<DBValue> list;
    private NoiseService service;
    private Document d;
    private CustomProgressDialog progressDialog;
    private Handler handler;
    private TextView tv_content_max, tv_content_min, tv_content_avg;
    private ImageView tv_content_left, tv_content_right;
    private TextView tv_content_center;
    private TextView tv_chart_value;
    private TextView tv_chart_maxormin;
    private TextView tv_chart_hold;
    private TextView tv_chart_fastorslow;
    private TextView tv_chart_ac;
    /**
     * True while the detail panel content_chart is meant to be showing; onKeyDown uses it to
     * decide whether back hides the panel or closes the screen.
     */
    private Boolean isVisibility = false;
    /**
     * Built again on each tap of the right icon; onClickListener dismisses the instance stored
     * here.
     */
    private MenuPopupContent menuPopupContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_content;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        list = new ArrayList<>();
        service = new NoiseService(mContext);
        list = new ArrayList<DBValue>();
        bundle = getIntent().getExtras();
        // The launching Intent must carry a Document under "document"; its id, title, summary
        // values and savetype drive everything below.
        d = (Document) bundle.getSerializable("document");
        lv_content_datalist = findViewById(R.id.lv_content_datalist);
        rl_content = findViewById(R.id.rl_content);
        content_chart = findViewById(R.id.content_chart);
        lineChart = findViewById(R.id.linechart_chart_data);
        tv_chart_value = findViewById(R.id.tv_chart_value);
        tv_chart_maxormin = findViewById(R.id.tv_chart_maxormin);
        tv_chart_hold = findViewById(R.id.tv_chart_hold);
        tv_chart_fastorslow = findViewById(R.id.tv_chart_fastorslow);
        tv_chart_ac = findViewById(R.id.tv_chart_ac);
        tv_content_left = findViewById(R.id.tv_content_left);
        tv_content_center = findViewById(R.id.tv_content_center);
        tv_content_right = findViewById(R.id.tv_content_right);
        tv_content_left.setOnClickListener(this);
        tv_content_right.setOnClickListener(this);
        tv_content_center.setText(d.getmTitle());
        tv_content_max = findViewById(R.id.tv_content_max);
        tv_content_min = findViewById(R.id.tv_content_min);
        tv_content_avg = findViewById(R.id.tv_content_avg);
        progressDialog = CustomProgressDialog.createDialog(ContentActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // init runs from initEventAndData on the main thread, so this Handler runs its callback
        // there and can touch views; it acts only on 0x123, but every message is marked handled.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0x123) {
                    creatLineChart();
                    progressDialog.dismiss();
                }
                return true;
            }
        });
        // The dialog can't be cancelled by touch or back, so it stays up until the handler
        // dismisses it after the chart is built.
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each cursor row for this document id becomes one DBValue; note the constructor
                // order is value, hold, maxormin, fastorslow, ac, not the order the columns are
                // read.
                Cursor co = service.getAllValue(d.getmID());
                while (co.moveToNext()) {
                    int mNoiseValue = co.getInt(co.getColumnIndex("mNoiseValue"));
                    int mMaxorMin = co.getInt(co.getColumnIndex("mMaxorMin"));
                    int mHold = co.getInt(co.getColumnIndex("mHold"));
                    int mFastorSlow = co.getInt(co.getColumnIndex("mFastorSlow"));
                    int mAC = co.getInt(co.getColumnIndex("mAC"));
                    list.add(new DBValue(mNoiseValue, mHold, mMaxorMin, mFastorSlow, mAC));
                }
                // The cursor is closed and the list is complete before the message is sent, so
                // creatLineChart always sees every reading.
                co.close();
                handler.sendEmptyMessage(0x123);
            }
        }).start();
    }

    /**
     * Called after loading and again from the curve menu item; each call rebuilds the data set
     * from list and re-applies the styling.
     */
    private void creatLineChart() {
        lineChart.setDrawBorders(true);
        lineChart.setDescription(" ");
        lineChart.setNoDataTextDescription(" ");
        lineChart.setBackgroundColor(mContext.getResources().getColor(R.color.balck));
        lineChart.setDrawGridBackground(false);
        lineChart.setGridBackgroundColor(Color.BLACK);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(false);
        // The data is set before the legend is styled, since the legend's entries come from the
        // chart data.
        LineData data = getLineData(list);
        lineChart.setData(data);
        Legend mLegend = lineChart.getLegend();
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(6f);
        mLegend.setTextColor(Color.WHITE);
        lineChart.setOnChartValueSelectedListener(this);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.white));
        lineChart.getAxisLeft().setTextColor(mContext.getResources().getColor(R.color.textgreen));
        lineChart.getAxisRight().setTextColor(mContext.getResources().getColor(R.color.textgreen));
    }

    /**
     * Each reading becomes one point whose x index equals its list index and whose x label counts
     * from 1. Example: a stored value of 653 at index 0 is drawn as 65.3 dB under the label "1".
     * The matching indexes are what let onValueSelected look up the same DBValue.
     */
    private LineData getLineData(ArrayList<DBValue> values) {
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        for (int i = 0; i < values.size(); i++) {
            xValues.add((i + 1) + "");
            yValues.add(new Entry((float) (values.get(i).getValue() * 0.1), i));
        }

        LineDataSet lineDataSet = new LineDataSet(yValues, "dB");
        // Point labels are printed with one decimal place, so 65.3 shows as "65.3".
        final DecimalFormat mFormat = new DecimalFormat("0.0");
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return mFormat.format(value);
            }
        });
        lineDataSet.setLineWidth(1.75f);
        lineDataSet.setValueTextColor(mContext.getResources().getColor(R.color.textgreen));
        lineDataSet.setCircleSize(2f);
        lineDataSet.setColor(mContext.getResources().getColor(R.color.textgreen));
        lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.textgreen));
        lineDataSet.setHighLightColor(mContext.getResources().getColor(R.color.textgreen));
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFillColor(Color.parseColor("#2B8AC2"));
        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(lineDataSet);
        return new LineData(xValues, lineDataSets);
    }

    /**
     * e.getVal() is already in dB after the 0.1 scaling, and e.getXIndex() is the index into list
     * used by showValue.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        content_chart.setVisibility(View.VISIBLE);
        isVisibility = true;
        tv_chart_value.setText(e.getVal() + "dB");
        showValue(e.getXIndex());
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onClick(View v) {
        // The left icon closes the screen; the right icon opens the popup menu, whose item clicks
        // go to onClickListener.
        switch (v.getId()) {
            case R.id.tv_content_left:
                finish();
                break;
            case R.id.tv_content_right:
                menuPopupContent = new MenuPopupContent(mContext, onClickListener);
                menuPopupContent.showAtLocation(findViewById(R.id.content_actionbar), Gravity.TOP, 200, 200);
                break;
        }
    }

    /**
     * Dismisses the popup first, then handles the chosen item. The curve item hides the list and
     * shows and rebuilds the chart; the data list item hides the chart and binds a new adapter
     * over the same list and document; the import item asks for permissions and then opens
     * ImportDialog with the loaded readings.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuPopupContent.dismiss();
            switch (v.getId()) {
                case R.id.menu_curve:
                    rl_content.setVisibility(View.GONE);
                    content_chart.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.VISIBLE);
                    // Everything here runs on the UI thread, so the dialog is shown and dismissed
                    // within the same call.
                    progressDialog.show();
                    creatLineChart();
                    isVisibility = true;
                    progressDialog.dismiss();
                    break;
                case R.id.menu_datalist:
                    content_chart.setVisibility(View.GONE);
                    lineChart.setVisibility(View.GONE);
                    rl_content.setVisibility(View.VISIBLE);
                    ContentDataListAdapter adapter = new ContentDataListAdapter(list, mContext, d);
                    lv_content_datalist.setAdapter(adapter);
                    break;
                case R.id.menu_import:
                    addPermissin1();
                    // The dialog opens at once, without waiting for the result of the permission
                    // requests.
                    ImportDialog imd = new ImportDialog(mContext, d, list);
                    imd.show();
                    break;
            }
        }
    };

    /**
     * Fills the summary from the document's own max, min and average, and the mode labels from
     * reading i. Summary values are in tenths, so a stored max of 912 shows as "91.2dB". i must be
     * a valid index into list.
     */
    protected void showValue(int i) {
        isVisibility = true;
        tv_content_max.setText(getResources().getString(R.string.max_content) + ":" + String.format("%.1f", d
                .getmMaxValue() * 0.1) + "dB");
        tv_content_min.setText(getResources().getString(R.string.min_content) + ":" + String.format("%.1f", d
                .getmMinValue() * 0.1) + "dB");
        tv_content_avg.setText(getResources().getString(R.string.avg_content) + ":" + String.format("%.1f", d
                .getmAvgValue() * 0.1) + "dB");
        // Documents with savetype 1 store the flags as 48 and 49; all others store them as 0 and
        // 1. Both branches map them the same way.
        if (d.getSavetype() == 1) {
            int mMaxorMin = list.get(i).getMaxormin();
            int mHold = list.get(i).getHold();
            int mFastorSlow = list.get(i).getFastorslow();
            int mAC = list.get(i).getAc();
            // Example: 49 gives "MIN", and any value other than 48 or 49 falls through to "MAX".
            if (mMaxorMin == 48) {
                tv_chart_maxormin.setText("Real");
            } else if (mMaxorMin == 49) {
                tv_chart_maxormin.setText("MIN");
            } else {
                tv_chart_maxormin.setText("MAX");
            }
            // Any hold value other than 48 shows "Hold"; 48 clears the label.
            if (mHold != 48) {
                tv_chart_hold.setText("Hold");
            } else {
                tv_chart_hold.setText("");
            }
            if (mFastorSlow == 48) {
                tv_chart_fastorslow.setText("SLOW");
            } else {
                tv_chart_fastorslow.setText("FAST");
            }
            if (mAC == 48) {
                tv_chart_ac.setText("C");
            } else {
                tv_chart_ac.setText("A");
            }
        } else {
            int mMaxorMin = list.get(i).getMaxormin();
            int mHold = list.get(i).getHold();
            int mFastorSlow = list.get(i).getFastorslow();
            int mAC = list.get(i).getAc();
            // Same mapping as above with 0 and 1: 0 gives "Real", 1 gives "MIN", and anything else
            // gives "MAX".
            if (mMaxorMin == 0) {
                tv_chart_maxormin.setText("Real");
            } else if (mMaxorMin == 1) {
                tv_chart_maxormin.setText("MIN");
            } else {
                tv_chart_maxormin.setText("MAX");
            }
            if (mHold != 0) {
                tv_chart_hold.setText("Hold");
            } else {
                tv_chart_hold.setText("");
            }
            if (mFastorSlow == 0) {
                tv_chart_fastorslow.setText("SLOW");
            } else {
                tv_chart_fastorslow.setText("FAST");
            }
            if (mAC == 0) {
                tv_chart_ac.setText("C");
            } else {
                tv_chart_ac.setText("A");
            }
        }
    }


    /**
     * Back hides the detail panel and consumes the key while isVisibility is set; otherwise it
     * goes to the default handling. Keys other than back return false without reaching super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isVisibility) {
                isVisibility = false;
                content_chart.setVisibility(View.GONE);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return false;
    }

    /**
     * On API 23 and above, asks for storage write and coarse location separately, each under
     * request code 1 and only if not yet granted. Below API 23 it does nothing, since those
     * permissions are granted at install time.
     */
    private void addPermissin1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
            checkPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }
}
