/*
 * Describes the user database: its file name, its version, and its tables, which come from
 * UserTableFactory. Two release version constants are defined, and the current version points at
 * the first one.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.db.user_db;

import com.selsavex.blossom.construction.reconsitution.data.local.db.DbContentProvider;
import com.selsavex.blossom.construction.reconsitution.data.local.db.Table;

import java.util.Collection;

/**
 * 通用识别用户数据库
 */

public class UserContentProvider extends DbContentProvider {
    public static final String DATABASE_NAME = "UserContentProvider.db";
    /**
     * 首版本
     */
    public static final int RELEASE_VERSION_2_0_0 = 1;
    /**
     * 第二个正式版本
     */
    public static final int RELEASE_VERSION_2_3_0 = 2;
    /**
     * 当前正在使用的版本
     */
    public static final int CUR_DATABASE_VERSION = RELEASE_VERSION_2_0_0;

    @Override
    protected Collection<Table> provideTables() {
        // Returns the factory's shared list, so every call yields the same table instances.
        return UserTableFactory.getTables();
    }

    @Override
    protected String getDbName() {
        return DATABASE_NAME;
    }

    @Override
    protected int getDbVersion() {
        // Raising this to a later release constant is what marks the schema for per-version
        // upgrade.
        return CUR_DATABASE_VERSION;
    }
}
