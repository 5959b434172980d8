/*
 * Callback that ExaminePhotoFragment registers on ExaminePhotoAdapter to review one photo record.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;

/**
 * 审核单张照片的回调
 */
public interface OnCheckPhotoListener {

    void onCheckPhoto(CheckPhotoDetailModel checkPhotoDetail);
}
