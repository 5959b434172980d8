/*
 * Request body for photos sent against a project process. The project and process ids pick the
 * target, a comment and new ImageModel photos are added, delete_photos lists strings naming photos
 * to remove, and a GpsModel gives the location. Callers fill it through the setters, and the
 * annotations give the JSON key for each field.
 */
package com.selsavex.blossom.construction.reconsitution.model.process_take_photo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.util.List;

public class ProcessTakePhotoUploadModel {
    @JSONField(name = "project_id")
    private String mProjectId;

    @JSONField(name = "project_process_id")
    private String mProcessId;

    @JSONField(name = "comment")
    private String mComment;

    @JSONField(name = "")
    private boolean mIsPublic;

    @JSONField(name = "photos")
    private List<ImageModel> mUplaodPhotos;

    /**
     * These are held as plain identifier strings, unlike the added photos, which are full
     * ImageModel objects.
     */
    @JSONField(name = "delete_photos")
    private List<String> mDeletePhotos;

    @JSONField(name = "gps")
    private GpsModel gps;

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

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public boolean isPublic() {
        return mIsPublic;
    }

    public void setPublic(boolean aPublic) {
        mIsPublic = aPublic;
    }

    public List<ImageModel> getUplaodPhotos() {
        return mUplaodPhotos;
    }

    public void setUplaodPhotos(List<ImageModel> uplaodPhotos) {
        mUplaodPhotos = uplaodPhotos;
    }

    public List<String> getDeletePhotos() {
        return mDeletePhotos;
    }

    public void setDeletePhotos(List<String> deletePhotos) {
        mDeletePhotos = deletePhotos;
    }
}
