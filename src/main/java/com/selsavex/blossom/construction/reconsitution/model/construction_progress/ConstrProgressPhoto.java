/*
 * Groups one comment with the photo and video lists attached to it, as read from JSON. It is
 * Serializable, matching ConstrProgressPhotoGroupModel, which holds a list of these.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.io.Serializable;
import java.util.List;

public class ConstrProgressPhoto implements Serializable {

    @JSONField(name = "comment")
    private String mComment;
    
    /**
     * Each of the photo and video lists may be null on its own when its key is missing.
     */
    @JSONField(name = "photos")
    private List<ImageModel> mPhotos;

    @JSONField(name = "videos")
    private List<VideoModel> mVideos;

    public List<VideoModel> getVideos() {
        return mVideos;
    }

    public void setVideos(List<VideoModel> mVideos) {
        this.mVideos = mVideos;
    }



    public String getComment() {
        return mComment;
    }

    public void setComment(String mComment) {
        this.mComment = mComment;
    }

    public List<ImageModel> getPhotos() {
        return mPhotos;
    }

    public void setPhotos(List<ImageModel> mPhotos) {
        this.mPhotos = mPhotos;
    }

}
