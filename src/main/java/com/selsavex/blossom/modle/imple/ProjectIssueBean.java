/*
 * Holds one issue as id, description and finish date strings, read and written through plain
 * getters and setters.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * An issue raised on a node; finish_date is empty until the project manager finished it.
 */
public class ProjectIssueBean implements JsonBean {
    private String project_issue_id;
    private String description;
    /**
     * No separate flag marks completion, so this string alone tells finished issues from open
     * ones.
     */
    private String finish_date;

    public String getProject_issue_id() {
        return project_issue_id;
    }

    public void setProject_issue_id(String project_issue_id) {
        this.project_issue_id = project_issue_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFinish_date() {
        return finish_date;
    }

    public void setFinish_date(String finish_date) {
        this.finish_date = finish_date;
    }
}
