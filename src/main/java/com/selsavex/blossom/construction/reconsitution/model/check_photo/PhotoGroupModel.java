/*
 * Groups the images that share one "group_time" string within a detail response. It is
 * Serializable, but serialization succeeds only if the list and its ImageModel elements are
 * themselves serializable.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_photo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;

import java.io.Serializable;
import java.util.List;

public class PhotoGroupModel implements Serializable {
    @JSONField(name = "group_time")
    private String mGroupTime;

    @JSONField(name = "photo_list")
    private List<ImageModel> mPhotoList;

    public List<ImageModel> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(List<ImageModel> photoList) {
        mPhotoList = photoList;
    }

    public String getGroupTime() {
        return mGroupTime;
    }

    public void setGroupTime(String groupTime) {
        mGroupTime = groupTime;
    }
}
