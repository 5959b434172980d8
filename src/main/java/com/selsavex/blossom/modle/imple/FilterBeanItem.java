/*
 * Data holder pairing a filter label with the ids of the projects it selects, the same id-list
 * shape as BussRemindListBean; the list is an ArrayList and stays null until set.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * One filter option and the ids of the projects it matches.
 */
public class FilterBeanItem implements JsonBean {
    private String name;
    private ArrayList<String> project_ids;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getProject_ids() {
        return project_ids;
    }

    public void setProject_ids(ArrayList<String> project_ids) {
        this.project_ids = project_ids;
    }
}
