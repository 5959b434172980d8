package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * One reminder entry: its text and the ids of the projects it concerns.
 */
public class BussRemindListBean implements JsonBean {
    private String content;
    private ArrayList<String> project_ids;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getProject_ids() {
        return project_ids;
    }

    public void setProject_ids(ArrayList<String> project_ids) {
        this.project_ids = project_ids;
    }
}
