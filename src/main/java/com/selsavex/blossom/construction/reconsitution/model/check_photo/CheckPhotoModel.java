/*
 * Wraps the photo log list response: fastjson turns the "photo_documents" array into
 * PhotoDocumentModel items, and the list stays null when the key is absent.
 */
package com.selsavex.blossom.construction.reconsitution.model.check_photo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

/**
 * 描述：拍照工地日志实体
 */
public class CheckPhotoModel extends RestApiModel {
    @JSONField(name = "photo_documents")
    private List<PhotoDocumentModel> mCheckPhotoList;

    public List<PhotoDocumentModel> getCheckPhotoList() {
        return mCheckPhotoList;
    }

    public void setCheckPhotoList(List<PhotoDocumentModel> checkPhotoList) {
        mCheckPhotoList = checkPhotoList;
    }
}
