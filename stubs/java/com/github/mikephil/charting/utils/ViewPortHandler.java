// Stand-in for the charting library's ViewPortHandler, with only what LineChart needs.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the chart the lines are drawn in, in view pixels. */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() { return contentRect; }
}
