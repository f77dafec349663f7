/*
 * Creates the SQLite database noise.db at version 1 with two tables: NoiseDocument holds one row
 * per measurement session, and NoiseValueTable holds one row per reading. Each reading points at
 * its session through mDID, which holds the session's mID; the schema does not enforce this link.
 * The database file is created the first time a readable or writable handle is requested.
 */
package com.example.benetech.littlenoise.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

public class DBOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "noise.db";//创建数据库名称

    //数据库存储的文档
    private static final String document = "NoiseDocument";
    //ID
    private static final String mID = "mID";
    //标题
    private static final String mTitle = "mTitle";
    //时间
    private static final String mDate = "mDate";
    //测量类型
    private static final String mSaveType = "mSaveType";
    //最大值
    private static final String mMaxValue = "mMaxValue";
    //最小值
    private static final String mMinValue = "mMinValue";
    //平均值
    private static final String mAvgValue = "mAvgValue";


    //数据
    private static final String mValueTable = "NoiseValueTable";
    //暂时数据
    private static final String mNoiseValue = "mNoiseValue";
    private static final String mDID = "mDID";

    //模式
    private static final String mMaxorMin="mMaxorMin";
    //保持
    private static final String mHold="mHold";
    //快慢
    private static final String mFastorSlow="mFastorSlow";
    //交直流
    private static final String mAC="mAC";



    /**
     * Raising this number makes the platform call onUpgrade, which changes nothing, so existing
     * tables keep their old columns.
     */
    private static final int VERSION = 1;//数据库版本
    /**
     * AUTOINCREMENT makes each new mID larger than any used before, even after deletes, so the
     * highest mID is always the latest session.
     */
    private static final String mTableInformation = "CREATE TABLE " + document + "(mID INTEGER PRIMARY KEY AUTOINCREMENT, "
            + mTitle + " text ," + mDate + " TEXT," + mSaveType + " INTEGER ," + mMaxValue + " INTEGER," + mMinValue + " INTEGER," + mAvgValue + " INTEGER)";

    /**
     * This table has no key or constraint, so duplicate rows are allowed, and deleting a session
     * leaves its readings in place until they are removed by mDID.
     */
    private static final String mTableTemValue = "CREATE TABLE " + mValueTable + "(" + mDID + " INTEGER ," +
            "" + mNoiseValue + " INTEGER," + mMaxorMin + " INTEGER," + mHold + " INTEGER," + mFastorSlow + " INTEGER," + mAC + " INTEGER)";
    private static final String DATABASE_PATH=Environment.getExternalStorageDirectory().getAbsolutePath()+"/NoiseRecord";

    public DBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);

    }

    //使用SQLiteOpenHelper必需实现的方法，
    //在第一次调用getWritableDatabase（）/getReadableDatabase（）时调用创建一个新数据库
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Runs only when the database file does not exist yet, and creates both tables in that one
        // call.
        db.execSQL(mTableInformation);
        db.execSQL(mTableTemValue);

    }

    //使用SQLiteOpenHelper必需实现的方法，其中参数int oldVersion,int newVersion
    //是原来版本的版本号和新创建的版本号，可以在得到版本号时判断版本是否改变，然后做相应操作
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }
}
