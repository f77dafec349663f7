/*
 * Reads and writes the noise.db tables for measurement sessions and their readings. Both database
 * handles are opened by field initializers, which run after the DBOpenHelper constructor, so the
 * database is created while the service is being built. A session row starts with max, min and
 * average set to zero. Its id can be read back with getTopDocument, and readings are stored under
 * that id with insertValue. getMaxValue, getMinValue and getAvgValue then compute the figures that
 * mInsertMostValue writes back. Deleting a session and deleting its readings are separate calls.
 */
package com.example.benetech.littlenoise.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.example.benetech.littlenoise.bean.DBValue;
import com.example.benetech.littlenoise.bean.Document;

import java.util.List;

public class NoiseService extends DBOpenHelper implements DocumentDao, NFCTemDao {
    //数据库存储的文档
    private static final String document = "NoiseDocument";
    //ID
    private static final String mID = "mID";
    //标题
    private static final String mTitle = "mTitle";
    //时间
    private static final String mDate = "mDate";
    //备注
    private static final String mRemarks = "mRemarks";
    //数据保存的时间
    private static final String mTimeInterval = "mTimeInterval";

    //最大值
    private static final String mMaxValue = "mMaxValue";
    //最小值
    private static final String mMinValue = "mMinValue";
    //平均值
    private static final String mAvgValue = "mAvgValue";


    //暂时数据
    private static final String mValueTable = "NoiseValueTable";
    private static final String mNoiseValue = "mNoiseValue";

    private static final String mDID = "mDID";

    private static final String mMaxorMin="mMaxorMin";

    private static final String mHold="mHold";

    private static final String mFastorSlow="mFastorSlow";

    private static final String mAC="mAC";
    private SQLiteDatabase writeLiteDatabase = getWritableDatabase();
    /**
     * SQLiteOpenHelper keeps one open database, so this is normally the same object as
     * writeLiteDatabase.
     */
    private SQLiteDatabase readLiteDatabase = getReadableDatabase();


    public NoiseService(Context context) {
        super(context);

    }

    @Override
    public void InsertDocument(Document document) {
        // Values bind in the order of the column list, so min, max and average all start at 0
        // until mInsertMostValue updates them.
        writeLiteDatabase.execSQL("insert into " + NoiseService.document + "(mTitle,mDate,mSaveType,mMinValue,mMaxValue,mAvgValue) values (?,?,?,?,?,?)",
                new Object[]{document.getmTitle(), document.getmDate(), document.getSavetype(), 0, 0, 0});


    }


    public void mInsertMostValue(Integer mID, int mMaxValue, int mMinValue, int mAVGValue) {
        ContentValues cv = new ContentValues();
        cv.put("mMaxValue", mMaxValue);//key为字段名，value为值
        cv.put("mMinValue", mMinValue);
        cv.put("mAvgValue", mAVGValue);
        // Updates the row whose mID matches; if none matches nothing changes, and a null mID
        // throws on toString.
        writeLiteDatabase.update(document, cv, "mID=?", new String[]{mID.toString()});
    }

    @Override
    public void deleteDocumet(int id) {
        // Removes only the session row; its readings with mDID equal to id stay until deleteValue
        // is called.
        writeLiteDatabase.delete(document, "mID=?", new String[]{String.valueOf(id)});
    }

    @Override
    public Cursor getAllDocument() {
        // Returns an open cursor with the newest session first; the caller must close it.
        return writeLiteDatabase.rawQuery("select * from NoiseDocument order by mID desc", null);
    }

    @Override
    public Document getDocument(Integer mID) {
        Document document = null;
        Cursor cursor = writeLiteDatabase.rawQuery("select * from NoiseDocument where mID=?", new String[]{mID.toString()});
        // A fresh cursor sits before the first row, so moveToNext reads the first match; if there
        // is none, the method returns null.
        if (cursor.moveToNext()) {
            Integer id = cursor.getInt(cursor.getColumnIndex(NoiseService.mID));
            String title = cursor.getString(cursor.getColumnIndex(mTitle));
            String datetime = cursor.getString(cursor.getColumnIndex(mDate));

            int mSaveType = cursor.getInt(cursor.getColumnIndex("mSaveType"));
            int mMax = cursor.getInt(cursor.getColumnIndex(mMaxValue));
            int mMIN = cursor.getInt(cursor.getColumnIndex(mMinValue));
            int mAVG = cursor.getInt(cursor.getColumnIndex(mAvgValue));

            document = new Document(id, title, datetime, mSaveType, mMax, mMIN, mAVG);

        }
        cursor.close();
        return document;
    }

    @Override
    public Document getTopDocument() {
        Document document = null;
        // Picks the row with no larger mID, which is the highest one: with ids 3, 7 and 9 it
        // returns 9. An empty table gives null, and only the id is filled in.
        Cursor cursor = readLiteDatabase.rawQuery("select * from NoiseDocument t1 where not exists (select 1 from NoiseDocument where mID> t1.mID)", null);
        if (cursor.moveToFirst()) {
            Integer id = cursor.getInt(cursor.getColumnIndex(mID));
            document = new Document(id);
        }
        cursor.close();
        return document;
    }

