/*
 * Gives empty bodies to checkPhotoSuccess and showCheckPhotoDocument, so photo-check subclasses
 * override only the callbacks they use.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;

import java.util.List;

public abstract class CheckPhotoAdapterFragment extends BaseCheckPhotoFragment {

    @Override
    public void checkPhotoSuccess() {

    }

    @Override
    public void showCheckPhotoDocument(List<CheckPhotoDetailModel> data) {

    }
}
