package com.example.benetech.littlenoise.database;

import android.database.Cursor;

import com.example.benetech.littlenoise.bean.DBValue;

import java.util.List;

/**
 * Access to the readings of a document (NoiseValueTable), keyed by the document's mID.
 */
public interface NFCTemDao {
    boolean insertValue(List<DBValue> mValueTemList, int did);

    void deleteValue(int did);

    Cursor getAllValue(int did);

    int getAvgValue(int did);

    int getMaxValue(int did);

    int getMinValue(int did);
}
