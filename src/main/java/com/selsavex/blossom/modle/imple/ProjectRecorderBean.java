/*
 * Holds one entry made of string fields plus a nested list of entries of the same type, so entries
 * form a tree. Accessors read or replace fields directly and none of them copies or checks
 * anything. toString prints every field and recurses into the nested entries through their own
 * toString.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class ProjectRecorderBean implements JsonBean {

    private String process_name;
    private String record_by;
    private String portrait_url; //头像
    private String role_name; //标签名
    private String record_date;
    private String note;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace it
     * without the accessors. It is null until set.
     */
    ArrayList<ProjectRecorderBean> records;

    public String getProcess_name() {
        return process_name;
    }

    /**
     * toString sits between the process_name getter and setter; its position has no effect. Nested
     * entries print through their own toString, so the output grows with the depth and number of
     * entries.
     */
    @Override
    public String toString() {
        return "ProjectRecorderBean{" +
            "process_name='" + process_name + '\'' +
            ", record_by='" + record_by + '\'' +
            ", portrait_url='" + portrait_url + '\'' +
            ", role_name='" + role_name + '\'' +
            ", record_date='" + record_date + '\'' +
            ", note='" + note + '\'' +
            ", records=" + records +
            '}';
    }

    public void setProcess_name(String process_name) {
        this.process_name = process_name;
    }

    public String getRecord_by() {
        return record_by;
    }

    public void setRecord_by(String record_by) {
        this.record_by = record_by;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the live list, or null when no nested entries were set.
     */
    public ArrayList<ProjectRecorderBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<ProjectRecorderBean> records) {
        this.records = records;
    }


}
