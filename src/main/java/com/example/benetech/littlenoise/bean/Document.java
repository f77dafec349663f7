package com.example.benetech.littlenoise.bean;

import java.io.Serializable;

/**
 * A saved record, as stored in NoiseDocument. Max, min and avg are tenths of a dB.
 */
public class Document implements Serializable {
    private Integer mID;
    private String mTitle;
    private String mDate;
    private int savetype;
    private int mMaxValue;
    private int mMinValue;
    private int mAvgValue;
    private boolean select;

    public Document(Integer mID) {
        this.mID = mID;
    }

    public Document(String mTitle, String mDate, int savetype) {
        this.mTitle = mTitle;
        this.mDate = mDate;
        this.savetype = savetype;
    }

    public Document(Integer mID, String mTitle, String mDate, int savetype, int mMaxValue, int mMinValue, int mAvgValue) {
        this(mTitle, mDate, savetype);
        this.mID = mID;
        this.mMaxValue = mMaxValue;
        this.mMinValue = mMinValue;
        this.mAvgValue = mAvgValue;
    }

    public Integer getmID() {
        return mID;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmDate() {
        return mDate;
    }

    public int getSavetype() {
        return savetype;
    }

    public int getmMaxValue() {
        return mMaxValue;
    }

    public int getmMinValue() {
        return mMinValue;
    }

    public int getmAvgValue() {
        return mAvgValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
