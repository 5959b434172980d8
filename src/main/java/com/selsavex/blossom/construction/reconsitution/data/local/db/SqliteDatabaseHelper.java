/*
 * Wraps an SQLiteOpenHelper for each database name and caches the instances in a static map of
 * soft references, so repeated getInstance calls reuse one helper until the garbage collector
 * clears it. Creating and upgrading the schema are handed to the Table collection that a
 * DbContentProvider supplies: onCreate builds each table, and onUpgrade walks each version step
 * across all tables. The query and write wrappers open a readable or writable database on every
 * call. They return null, -1 or 0 when no database is available. bulkInsert commits its rows only
 * when every insert succeeds.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.HashMap;

public class SqliteDatabaseHelper extends SQLiteOpenHelper {

    private DbContentProvider mDbContentProvider;

    /**
     * Private so that instances come only through getInstance. It throws InitializationException
     * when the parameter check finds a null context, name or provider.
     */
    private SqliteDatabaseHelper(Context context, String name, int version, DbContentProvider dbContentProvider) {
        super(context, name, null, version);
        if (CheckUtils.checkParameterHasNull(context, name, dbContentProvider))
            throw new InitializationException("SqliteDatabaseHelper init error");
        mDbContentProvider = dbContentProvider;
    }

    /**
     * Keyed by database name. Soft references let the GC reclaim an idle helper, after which
     * getInstance builds a fresh one.
     */
    private static HashMap<String, SoftReference<SqliteDatabaseHelper>> mCacheMap = new HashMap<String,
            SoftReference<SqliteDatabaseHelper>>();


    /**
     * When a helper for the name is already cached, the version and provider passed here are
     * ignored.
     */
    public static SqliteDatabaseHelper getInstance(Context context, String name, int dbVersion, DbContentProvider dbContentProvider) {
        SqliteDatabaseHelper dbHelper = getCache(name);
        if (null != dbHelper)
            return dbHelper;
        synchronized (SqliteDatabaseHelper.class) {
            // The cache is read again under the lock, so two threads that both missed the first
            // check still create only one helper.
            dbHelper = getCache(name);
            if (null == dbHelper) {
                dbHelper = new SqliteDatabaseHelper(context, name, dbVersion, dbContentProvider);
                mCacheMap.put(name, new SoftReference<SqliteDatabaseHelper>(dbHelper));
            }
        }

        return dbHelper;
    }

    /**
     * Returns null both when the name was never cached and when its soft reference has been
     * cleared.
     */
    public static SqliteDatabaseHelper getCache(String name) {
        if (mCacheMap.containsKey(name)) {
            SoftReference<SqliteDatabaseHelper> softReference = mCacheMap.get(name);
            SqliteDatabaseHelper dbHelper = softReference.get();
            if (null != dbHelper) {
                return dbHelper;
            }
        }
        return null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.i("create the new database...");
        createTables(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.i("update the database...oldVersion=" + oldVersion + ",newVersion=" + newVersion);
        // Each step from old to new is applied in turn. For example, old 1 and new 3 calls
        // doUpgrade with 2 and then with 3, so each table sees every intermediate version once.
        int upgradeVersion = oldVersion;
        while (++upgradeVersion <= newVersion) {
            doUpgrade(db, upgradeVersion);
        }
    }

    /**
     * 创建表
     *
     * @param db
     */
    private void createTables(SQLiteDatabase db) {
        // The provider is asked for its tables each time, and they are created in the order the
        // collection iterates.
        Collection<Table> tables = mDbContentProvider.provideTables();

        for (Table table : tables) {
            table.createTable(db);
        }
    }

    /**
     * 逐个表执行指定版本的升级
     *
     * @param db
     */
    private void doUpgrade(SQLiteDatabase db, int upgradeVersion) {
        Collection<Table> tables = mDbContentProvider.provideTables();

        for (Table table : tables) {
            table.upgradeTable(db, upgradeVersion);
        }
    }

    public Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs,
                 String groupBy, String having, String orderBy) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return null;
        }
        return db.query(tableName, columns, selection, selectionArgs,
                groupBy, having, orderBy);
    }

    public long insert(String table, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        // Null or empty values return -1 without touching the database, which is the same result
        // as a failed insert; bulkInsert relies on this to detect a bad row.
        if (db == null || values == null || values.size() == 0) {
            return -1;
        }
        return db.insert(table, null, values);
    }

    public int delete(String table, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return 0;
        }
        return db.delete(table, selection, selectionArgs);
    }

    public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return 0;
        }
        return db.update(table, values, selection, selectionArgs);
    }

    public int bulkInsert(String table, ContentValues[] values) {
        int result = 0;
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return 0;
        }
        db.beginTransaction();
        try {
            boolean success = true;
            for (ContentValues value : values) {
                // insert gets the same database from getWritableDatabase, so each row runs inside
                // this transaction.
                long rowId = insert(table, value);
                if (rowId == -1) {
                    success = false;
                    break;
                } else {
                    result++;
                }
            }
            if (success) {
                db.setTransactionSuccessful();
            } else {
                // On the first failure the loop stops and the count resets to 0. Because
                // setTransactionSuccessful is not called, endTransaction rolls back the earlier
                // rows. For example, three rows where the second is empty give a result of 0 and
                // no rows stored.
                result = 0;
            }
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Returns false both when no database is available and when the statement throws; the
     * exception is only printed.
     */
    public boolean execSql(String sql) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            LogUtils.w(mDbContentProvider.getTag() + " unInit completed");
            return false;
        }
        try {
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
