/*
 * Entity bound to a database table, exposing a long row id and its Table class.
 */
package com.selsavex.blossom.construction.reconsitution.model;

import com.selsavex.blossom.construction.reconsitution.data.local.db.Table;

/**
 * 包含数据库表的实体接口
 */

public interface DbModel<T extends Table> extends Model {
    void set_id(long id);

    long get_id();

    Class<T> getTableClazz();
}
