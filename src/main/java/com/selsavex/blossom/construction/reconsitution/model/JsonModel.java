/*
 * Model contract for parsed responses that carry a message string and an integer status.
 */
package com.selsavex.blossom.construction.reconsitution.model;

/**
 * 用于Json解析的实体属性
 */

public interface JsonModel extends Model{
    public String getMsg();

    public void setMsg(String msg);

    public int getStatus();

    public void setStatus(int status);

}
