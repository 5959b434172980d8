/*
 * Describes one node with string fields and three lists: process entries, issue entries and child
 * nodes of the same type, so nodes nest into a tree. Accessors read or replace fields directly,
 * with no copying or checks, and every field is null until set. toString prints all fields and
 * prints child nodes through their own toString, so it recurses down the whole tree.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

public class ProjectNodeBean implements JsonBean{

    private String project_node_id;
    private String name;
    /**
     * These two flags are strings, not booleans, so callers compare text. This class gives no
     * particular value any meaning.
     */
    private String show_op_inspect;
    private String manager_acceptance;
    private String text;
    private ArrayList<ProjectProcessBean> project_processes;
    private ArrayList<ProjectIssueBean> project_issues;
    /**
     * Child nodes of the same type. The list is null until set, so a recursive walk must check for
     * null before descending.
     */
    private ArrayList<ProjectNodeBean> project_nodes;

    public String getProject_node_id() {
        return project_node_id;
    }

    public void setProject_node_id(String project_node_id) {
        this.project_node_id = project_node_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShow_op_inspect() {
        return show_op_inspect;
    }

    public void setShow_op_inspect(String show_op_inspect) {
        this.show_op_inspect = show_op_inspect;
    }

    public String getManager_acceptance() {
        return manager_acceptance;
    }

    public void setManager_acceptance(String manager_acceptance) {
        this.manager_acceptance = manager_acceptance;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the live list rather than a copy; adding to it changes this node.
     */
    public ArrayList<ProjectProcessBean> getProject_processes() {
        return project_processes;
    }

    public void setProject_processes(ArrayList<ProjectProcessBean> project_processes) {
        this.project_processes = project_processes;
    }

    public ArrayList<ProjectIssueBean> getProject_issues() {
        return project_issues;
    }

    public void setProject_issues(ArrayList<ProjectIssueBean> project_issues) {
        this.project_issues = project_issues;
    }

    public ArrayList<ProjectNodeBean> getProject_nodes() {
        return project_nodes;
    }

    public void setProject_nodes(ArrayList<ProjectNodeBean> project_nodes) {
        this.project_nodes = project_nodes;
    }

    /**
     * The recursion through project_nodes stops only where a child's list is null or empty. A node
     * reachable from its own children would recurse until the stack overflows.
     */
    @Override
    public String toString() {
        return "ProjectNodeBean{" +
                "project_node_id='" + project_node_id + '\'' +
                ", name='" + name + '\'' +
                ", show_op_inspect='" + show_op_inspect + '\'' +
                ", manager_acceptance='" + manager_acceptance + '\'' +
                ", text='" + text + '\'' +
                ", project_processes=" + project_processes +
                ", project_issues=" + project_issues +
                ", project_nodes=" + project_nodes +
                '}';
    }
}
