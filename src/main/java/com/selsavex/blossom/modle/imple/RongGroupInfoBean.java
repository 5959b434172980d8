/*
 * Holds a group's id, name and creation time as three strings with plain getters and setters.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Chat group row of the local group table.
 */
public class RongGroupInfoBean implements JsonBean {
    private String group_id;
    private String group_name;
    /**
     * The timestamp is kept as a string, so ordering rows by it compares text unless it is parsed
     * first.
     */
    private String create_timestamp;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getCreate_timestamp() {
        return create_timestamp;
    }

    public void setCreate_timestamp(String create_timestamp) {
        this.create_timestamp = create_timestamp;
    }
}
