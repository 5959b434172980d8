/*
 * Shared base for photo-check pages. It builds the check-photo presenter and reads the photo
 * document from the launching intent. The document's documentId serves both as the launch request
 * parameter and as the argument to getPhotoDocumentDetail. Both uses dereference mPhotoDocument,
 * so initData must have run with the extra present.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.content.Intent;

import com.selsavex.blossom.construction.reconsitution.model.check_photo.PhotoDocumentModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_photo.DaggerCheckPhotoAndModifyComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoAndModifyStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public abstract class BaseCheckPhotoFragment extends PageReqFragment<CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter>
        implements CheckPhotoAndModifyStructure.CheckPhotoAndModifyView {

    /**
     * Protected so subclasses can read the document model.
     */
    protected PhotoDocumentModel mPhotoDocument;

    @Override
    public ParameterMap getLaunchPageParameter() {
        return new ParameterMap().put("documentId", mPhotoDocument.getDocumentId());
    }

    @Override
    protected CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter buildPresenter() {
        return DaggerCheckPhotoAndModifyComponent.create().getCheckPhotoModifyAndModifyPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mPhotoDocument = (PhotoDocumentModel) intent.getParcelableExtra("intent.extra.document.model");
    }

    /**
     * Requests the document's detail again by its id, separately from the launch request.
     */
    public void getCheckPhotoList() {
        mPersenter.getPhotoDocumentDetail(mPhotoDocument.getDocumentId());
    }

}
