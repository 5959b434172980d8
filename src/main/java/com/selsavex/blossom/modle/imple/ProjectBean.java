/*
 * Describes a project site and its customer as plain fields. It doubles as the list reply through
 * projects and total_count, so one instance may be either a single row or a page of rows. Nothing
 * is derived: each getter returns what was last set, with Java defaults (null strings, 0 numbers)
 * when unset. Rows inside projects are themselves ProjectBean instances, so each row also has its
 * own projects and total_count fields, which stay unset unless filled.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * One project (construction site) and its customer. The app keeps the current one as JSON in
 * ConstructApp. The project list reply uses the same class: its rows are in projects.
 */
public class ProjectBean implements JsonBean {
    /**
     * Ids are strings and are not parsed. project_id and customer_id are independent values, and
     * neither is checked against the other.
     */
    private String project_id;
    private String customer_id;
    private String customer_name;
    private String address;
    private String phone;
    private String city;
    private String designer;
    private String product_designer;
    private String supervisor;
    /**
     * Dates are kept as raw strings, and no format is checked or converted. Comparing them
     * therefore compares text, not time.
     */
    private String start_date;
    private String end_date;
    /**
     * The current stage is split into id, name and status strings. None is derived from the
     * others, so updating one leaves the rest as they were.
     */
    private String current_stage_id;
    private String current_stage_name;
    private String current_stage_status;
    /**
     * Project status text, e.g. "停工中" when work is stopped.
     */
    private String status;
    /**
     * Group id and name travel as a pair, but setting one leaves the other unchanged.
     */
    private String group_id;
    private String group_name;
    /**
     * "1" marks a project with money owed.
     */
    private String tip_code;
    /**
     * A primitive double, so it can never be null. A missing latitude and a real zero look the
     * same to callers.
     */
    private double geo_lat;
    /**
     * Site position; 0 when unknown.
     */
    private double geo_lng;
    /**
     * Set only in the reply of the project list request, together with total_count.
     */
    private ArrayList<ProjectBean> projects;
    /**
     * A primitive int, so an unset count reads as 0. Nothing keeps it equal to projects.size(), so
     * projects could hold 20 rows while total_count is 135.
     */
    private int total_count;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The phone is a plain string, and no format is checked.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDesigner() {
        return designer;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public String getProduct_designer() {
        return product_designer;
    }

    public void setProduct_designer(String product_designer) {
        this.product_designer = product_designer;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCurrent_stage_id() {
        return current_stage_id;
    }

    public void setCurrent_stage_id(String current_stage_id) {
        this.current_stage_id = current_stage_id;
    }

    public String getCurrent_stage_name() {
        return current_stage_name;
    }

    public void setCurrent_stage_name(String current_stage_name) {
        this.current_stage_name = current_stage_name;
    }

    public String getCurrent_stage_status() {
        return current_stage_status;
    }

    public void setCurrent_stage_status(String current_stage_status) {
        this.current_stage_status = current_stage_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getTip_code() {
        return tip_code;
    }

    public void setTip_code(String tip_code) {
        this.tip_code = tip_code;
    }

    public double getGeo_lat() {
        return geo_lat;
    }

    public void setGeo_lat(double geo_lat) {
        this.geo_lat = geo_lat;
    }

    public double getGeo_lng() {
        return geo_lng;
    }

    public void setGeo_lng(double geo_lng) {
        this.geo_lng = geo_lng;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes rows changes this bean.
     * Null unless set.
     */
    public ArrayList<ProjectBean> getProjects() {
        return projects;
    }

    public void setProjects(ArrayList<ProjectBean> projects) {
        this.projects = projects;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
