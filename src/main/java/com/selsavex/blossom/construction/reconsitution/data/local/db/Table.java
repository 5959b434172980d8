/*
 * Base class for one table of a database that a DbContentProvider subclass describes. The
 * constructor fixes the table name, log tag and content authority once. The final getters then
 * combine these into the table's content URI and list MIME type. Subclasses supply the CREATE
 * logic, a code and a name, and may override upgradeTable, which by default only logs.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.db;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.selsavex.blossom.construction.reconsitution.exception.runtime.InitializationException;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.orhanobut.logger.Logger;

/**
 * 表对象抽象表，所有的表都必须继承此类
 */
public abstract class Table<T extends DbContentProvider> {


    public static final String COLUMN_ID = BaseColumns._ID;
    public static final String LIST_TYPE = "vnd.android.cursor.dir/";

    private static final String DROP_TABLE_PREFIX = "DROP TABLE IF EXISTS ";

    private String mContentProviderName;
    protected String mTableName;
    private String mAauthorities;
    protected String mTag;

    public Table(Class<T> contentProvider) {
        mTag = this.getClass().getSimpleName();
        // getTableName is called from the base constructor before the subclass's fields are set,
        // so it must not rely on instance state. An empty name falls back to the simple class
        // name.
        mTableName = getTableName();
        if (CheckUtils.checkStrHasEmpty(mTableName))
            mTableName = mTag;
        mContentProviderName = contentProvider.getSimpleName();
        if (CheckUtils.checkStrHasEmpty(mTableName, mContentProviderName))
            throw new InitializationException(mTag + " must be init mTableName & mContentProviderName");
        // The authority is a fixed prefix plus the provider's simple class name, e.g.
        // "com.selsavex.blossom.construction.zxpt.UserContentProvider".
        mAauthorities = "com.selsavex.blossom.construction.zxpt." + mContentProviderName;
    }

    /**
     * 获取查询结果类型，伴随不同的表而异
     *
     * @return
     */
    public final String getQueryResutlType() {
        // For example, a table named test_table gives "vnd.android.cursor.dir/test_table".
        return LIST_TYPE + mTableName;
    }

    /**
     * 获取Uri实例，伴随不同的表的Uri而异
     *
     * @return
     */
    public final Uri getTableUri() {
        return Uri.parse("content://" + mAauthorities + "/" + mTableName);
    }

    /**
     * get aauthorities
     *
     * @return
     */
    public final String getAauthorities() {
        return mAauthorities;
    }

    /**
     * 创建表
     *
     * @param db
     */
    public abstract void createTable(SQLiteDatabase db);

    /**
     * 生成表格的code,通过TableCode中的静态变量获取，避免出重复的code
     *
     * @return
     */
    public abstract int getTableCode();

    /**
     * 生成表格的name
     *
     * @return
     */
    public abstract String getTableName();


    /**
     * 根据DB版本号来更新表
     */
    public void upgradeTable(SQLiteDatabase db, int upgradeVersion) {
        // Called once for each version step by SqliteDatabaseHelper.onUpgrade. Subclasses override
        // it to change their schema for the versions that need it.
        Logger.i(mTag, "on upgrade table " + mTableName + " db:" + db + ",upgradeVersion =" + upgradeVersion);
    }

    /**
     * 删除表
     *
     * @param db
     */
    public void dropTable(SQLiteDatabase db) {
        // The table name is appended unquoted, so it has to be a plain SQL identifier.
        db.execSQL(new StringBuilder(DROP_TABLE_PREFIX).append(mTableName).toString());
    }

}
