package com.example.benetech.littlenoise.bean;

/**
 * One reading: the level in tenths of a dB and its mode flags, as stored in NoiseValueTable.
 */
public class DBValue {
    private int value;
    private int hold;
    private int maxormin;
    private int fastorslow;
    private int ac;

    public DBValue(int value, int hold, int maxormin, int fastorslow, int ac) {
        this.value = value;
        this.hold = hold;
        this.maxormin = maxormin;
        this.fastorslow = fastorslow;
        this.ac = ac;
    }

    public int getValue() {
        return value;
    }

    public int getHold() {
        return hold;
    }

    public int getMaxormin() {
        return maxormin;
    }

    public int getFastorslow() {
        return fastorslow;
    }

    public int getAc() {
        return ac;
    }
}
