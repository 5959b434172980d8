/*
 * Holds one issue of the rectification list: its id, its stage, its description, who raised it
 * (with portrait and role), when it was raised, its photos and videos, and the fix notes under it.
 * Each field is a plain holder with a getter and a setter and no validation, so any field is null
 * until it is set. When renaming a field, keep it in step with RectificationRecordModel.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model;

import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

/**
 * One issue of the rectification list. The list is also read into RectificationRecordModel, so
 * the keys agree with it.
 */
public class RectifiItem {
    /**
     * The issue id is kept as text and never parsed here.
     */
    private String project_issue_id;
    private String project_stage_name;
    private String issue_description;
    private String create_by;
    /**
     * The creator's portrait link, kept alongside create_by and role_name.
     */
    private String portrait_url;
    private String role_name;
    private String create_date;
    private List<ImageModel> photos;
    private List<VideoModel> videos;
    /**
     * Fix notes under the issue. Each is a RectifiFixedItem, which RectifiFixedLayoutItem shows as
     * one row of "name：comment". The list may be null.
     */
    private List<RectifiFixedItem> fixed_list;

    public String getProject_issue_id() {
        return project_issue_id;
    }

    public void setProject_issue_id(String project_issue_id) {
        this.project_issue_id = project_issue_id;
    }

    public String getProject_stage_name() {
        return project_stage_name;
    }

    public void setProject_stage_name(String project_stage_name) {
        this.project_stage_name = project_stage_name;
    }

    public String getIssue_description() {
        return issue_description;
    }

    public void setIssue_description(String issue_description) {
        this.issue_description = issue_description;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public List<ImageModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImageModel> photos) {
        this.photos = photos;
    }

    public List<VideoModel> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoModel> videos) {
        this.videos = videos;
    }

    public List<RectifiFixedItem> getFixed_list() {
        return fixed_list;
    }

    /**
     * Stored by reference, so later changes the caller makes to the list show through
     * getFixed_list.
     */
    public void setFixed_list(List<RectifiFixedItem> fixed_list) {
        this.fixed_list = fixed_list;
    }
}
