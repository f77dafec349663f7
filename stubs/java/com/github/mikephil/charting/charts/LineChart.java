// Stand-in for the charting library's LineChart, with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A line chart: draws each data set's line from its entries (x = x index, y = value) over a
 * grid with axis labels, and reports a tap as the entry nearest in x. It draws no legend, no
 * description and no highlight. Sizes the app passes are in dp.
 */
public class LineChart extends View {
    private static final float TEXT_SIZE = 10f;
    private static final int Y_LABEL_COUNT = 5;
    private static final int LINE_COLOR = Color.GRAY;
    private static final int FILL_ALPHA = 85;
    private static final DecimalFormat AXIS_FORMAT = new DecimalFormat("0.#");

    private final float density;
    private final float pad;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    private LineData data;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    /** The x span one screen shows; 0 shows all the data. */
    private float visibleXRange;
    private float startX;
    private boolean tapping;
    private float downX, lastX;
    // Worked out by layoutWindow: the largest x of the data and the shown x and y ranges.
    private float dataXMax, xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        pad = 6 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDrawBorders(boolean drawBorders) { this.drawBorders = drawBorders; }
    public void setNoDataText(String noDataText) { this.noDataText = noDataText; }
    // This chart draws no descriptions.
    public void setDescription(String description) { }
    /**
     * In the library this sets a second line drawn under the no-data text; this stub ignores it.
     */
    public void setNoDataTextDescription(String noDataTextDescription) { }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }
    public void setTouchEnabled(boolean touchEnabled) { this.touchEnabled = touchEnabled; }
    public void setDragEnabled(boolean dragEnabled) { this.dragEnabled = dragEnabled; }
    // This chart does not zoom.
    public void setScaleEnabled(boolean scaleEnabled) { }
    public void setPinchZoom(boolean pinchZoom) { }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() { return data; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    // Draws the chart at once; there is no animation.
    public void animateX(int durationMillis) { invalidate(); }
    /**
     * In the library this only recomputes ranges and a redraw still needs invalidate(); this stub
     * redraws at once, since ranges are worked out on every draw.
     */
    public void notifyDataSetChanged() { invalidate(); }

    /**
     * In the library this caps how wide a range one screen may show when zooming out; this stub
     * has no zoom, so the value is the fixed width of the window that starts at startX.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRange = maxXRange;
        invalidate();
    }

    /** Starts the shown window at x (not below 0). */
    public void moveViewToX(float x) {
        startX = Math.max(0, x);
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Works out the shown x and y ranges and the content rectangle; false when there is no entry.
     */
    private boolean layoutWindow() {
        if (data == null) {
            return false;
        }
        dataXMax = data.getXValCount() - 1;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                dataXMax = Math.max(dataXMax, e.getXIndex());
                yMin = Math.min(yMin, e.getVal());
                yMax = Math.max(yMax, e.getVal());
            }
        }
        if (yMin > yMax) {
            return false;
        }
        float room = yMax > yMin ? (yMax - yMin) * 0.1f : 1f;
        yMin -= room;
        yMax += room;
        xMin = visibleXRange > 0 ? startX : 0;
        xMax = visibleXRange > 0 ? startX + visibleXRange : Math.max(dataXMax, 1);

        paint.setTextSize(TEXT_SIZE * density);
        float yLabelWidth = Math.max(paint.measureText(AXIS_FORMAT.format(yMin)),
                paint.measureText(AXIS_FORMAT.format(yMax)));
        float xLabelHeight = xAxis.getTextSize() * density + pad;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        viewPortHandler.getContentRect().set(yLabelWidth + 2 * pad, pad + (bottom ? 0 : xLabelHeight),
                getWidth() - yLabelWidth - 2 * pad,
                getHeight() - pad - (bottom ? xLabelHeight : 0));
        return true;
    }

    private float toX(float x) {
        RectF c = viewPortHandler.getContentRect();
        return c.left + (x - xMin) * c.width() / (xMax - xMin);
    }

    private float toY(float value) {
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (value - yMin) * c.height() / (yMax - yMin);
    }

    /**
     * The library also draws a legend, a description and highlights; this stub draws only the grid
     * background, axes, lines, circles and value labels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (!layoutWindow()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF c = viewPortHandler.getContentRect();
        if (c.width() <= 0 || c.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(c, paint);
        }
        drawAxes(canvas, c);
        drawDataSets(canvas, c);
    }

    private void drawAxes(Canvas canvas, RectF c) {
        paint.setStrokeWidth(density);
        paint.setTextSize(TEXT_SIZE * density);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            float y = toY(value);
            if (axisLeft.isDrawGridLines()) {
                paint.setColor(LINE_COLOR);
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            String label = AXIS_FORMAT.format(value);
            float baseline = y + paint.getTextSize() / 3;
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label, c.left - pad, baseline, paint);
            paint.setColor(axisRight.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, c.right + pad, baseline, paint);
        }

        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        List<String> xVals = data.getXVals();
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // Every step-th x position gets a label, so that labels do not overlap.
        int step = 1 + (int) ((xMax - xMin) * paint.measureText("0000") / c.width());
        for (int x = (int) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
            float px = toX(x);
            if (xAxis.isDrawGridLines()) {
                paint.setColor(LINE_COLOR);
                canvas.drawLine(px, c.top, px, c.bottom, paint);
            }
            if (x < xVals.size()) {
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xVals.get(x), px,
                        bottom ? c.bottom + pad + paint.getTextSize() : c.top - pad, paint);
            }
        }
        paint.setColor(LINE_COLOR);
        if (xAxis.isDrawAxisLine()) {
            float y = bottom ? c.bottom : c.top;
            canvas.drawLine(c.left, y, c.right, y, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(c, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private void drawDataSets(Canvas canvas, RectF c) {
        List<LineDataSet> sets = data.getDataSets();
        canvas.save();
        canvas.clipRect(c);
        for (LineDataSet set : sets) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            if (set.isDrawFilled()) {
                tracePath(entries);
                path.lineTo(toX(entries.get(entries.size() - 1).getXIndex()), c.bottom);
                path.lineTo(toX(entries.get(0).getXIndex()), c.bottom);
                path.close();
                paint.setColor(set.getFillColor());
                paint.setAlpha(FILL_ALPHA);
                canvas.drawPath(path, paint);
            }
            tracePath(entries);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (Entry e : entries) {
                canvas.drawCircle(toX(e.getXIndex()), toY(e.getVal()), set.getCircleSize() * density, paint);
            }
        }
        canvas.restore();

        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            ValueFormatter formatter = set.getValueFormatter();
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * density);
            for (Entry e : set.getEntries()) {
                if (e.getXIndex() < xMin || e.getXIndex() > xMax) {
                    continue;
                }
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getVal(), e, i, viewPortHandler)
                        : String.valueOf(e.getVal());
                canvas.drawText(text, toX(e.getXIndex()),
                        toY(e.getVal()) - set.getCircleSize() * density - pad / 2, paint);
            }
        }
    }

    private void tracePath(List<Entry> entries) {
        path.reset();
        path.moveTo(toX(entries.get(0).getXIndex()), toY(entries.get(0).getVal()));
        for (Entry e : entries) {
            path.lineTo(toX(e.getXIndex()), toY(e.getVal()));
        }
    }

    /**
     * The library also handles pinch and double-tap zoom and flings; this stub handles only a
     * one-finger drag and a tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tapping = true;
                downX = event.getX();
                lastX = downX;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging shifts the shown window when only part of the data is shown.
                if (dragEnabled && visibleXRange > 0 && layoutWindow()) {
                    float shift = (lastX - event.getX()) * visibleXRange
                            / viewPortHandler.getContentRect().width();
                    startX = Math.max(0, Math.min(startX + shift, dataXMax - visibleXRange));
                    lastX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tapping && Math.abs(event.getX() - downX) < touchSlop) {
                    select(event.getX());
                }
                tapping = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Selects the entry nearest in x to the tap, or nothing when there is no data. */
    private void select(float touchX) {
        if (!layoutWindow()) {
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        RectF c = viewPortHandler.getContentRect();
        float x = xMin + (touchX - c.left) * (xMax - xMin) / c.width();
        List<LineDataSet> sets = data.getDataSets();
        Entry nearest = null;
        int nearestSet = 0;
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                if (nearest == null || Math.abs(e.getXIndex() - x) < Math.abs(nearest.getXIndex() - x)) {
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        if (listener != null) {
            // The library also draws a highlight on the chosen entry; this stub only passes the
            // Highlight to the listener.
            listener.onValueSelected(nearest, nearestSet, new Highlight(nearest.getXIndex(), nearestSet));
        }
    }
}
