package com.selsavex.blossom.construction.database.table;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.selsavex.blossom.construction.BuildConfig;

/**
 * Base of the local tables registered in TableContainer: each names itself, creates itself and is
 * reached through a content Uri made of the application id and the table name.
 */
public abstract class BaseTable {

    /**
     * Set from getTableName() when the table is constructed, so createTable can use it.
     */
    protected String mTableName;

    public BaseTable() {
        mTableName = getTableName();
    }

    /**
     * A TableContainer code, unique per table.
     */
    public abstract int getTableCode();

    public abstract String getTableName();

    public abstract void createTable(SQLiteDatabase db);

    /**
     * Row limit for queries on this table, or null for none.
     */
    public abstract String getLimitStr();

    /**
     * e.g. "content://com.selsavex.blossom.construction.zxpt/userinfo_table".
     */
    public Uri getTableUri() {
        return Uri.parse("content://" + BuildConfig.APPLICATION_ID + "/" + mTableName);
    }
}
