// Stand-in for the charting library's Highlight, with only the members the app calls.
package com.github.mikephil.charting.highlight;

/** The selected point: its x index and the index of its data set. */
public class Highlight {
    private final int xIndex;
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }
}
