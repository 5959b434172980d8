/*
 * Holds one record with a stage name, a time, a note and a nested list of records of the same
 * type, so records nest to any depth. Accessors read or replace fields directly. toString recurses
 * into the nested list.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class RecycleRecordBean implements JsonBean {


    private String project_stage_name; // 阶段名称
    private String record_time;        // 记录时间
    private String comment;          // 备注
    /**
     * Null until set, so a walk through the tree must check for null at each level.
     */
    private ArrayList<RecycleRecordBean> recycling_records; // 子记录

    public String getProject_stage_name() {
        return project_stage_name;
    }

    public void setProject_stage_name(String project_stage_name) {
        this.project_stage_name = project_stage_name;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the live list; adding to it changes this record's children.
     */
    public ArrayList<RecycleRecordBean> getRecycling_records() {
        return recycling_records;
    }

    public void setRecycling_records(ArrayList<RecycleRecordBean> recycling_records) {
        this.recycling_records = recycling_records;
    }

    @Override
    public String toString() {
        // A record that appears in its own nested list, directly or deeper, would make this
        // recurse until the stack overflows.
        return "RecycleRecordBean{" +
                "project_stage_name='" + project_stage_name + '\'' +
                ", record_time='" + record_time + '\'' +
                ", comment='" + comment + '\'' +
                ", recycling_records=" + recycling_records +
                '}';
    }
}
