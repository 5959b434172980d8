/*
 * Combines a project node's id, text and name into one object with an int item_view_type, an int
 * header_status, two further strings (show_op_inspect and manager_acceptance) and an optional
 * ProjectProcessBean and ProjectIssueBean. It does not implement JsonBean, and the accessors only
 * read and write fields.
 */
package com.selsavex.blossom.modle.imple;

public class CustomNodeBean {
    /**
     * Defaults to 0 until set; this class itself defines no values for it.
     */
    private int item_view_type;
    private String project_node_id;
    private String project_node_text;
    private String project_node_name;
    /**
     * Kept as a String, not a boolean, so any meaning is carried by its text.
     */
    private String show_op_inspect;
    /**
     * Both related beans can be set on the same instance; the class enforces no choice between
     * them, and either may be null.
     */
    private ProjectProcessBean project_process_bean;
    private ProjectIssueBean project_issue_bean;
    private String manager_acceptance;
    private int header_status;

    public int getItem_view_type() {
        return item_view_type;
    }

    public void setItem_view_type(int item_view_type) {
        this.item_view_type = item_view_type;
    }

    public String getProject_node_id() {
        return project_node_id;
    }

    public void setProject_node_id(String project_node_id) {
        this.project_node_id = project_node_id;
    }

    public String getProject_node_text() {
        return project_node_text;
    }

    public void setProject_node_text(String project_node_text) {
        this.project_node_text = project_node_text;
    }

    public String getProject_node_name() {
        return project_node_name;
    }

    public void setProject_node_name(String project_node_name) {
        this.project_node_name = project_node_name;
    }

    public String getShow_op_inspect() {
        return show_op_inspect;
    }

    public void setShow_op_inspect(String show_op_inspect) {
        this.show_op_inspect = show_op_inspect;
    }

    public ProjectProcessBean getProject_process_bean() {
        return project_process_bean;
    }

    public void setProject_process_bean(ProjectProcessBean project_process_bean) {
        this.project_process_bean = project_process_bean;
    }

    public ProjectIssueBean getProject_issue_bean() {
        return project_issue_bean;
    }

    public void setProject_issue_bean(ProjectIssueBean project_issue_bean) {
        this.project_issue_bean = project_issue_bean;
    }

    public int getHeader_status() {
        return header_status;
    }

    public void setHeader_status(int header_status) {
        this.header_status = header_status;
    }

    public String getManager_acceptance() {
        return manager_acceptance;
    }

    public void setManager_acceptance(String manager_acceptance) {
        this.manager_acceptance = manager_acceptance;
    }

    /**
     * Prints every field except manager_acceptance, so log output does not show that value.
     */
    @Override
    public String toString() {
        return "CustomNodeBean{" +
                "item_view_type=" + item_view_type +
                ", project_node_id='" + project_node_id + '\'' +
                ", project_node_text='" + project_node_text + '\'' +
                ", project_node_name='" + project_node_name + '\'' +
                ", show_op_inspect='" + show_op_inspect + '\'' +
                ", project_process_bean=" + project_process_bean +
                ", project_issue_bean=" + project_issue_bean +
                ", header_status=" + header_status +
                '}';
    }
}
