// Stand-in for the charting library's LineDataSet, with only the members the app calls
// (and the getters LineChart draws from).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the chart: its entries and look. Sizes are in dp. This chart draws no legend and
 * no highlight, so the label and the highlight colour are not kept.
 */
public class LineDataSet {
    private final List<Entry> entries;
    private float lineWidth = 1f;
    private float circleSize = 4f;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawFilled;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private ValueFormatter valueFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals != null ? yVals : new ArrayList<Entry>();
    }

    void addEntry(Entry e) { entries.add(e); }
    public List<Entry> getEntries() { return entries; }
    public int getEntryCount() { return entries.size(); }

    /** Both y axes show the data's range here, so the dependency changes nothing. */
    public void setAxisDependency(YAxis.AxisDependency dependency) { }
    public void setHighLightColor(int highLightColor) { }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public float getCircleSize() { return circleSize; }
    public void setCircleSize(float circleSize) { this.circleSize = circleSize; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public boolean isDrawFilled() { return drawFilled; }
    public void setDrawFilled(boolean drawFilled) { this.drawFilled = drawFilled; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int valueTextColor) { this.valueTextColor = valueTextColor; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float valueTextSize) { this.valueTextSize = valueTextSize; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }
}
