package com.selsavex.blossom.construction.reconsitution.model;

/**
 * 实体接口
 */

public interface BaseModel {
    /**
     * 清空数据。
     */
    void clear();
}
