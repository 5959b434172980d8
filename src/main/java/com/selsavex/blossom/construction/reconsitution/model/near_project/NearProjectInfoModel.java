/*
 * Maps one nearby-project entry from JSON. The project id, name, address, phone and distance
 * arrive as strings under the annotated keys and are only stored and returned.
 */
package com.selsavex.blossom.construction.reconsitution.model.near_project;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A project near the current location; the distance text is shown as sent.
 */
public class NearProjectInfoModel {
    @JSONField(name = "project_id")
    private String mProjectId;
    /**
     * The project name is read from the customer_name key, so the project is labelled by its
     * customer.
     */
    @JSONField(name = "customer_name")
    private String mProjectName;
    @JSONField(name = "address")
    private String mProjectAddress;
    @JSONField(name = "phone")
    private String mProjectPhone;
    /**
     * Kept as a string, so comparing two distances compares text rather than numbers.
     */
    @JSONField(name = "distance")
    private String mPorojectDistance;

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        this.mProjectId = projectId;
    }

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String projectName) {
        this.mProjectName = projectName;
    }

    public String getProjectAddress() {
        return mProjectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.mProjectAddress = projectAddress;
    }

    public String getProjectPhone() {
        return mProjectPhone;
    }

    public void setProjectPhone(String projectPhone) {
        this.mProjectPhone = projectPhone;
    }

    public String getPorojectDistance() {
        return mPorojectDistance;
    }

    public void setPorojectDistance(String porojectDistance) {
        this.mPorojectDistance = porojectDistance;
    }
}
