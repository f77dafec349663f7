// Stand-in for the charting library's XAxis, with only the members the app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private float textSize = 10f;
    private XAxisPosition position = XAxisPosition.TOP;
    private boolean drawAxisLine = true;

    /** Label text size in dp. */
    public float getTextSize() { return textSize; }
    public void setTextSize(float textSize) { this.textSize = textSize; }
    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition position) { this.position = position; }
    public boolean isDrawAxisLine() { return drawAxisLine; }
    public void setDrawAxisLine(boolean drawAxisLine) { this.drawAxisLine = drawAxisLine; }
}
