/*
 * Drives the inspection photo page for one construction process. launchPage takes the process
 * model and project id from the parameter map and loads the photos. The page result fills the
 * title and the photo list. Deleting an image or a video first stores that row's parent and child
 * positions in fields. When the server confirms, dialogReqNext reads them back to tell the view
 * which row to refresh. Each pair of fields holds only the most recent delete of its kind, and any
 * other dialog result counts as a successful submit.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcessModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection_take_photo.InspectionTakePhotoUplaodModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectionTakePhotoStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class InspectionTakePhotoPresenterImpl extends InspectionTakePhotoStructure.InspectionTakePhotoPresenter {

    /**
     * Stay -1 until deleteImageItem runs; dialogReqNext reads them once the matching delete
     * succeeds.
     */
    private int mParentPostion = -1;
    private int mPosition = -1;
    /**
     * Video rows are tracked apart from image rows, so an image delete and a video delete in
     * flight do not overwrite each other's positions.
     */
    private int mVideoPosition = -1;
    private int mVideoParentPosition = -1;


    @Override
    public void launchPage(ParameterMap paramsMap) {
        ConstrProcessModel processModel = (ConstrProcessModel) paramsMap.get("intent.extra.process.model");
        String projectId = (String) paramsMap.get("intent.extra.project.id");
        // The process id comes from the process model, so the parameter map must carry that model
        // under this key.
        getInspectionPhotos(projectId,processModel.getProcessId());
    }

    @Override
    public void getInspectionPhotos(String projectId, String processId) {
        // Uses the same photo endpoint as the process photo page, so the result reaches
        // pageReqNext as a ProcessTakePhotoModel.
        request4Page("getInspectionPhotos",mRemoteManager.getProcessTakePhoto(projectId,processId));
    }

    @Override
    public void deleteImageItem(int parentPostion, int postion,String photoId) {
        mParentPostion = parentPostion;
        mPosition = postion;
        request4Dialog("deleteImageItem",mRemoteManager.deleteCheckPhoto(photoId));
    }

    @Override
    public void deleteVideoItem(int parentPostion, int postion, String photoId) {
        mVideoParentPosition = parentPostion;
        mVideoPosition = postion;
        request4Dialog("deleteVideoItem",mRemoteManager.deleteCheckVideo(photoId));
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel model) {
        super.pageReqNext(reqTag, model);
        // The cast holds because getInspectionPhotos is the only page request this presenter
        // issues.
        ProcessTakePhotoModel takePhotoModel = (ProcessTakePhotoModel)model;
        mMvpView.showTopTitle(takePhotoModel.getNodeName(),takePhotoModel.getProcessName());
        ((InspectionTakePhotoStructure.InspectionTakePhotoView)mMvpView).showProcessPhotos(takePhotoModel.getProcesTakePhotoItems());
    }

    @Override
    public void dialogReqNext(String reqTag, JsonModel model) {
        super.dialogReqNext(reqTag, model);
        // The tags compared here must match the ones passed to request4Dialog in the delete
        // methods.
        if("deleteImageItem".equals(reqTag)){
            mMvpView.notifyListViwe(mParentPostion,mPosition);
        } else if("deleteVideoItem".equals(reqTag)){
            mMvpView.notifyVideoListViwe(mVideoParentPosition,mVideoPosition);
        } else {
            mMvpView.submitSuccess();
        }
    }

    @Override
    public void submitProcessPhotos(InspectionTakePhotoUplaodModel uplaodModel) {
        request4Dialog("submitCheckPhoto",mRemoteManager.uploadInspectionTakePhoto(uplaodModel));
    }
}
