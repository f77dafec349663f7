// Stand-in for the charting library's axes: the members XAxis and YAxis share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase {
    private int textColor = Color.BLACK;
    private boolean drawGridLines = true;

    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public boolean isDrawGridLines() { return drawGridLines; }
    public void setDrawGridLines(boolean drawGridLines) { this.drawGridLines = drawGridLines; }
}
