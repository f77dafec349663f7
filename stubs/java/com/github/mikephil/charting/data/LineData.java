// Stand-in for the charting library's LineData, with only the members the app calls
// (and the getters LineChart draws from).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The chart's x labels and its data sets. */
public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets;

    public LineData() { this(new ArrayList<String>(), new ArrayList<LineDataSet>()); }

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() { return xVals; }
    public List<LineDataSet> getDataSets() { return dataSets; }

    /** Returns the data set at index, or null when there is none. */
    public LineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void addXValue(String xVal) { xVals.add(xVal); }
    public int getXValCount() { return xVals.size(); }

    public void addEntry(Entry e, int dataSetIndex) {
        LineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            set.addEntry(e);
        }
    }

    public void addDataSet(LineDataSet set) { dataSets.add(set); }
}
