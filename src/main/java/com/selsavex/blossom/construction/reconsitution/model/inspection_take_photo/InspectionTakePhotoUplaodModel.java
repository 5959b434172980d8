/*
 * Holds what the app sends when uploading the photos and videos taken for a process inspection, as
 * a fastjson bean. Callers fill it through the setters, and fastjson writes it out as JSON under
 * the snake_case keys given in the annotations. No setter checks, derives or copies anything, so
 * the payload carries exactly the values and list references last set. Ids travel as strings and
 * media as lists of the image and video models.
 */
package com.selsavex.blossom.construction.reconsitution.model.inspection_take_photo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

/**
 * Description:上传工序拍照model
 */
public class InspectionTakePhotoUplaodModel {
    /**
     * The value set through setProjectId is written under the customer_id key, so the server
     * receives the project id as its customer id.
     */
    @JSONField(name = "customer_id")
    private String mProjectId;//项目id
    @JSONField(name = "process_id")
    private String mProcessId;//工序id
    @JSONField(name = "node_id")
    private String mNodeId;//质量检查node_id
    /**
     * A primitive flag, so if it is never set it goes out as false rather than being left out; the
     * same holds for the other booleans here.
     */
    @JSONField(name = "is_photo_upload")
    private boolean mIsPhotoUplaod;//工序照片是否上传标识

    @JSONField(name = "photos")
    private List<ImageModel> mUploadPhotos;//上传的图片

    /**
     * The only field with no JSONField annotation. Its JSON key therefore comes from fastjson's
     * default naming for this field and its isIs_check_finish and setIs_check_finish accessors.
     */
    private boolean is_check_finish; //是否质检结束
    @JSONField(name = "videos")
    private List<VideoModel> mUplaodVideos; //上传的视频

    /**
     * If the caller never sets this, the upload reports that no adjustment is needed, because the
     * primitive defaults to false.
     */
    @JSONField(name = "is_need_adjust")
    private boolean mNeedAdjust;
    @JSONField(name = "comment")
    private String mComment;
    @JSONField(name = "gps")
    private GpsModel gps;

    public boolean isIs_check_finish() {
        return is_check_finish;
    }

    public void setIs_check_finish(boolean is_check_finish) {
        this.is_check_finish = is_check_finish;
    }

    public List<VideoModel> getUplaodVideos() {
        return mUplaodVideos;
    }

    public void setUplaodVideos(List<VideoModel> uplaodVideos) {
        mUplaodVideos = uplaodVideos;
    }

    public boolean isNeedAdjust() {
        return mNeedAdjust;
    }

    public void setNeedAdjust(boolean needAdjust) {
        mNeedAdjust = needAdjust;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public GpsModel getGps() {
        return gps;
    }

    public void setGps(GpsModel gps) {
        this.gps = gps;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getProcessId() {
        return mProcessId;
    }

    public void setProcessId(String processId) {
        mProcessId = processId;
    }

    public String getNodeId() {
        return mNodeId;
    }

    public void setNodeId(String nodeId) {
        mNodeId = nodeId;
    }

    public boolean isPhotoUplaod() {
        return mIsPhotoUplaod;
    }

    public void setPhotoUplaod(boolean photoUplaod) {
        mIsPhotoUplaod = photoUplaod;
    }

    public List<ImageModel> getUploadPhotos() {
        return mUploadPhotos;
    }

    public void setUploadPhotos(List<ImageModel> uploadPhotos) {
        mUploadPhotos = uploadPhotos;
    }
}