    @Override
    public boolean insertValue(List<DBValue> mValueTemList, int did) {
        // An empty list returns false before any transaction starts, while a null list throws.
        if (writeLiteDatabase == null || mValueTemList.size() == 0) {
            return false;
        }
        // One compiled statement is reused for every reading; each pass overwrites all six
        // bindings before executing.
        SQLiteStatement sqLiteStatement = writeLiteDatabase.compileStatement("INSERT INTO NoiseValueTable" +
                "(mDID,mNoiseValue,mMaxorMin,mHold,mFastorSlow,mAC) " +
                "values (?,?,?,?,?,?)");
        // The transaction commits all readings together, or none of them when an insert fails.
        writeLiteDatabase.beginTransaction();
        for (DBValue dbValue : mValueTemList) {
            sqLiteStatement.bindLong(1, did);
            sqLiteStatement.bindLong(2, dbValue.getValue());
            sqLiteStatement.bindLong(3, dbValue.getMaxormin());
            sqLiteStatement.bindLong(4, dbValue.getHold());
            sqLiteStatement.bindLong(5, dbValue.getFastorslow());
            sqLiteStatement.bindLong(6, dbValue.getAc());
            long id = sqLiteStatement.executeInsert();
            // executeInsert returns -1 when a row cannot be inserted. Ending the transaction
            // unmarked rolls back the rows of this call.
            if (id < 0) {
                sqLiteStatement.close();
                writeLiteDatabase.endTransaction();
                return false;
            }
        }
        sqLiteStatement.close();
        // Marking the transaction successful before endTransaction is what makes the rows commit.
        writeLiteDatabase.setTransactionSuccessful();
        if (writeLiteDatabase != null) {
            writeLiteDatabase.endTransaction();
        }

        return true;
    }

    @Override
    public void deleteValue(int did) {
        writeLiteDatabase.delete(mValueTable, "mDID=?", new String[]{String.valueOf(did)});
    }

    @Override
    public Cursor getAllValue(int did) {
        return writeLiteDatabase.rawQuery("select * from NoiseValueTable where mDID=?", new String[]{String.valueOf(did)});
    }

    public boolean getDocumentName(String name) {
        boolean isExist = false;
        // Matches the title exactly and returns true when at least one session already uses it.
        Cursor cursor = writeLiteDatabase.rawQuery("select * from NoiseDocument where mTitle=?", new String[]{name});
        if (cursor.getCount() > 0) {
            isExist = true;
        }
        cursor.close();
        return isExist;
    }

    @Override
    public int getAvgValue(int did) {
        int mAvgValue = 0;
        // SQLite's avg returns a real number, which getInt truncates: readings 60 and 61 average
        // 60.5 and give 60. With no readings avg is NULL, which is read as 0.
        Cursor cursor = writeLiteDatabase.rawQuery("select avg(mNoiseValue) from NoiseValueTable where mDID=?", new String[]{String.valueOf(did)});

        if (cursor.moveToFirst()) {
            // The result column is named after the expression text because the query gives no
            // alias.
            mAvgValue = cursor.getInt(cursor.getColumnIndex("avg(mNoiseValue)"));
        }
        cursor.close();
        return mAvgValue;
    }

    @Override
    public int getMaxValue(int did) {
        int mMaxValue = 0;
        // With no readings for did, max is NULL and getInt returns 0, the same as the starting
        // value.
        Cursor cursor = writeLiteDatabase.rawQuery("select max(mNoiseValue) from NoiseValueTable where mDID=?", new String[]{String.valueOf(did)});

        if (cursor.moveToFirst()) {
            mMaxValue = cursor.getInt(cursor.getColumnIndex("max(mNoiseValue)"));
        }
        cursor.close();
        return mMaxValue;
    }

    @Override
    public int getMinValue(int did) {
        int mMinValue = 0;
        // An empty session yields NULL here and therefore 0, which cannot be told apart from a
        // real minimum of 0.
        Cursor cursor = writeLiteDatabase.rawQuery("select min(mNoiseValue) from NoiseValueTable where mDID=?", new String[]{String.valueOf(did)});

        if (cursor.moveToFirst()) {
            mMinValue = cursor.getInt(cursor.getColumnIndex("min(mNoiseValue)"));
        }
        cursor.close();
        return mMinValue;
    }

    /**
     * Both fields normally refer to one database, which is closed here; the service should not be
     * used after this call.
     */
    public void closeDatabase() {
        if (writeLiteDatabase != null) {
            writeLiteDatabase.close();
        }
        if (readLiteDatabase != null) {
            readLiteDatabase.close();
        }


    }


}
