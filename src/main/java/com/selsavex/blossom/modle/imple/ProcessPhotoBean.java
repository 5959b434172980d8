/*
 * Groups the confirmation entries of one project process: the process id, node name and process
 * name, plus a list of CommentAndPhotoBean entries, all exposed through plain accessors. toString
 * prints the three strings in quotes and then the list through each element's own toString.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * Description: 流程照片的bean
 */
public class ProcessPhotoBean implements JsonBean {

    private String project_process_id;
    private String project_node_name;
    private String project_process_name;
    /**
     * Same element type as ManagerCheckBean.manager_checks. It is null until set, and the getter
     * returns this very list, so changes made through it change the bean.
     */
    private ArrayList<CommentAndPhotoBean> confirms;

    public String getProject_process_id() {
        return project_process_id;
    }

    public void setProject_process_id(String project_process_id) {
        this.project_process_id = project_process_id;
    }

    public String getProject_node_name() {
        return project_node_name;
    }

    public void setProject_node_name(String project_node_name) {
        this.project_node_name = project_node_name;
    }

    public String getProject_process_name() {
        return project_process_name;
    }

    public void setProject_process_name(String project_process_name) {
        this.project_process_name = project_process_name;
    }

    public ArrayList<CommentAndPhotoBean> getConfirms() {
        return confirms;
    }

    public void setConfirms(ArrayList<CommentAndPhotoBean> confirms) {
        this.confirms = confirms;
    }

    @Override
    public String toString() {
        return "ProcessPhotoBean{" +
                "project_process_id='" + project_process_id + '\'' +
                ", project_node_name='" + project_node_name + '\'' +
                ", project_process_name='" + project_process_name + '\'' +
                ", confirms=" + confirms +
                '}';
    }
}
