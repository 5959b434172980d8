/*
 * Holds one process record: identifying text, finish and acceptance details, two int fields and a
 * list of AcceptanceBean entries. Accessors read or replace single fields with no checks.
 * finish_by is declared after its accessors; Java allows that, since field position does not
 * affect access. toString prints the id, name, finish_date, comment, acceptance_times,
 * business_type and acceptances. It leaves out finish_by, acceptance_by, acceptance_date,
 * is_important and is_have_note.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class ProjectProcessBean implements JsonBean {

    private String project_process_id;
    private String name;
    private String finish_date;
    private String comment;
    /**
     * Stored as a String, so any numeric use needs the caller to parse it, and parsing null or
     * non-digit text throws. It is null until set.
     */
    private String acceptance_times;
    private String business_type;
    private ArrayList<AcceptanceBean> acceptances;

    private String acceptance_by; // 验收人
    private String acceptance_date; // 验收时间
    /**
     * The explicit 0 equals the int default, so a bean that never had this set reads as 0.
     */
    private int is_important = 0;  //是否是报验节点这个工序下的子工序 0 不是 1 是
    /**
     * A primitive int, so it starts at 0. This class gives no other value a meaning.
     */
    private int is_have_note;



    public int getIs_have_note() {
        return is_have_note;
    }

    public void setIs_have_note(int is_have_note) {
        this.is_have_note = is_have_note;
    }

    public String getAcceptance_by() {
        return acceptance_by;
    }

    public void setAcceptance_by(String acceptance_by) {
        this.acceptance_by = acceptance_by;
    }

    public String getAcceptance_date() {
        return acceptance_date;
    }

    public void setAcceptance_date(String acceptance_date) {
        this.acceptance_date = acceptance_date;
    }

    public int getIs_important() {
        return is_important;
    }

    public void setIs_important(int is_important) {
        this.is_important = is_important;
    }


    /**
     * The field this reads is declared just below these accessors. Moving that declaration
     * anywhere in the class does not change behavior.
     */
    public String getFinish_by() {
        return finish_by;
    }

    public void setFinish_by(String finish_by) {
        this.finish_by = finish_by;
    }

    private String finish_by; // 完成人

    public String getProject_process_id() {
        return project_process_id;
    }

    public void setProject_process_id(String project_process_id) {
        this.project_process_id = project_process_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAcceptance_times() {
        return acceptance_times;
    }

    public void setAcceptance_times(String acceptance_times) {
        this.acceptance_times = acceptance_times;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean. It is null until
     * setAcceptances runs.
     */
    public ArrayList<AcceptanceBean> getAcceptances() {
        return acceptances;
    }

    public void setAcceptances(ArrayList<AcceptanceBean> acceptances) {
        this.acceptances = acceptances;
    }

    @Override
    public String toString() {
        return "ProjectProcessBean{" +
                "project_process_id='" + project_process_id + '\'' +
                ", name='" + name + '\'' +
                ", finish_date='" + finish_date + '\'' +
                ", comment='" + comment + '\'' +
                ", acceptance_times='" + acceptance_times + '\'' +
                ", business_type='" + business_type + '\'' +
                ", acceptances=" + acceptances +
                '}';
    }
}
