package com.selsavex.blossom.construction.reconsitution.data.local.db.config;

/**
 * 每个表格拥有自己的code，新增表格从这里增加，每个表格code不能重复
 */

public interface TableCode {

    //信息表
    int TABLE_CAR_INFO = 1;
}
