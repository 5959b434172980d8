/*
 * Builds the list of local database table definitions once, when the class is first loaded, and
 * publishes their content URIs in static fields. The static initializer creates a UserInfoTable
 * and a GroupInfoTable and copies each table's URI into URI_USER_INFO or URI_GROUP_INFO. It keeps
 * both tables in a list that get searches by table code and getTables hands out.
 */
package com.selsavex.blossom.construction.database;

import android.net.Uri;

import com.selsavex.blossom.construction.database.table.BaseTable;
import com.selsavex.blossom.construction.database.table.GroupInfoTable;
import com.selsavex.blossom.construction.database.table.UserInfoTable;

import java.util.ArrayList;
import java.util.List;

public class TableContainer {

    public static final int TABLE_USER_INFO = 0x01;
    public static final int TABLE_GROUP_INFO = 0x02;
    public static final String LIST_TYPE = "vnd.android.cursor.dir/";
    private static List<BaseTable> mTables;
    public static Uri URI_USER_INFO;
    public static Uri URI_GROUP_INFO;

    static
    {
        initTables();
    }

    /**
     * Private so the class is used only through its static members.
     */
    private TableContainer()
    {
    }

    // 创建所有表
    private static void initTables()
    {
        mTables = new ArrayList<BaseTable>();
        BaseTable userTable = new UserInfoTable();
        URI_USER_INFO=userTable.getTableUri();
        BaseTable groupTable = new GroupInfoTable();
        URI_GROUP_INFO=groupTable.getTableUri();
        mTables.add(userTable );
        mTables.add(groupTable  );
    }

    /**
     * Linear search over the registered tables; returns the first whose code matches, or null for
     * an unknown code such as 0x03.
     */
    public static BaseTable get(int tableCode)
    {
        BaseTable ret = null;
        for (BaseTable mTable : mTables)
        {
            if (tableCode == mTable.getTableCode())
            {
                ret = mTable;
                break;
            }
        }
        return ret;
    }

    public static List<BaseTable> getTables() {
        return mTables;
    }
}
