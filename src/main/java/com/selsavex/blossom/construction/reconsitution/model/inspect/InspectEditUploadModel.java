/*
 * Carries the edit of one inspection record: its id, the comment, the position as provider type,
 * latitude, longitude and address, the visibility flag, and the photo and video lists. All members
 * are plain get and set with no checks, so callers fill each field before the object is sent.
 * Unset strings and lists stay null, and the int id stays 0.
 */
package com.selsavex.blossom.construction.reconsitution.model.inspect;

import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

/**
 * 巡检编辑: body of the request that saves an edited inspection record.
 */
public class InspectEditUploadModel {
    /**
     * No field carries a name annotation, so the key each value is sent under depends on these
     * field and accessor names as written.
     */
    private int project_inspection_id;
    private String comment;
    /**
     * The position is four flat strings here, unlike the single GpsModel object, so a GpsModel's
     * values have to be copied over one by one.
     */
    private String gps_type;
    private String latitude;
    private String longitude;
    private String gps_address;
    /**
     * Whether the customer may see the record.
     */
    private boolean is_public;
    /**
     * photos and videos stay null until set; no empty list is made here.
     */
    private List<ImageModel> photos;
    private List<VideoModel> videos;

    public int getProject_inspection_id() {
        return project_inspection_id;
    }

    public void setProject_inspection_id(int project_inspection_id) {
        this.project_inspection_id = project_inspection_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGps_type() {
        return gps_type;
    }

    public void setGps_type(String gps_type) {
        this.gps_type = gps_type;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGps_address() {
        return gps_address;
    }

    public void setGps_address(String gps_address) {
        this.gps_address = gps_address;
    }

    public boolean isIs_public() {
        return is_public;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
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
