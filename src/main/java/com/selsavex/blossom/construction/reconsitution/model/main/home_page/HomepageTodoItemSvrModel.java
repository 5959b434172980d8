/*
 * Maps one to-do entry from a server response: fastjson fills the two fields from the JSON keys
 * named in their annotations, and the getters and setters pass values through unchanged.
 */
package com.selsavex.blossom.construction.reconsitution.model.main.home_page;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 业主待办列表item
 */

public class HomepageTodoItemSvrModel {
    // 标题

    @JSONField(name = "content")
    private String mContent;
    /**
     * Stays null when the response has no project_ids key.
     */
    @JSONField(name = "project_ids")
    private List<String> mProjectIds;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public List<String> getProjectIds() {
        return mProjectIds;
    }

    public void setProjectIds(List<String> projectIds) {
        this.mProjectIds = projectIds;
    }
}
