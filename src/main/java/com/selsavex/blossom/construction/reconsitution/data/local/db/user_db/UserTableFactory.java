/*
 * Holds a static registry of table instances, built once in the static initializer. Each table is
 * kept in a list, and its content URI is indexed by its concrete class. getTables returns the live
 * list itself rather than a copy.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.db.user_db;

import android.net.Uri;

import com.selsavex.blossom.construction.reconsitution.data.local.db.Table;
import com.selsavex.blossom.construction.reconsitution.data.local.db.table.TestTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理整个DB中所有的表
 */

public final class UserTableFactory {
    private static HashMap<Class, Uri> mTablesUri;
    private static List<Table> mTableList;

    static {
        initTables();
    }

    private UserTableFactory() {
    }


    private static void initTables() {
        mTableList = new ArrayList<>();
        mTablesUri = new HashMap<>();

        // New tables are registered here. Their order in the list sets the order of creation and
        // upgrade.
        addTable(new TestTable<>(UserContentProvider.class));
    }

    private static void addTable(Table table) {
        mTableList.add(table);
        // Keyed by concrete class, so a second table of the same class would replace the URI while
        // both stay in the list.
        mTablesUri.put(table.getClass(), table.getTableUri());
    }

    /**
     * 通过表格的类获取表格的uri
     *
     * @param tableClass
     * @param <T>
     * @return
     */
    public static <T extends Table> Uri getTableUri(Class<T> tableClass) {
        // Returns null for a class that was never registered.
        return mTablesUri.get(tableClass);
    }

    public static List<Table> getTables() {
        return mTableList;
    }
}
