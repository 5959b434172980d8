/*
 * Holds one confirmation entry of a process photo record, with a comment, the attached photos and
 * videos, and who created it and when. Fastjson fills each field from the JSON key named in its
 * annotation. ProcessTakePhotoModel carries a list of these under its confirms key. Each getter
 * returns the field as stored, so a key absent from the JSON leaves its field null.
 */
package com.selsavex.blossom.construction.reconsitution.model.process_take_photo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;

import java.util.List;

public class ProcessTakePhotoItemModel {

    @JSONField(name = "comment")
    private String mComment;
    @JSONField(name = "project_photos")
    private List<ImageModel> mPhotoList;

    @JSONField(name = "create_by")
    private String mCreatePerson;
    /**
     * The creation date stays the raw string from the JSON; nothing here parses it or checks its
     * format.
     */
    @JSONField(name = "create_date")
    private String mCreateTime;
    @JSONField(name = "videos")
    private List<VideoModel> mVideoList;

    public List<VideoModel> getVideoList() {
        return mVideoList;
    }

    public void setVideoList(List<VideoModel> videoList) {
        this.mVideoList = videoList;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public List<ImageModel> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(List<ImageModel> photoList) {
        mPhotoList = photoList;
    }

    public String getCreatePerson() {
        return mCreatePerson;
    }

    public void setCreatePerson(String createPerson) {
        mCreatePerson = createPerson;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }
}
