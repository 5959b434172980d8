package com.selsavex.blossom.construction.reconsitution.model;

/**
 * 实体标记接口。
 */

public interface Model {
}
