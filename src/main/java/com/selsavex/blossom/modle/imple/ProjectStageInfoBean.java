/*
 * Holds one stage record as eight string fields plus a nested list of stages of the same type.
 * Dates, complete_days and delay_document_count are all strings, so callers must parse any number
 * or date themselves. Every field is null until set, and the accessors read or replace fields
 * without checks. toString prints each field and recurses into the nested stages.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class ProjectStageInfoBean implements JsonBean {

    /**
     * No access modifier, so other classes in this package can set these fields directly without
     * going through the setters.
     */
    String project_stage_id;
    String name;
    String team_group;
    String start_date;
    String finish_date;
    /**
     * A string, not a number. A value such as "5" must be parsed, for example with
     * Integer.parseInt, which throws on null or on text that is not digits.
     */
    String complete_days;
    String status;
    String delay_document_count;
    /**
     * Nested stages. The list is null until set, so callers must check it before iterating.
     */
    ArrayList<ProjectStageInfoBean> stages;

    public String getProject_stage_id() {
        return project_stage_id;
    }

    public void setProject_stage_id(String project_stage_id) {
        this.project_stage_id = project_stage_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeam_group() {
        return team_group;
    }

    public void setTeam_group(String team_group) {
        this.team_group = team_group;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }

    public String getComplete_days() {
        return complete_days;
    }

    public void setComplete_days(String complete_days) {
        this.complete_days = complete_days;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDelay_document_count() {
        return delay_document_count;
    }

    public void setDelay_document_count(String delay_document_count) {
        this.delay_document_count = delay_document_count;
    }

    public ArrayList<ProjectStageInfoBean> getStages() {
        return stages;
    }

    public void setStages(ArrayList<ProjectStageInfoBean> stages) {
        this.stages = stages;
    }

    @Override
    public String toString() {
        // Each child stage prints in full through its own toString, so deep nesting gives a long
        // string.
        return "ProjectStageInfoBean{" +
                "project_stage_id='" + project_stage_id + '\'' +
                ", name='" + name + '\'' +
                ", team_group='" + team_group + '\'' +
                ", start_date='" + start_date + '\'' +
                ", finish_date='" + finish_date + '\'' +
                ", complete_days='" + complete_days + '\'' +
                ", status='" + status + '\'' +
                ", delay_document_count='" + delay_document_count + '\'' +
                ", stages=" + stages +
                '}';
    }
}
