/*
 * Request body for creating a rectification issue. It carries the customer and project node ids, a
 * text description, a GPS position, and attached photos and videos. It has only plain getters and
 * setters, does no validation, and any field may stay null.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model;

import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

public class AddRectifiBody {
    private String customer_id;
    private String project_node_id;
    private String description;
    private GpsModel gps;
    /**
     * The setters store the caller's lists as given, so later changes to those lists show up here.
     */
    private List<ImageModel> photos;
    private List<VideoModel> videos;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getProject_node_id() {
        return project_node_id;
    }

    public void setProject_node_id(String project_node_id) {
        this.project_node_id = project_node_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;

    }

    public GpsModel getGps() {
        return gps;
    }

    public void setGps(GpsModel gps) {
        this.gps = gps;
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
}
