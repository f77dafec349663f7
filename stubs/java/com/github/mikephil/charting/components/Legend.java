// Stand-in for the charting library's Legend, with only the members the app calls.
package com.github.mikephil.charting.components;

/** This chart draws no legend, so the settings change nothing. */
public class Legend {

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    public void setForm(LegendForm form) { }
    public void setTextColor(int textColor) { }
    public void setFormSize(float formSize) { }
}
