// Stand-in for the charting library's Entry, with only the members the app calls.
package com.github.mikephil.charting.data;

/** One point of a data set: its value and its x index. */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() { return val; }
    public int getXIndex() { return xIndex; }
}
