/*
 * Loads one check-photo document into a page and sends accept or reject decisions on its photos.
 * launchPage reads the Integer "documentId" parameter and starts the page request. The result is
 * cast to CheckPhotoDetailModel and handed to the view. checkPhoto and passCheckPhoto both run as
 * dialog requests, so every dialog success, whatever its tag, ends in checkPhotoSuccess on the
 * view.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_photo;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.check_photo.CheckPhotoDetailModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoAndModifyStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class CheckPhotoAndModifyPresenterImpl extends CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter {
    @Override
    public void getPhotoDocumentDetail(int photoDocumentId) {
        request4Page("getPhotoDocumentDetail", mRemoteManager.getCheckPhotoDetail(photoDocumentId));
    }

    @Override
    public void checkPhoto(String photoID, String result, String remark) {
        request4Dialog("checkPhoto", mRemoteManager.checkPhoto(photoID,result,remark));
    }

    @Override
    public void passCheckPhoto(int photoID) {
        // 验收通过的接口
        request4Dialog("passCheckPhoto", mRemoteManager.passCheckPhoto(photoID));
    }

    @Override
    public void launchPage(ParameterMap params) {
        // The parameter must be stored as an Integer: a null value fails when unboxed, and any
        // other type fails the cast.
        getPhotoDocumentDetail((Integer)params.get("documentId"));
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        // No tag is checked, so every page result here is treated as a CheckPhotoDetailModel.
        CheckPhotoDetailModel checkPhotoDetailModel = (CheckPhotoDetailModel) jsonModel;
        ((CheckPhotoAndModifyStructure.CheckPhotoAndModifyView)mMvpView).showCheckPhotoDocument(checkPhotoDetailModel.getCheckPhotoDetail());
    }

    @Override
    public void dialogReqNext(String tag, JsonModel jsonModel) {
        super.dialogReqNext(tag, jsonModel);
        // 对话框请求成功可能是验收通过的,可能是验收不通过的
        mMvpView.checkPhotoSuccess();
    }


}
