/*
 * Holds one rectification issue for its detail page. It has the issue id, stage and node names,
 * description, creator with role, creation date, action and status, photos, videos, an avatar
 * string, and the replies in fixed_list. Every scalar value is kept as a string exactly as
 * received; nothing here parses, checks or converts it.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model;

import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

public class RectifiDetail{

    private String project_issue_id;
    private String project_stage_name;
    private String node_name;
    private String issue_description;
    private String create_by;
    private String role_name;
    /**
     * Kept as text; no date parsing or format check is done in this class.
     */
    private String create_date;
    /**
     * Both action and status are free strings; no fixed set of values is enforced here.
     */
    private String action;
    private String status;
    private List<ImageModel> photos;
    private String head_img;
    private List<VideoModel> videos;

    public List<VideoModel> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoModel> videos) {
        this.videos = videos;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * Declared below the media accessors but is an ordinary field. It holds the reply entries
     * shown under the issue.
     */
    private List<RectifiDetailReplyItem> fixed_list;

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

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public List<ImageModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImageModel> photos) {
        this.photos = photos;
    }

    public List<RectifiDetailReplyItem> getFixed_list() {
        return fixed_list;
    }

    public void setFixed_list(List<RectifiDetailReplyItem> fixed_list) {
        this.fixed_list = fixed_list;
    }

    /**
     * Nested holder for a single photo URL string; the photos field above uses ImageModel, not
     * this type.
     */
    public static class PhotosEntity {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
