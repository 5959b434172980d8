/*
 * Runs the process photo page, which does three jobs. A background GPS check maps the server's
 * bound code onto view callbacks. A page load fills the title and photo list. Dialog requests
 * delete single photos or submit the set. Each delete stores the row positions and photo id; only
 * after the server confirms is the id added to mDeletePhotos and the row refreshed.
 * submitProcessPhotos attaches every id collected so far to the upload model, so the deletes must
 * finish before the submit to be included.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoUploadModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_in.InProjectRangeModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProcessTakePhotoStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.ArrayList;
import java.util.List;

public class ProcessTakePhotoPresenterImpl extends ProcessTakePhotoStructure.ProcessTakePhotoPresenter {

    private int mParentPostion = -1;
    private int mPosition = -1;
    private String mPhotoId;
    /**
     * Ids of photos whose delete the server confirmed.
     */
    private List<String> mDeletePhotos = new ArrayList<String>();


    @Override
    public void checkProjectInRange(String projectId, GpsModel model) {
        request4BackGroud("checkProjectInRange",mRemoteManager.checkInProjectRange(projectId,model));
    }

    @Override
    public void bgReqNext(String reqTag, JsonModel model) {
        // A background result can arrive after the view is gone, and every branch below calls
        // mMvpView.
        if(!isViewAttached()) return ;
        InProjectRangeModel projectRangeModel = (InProjectRangeModel)model;
        // bound: 0 = outside the project range, 1 = inside, 2 = project has no GPS info
        switch (projectRangeModel.getBound()){
            case 0:
                mMvpView.locationOutsideProjectRnage();
                break;
            case 1:
                mMvpView.locationInProjectRange();
                break;
            case 2:
                mMvpView.loseProjectGpsInfo();
                break;
            // Any bound outside 0 to 2, such as 3, is treated like a failed check.
            default:
                mMvpView.checkProjectInRangeError();
                break;
        }

        // Runs after the switch, so a bound of 0 with isCanGhange true shows the outside-range
        // state and then the prompt to change the project location. A bound of 2 never prompts,
        // since there is no project location to change.
        if(projectRangeModel.isCanGhange()&&(projectRangeModel.getBound()!=2)){
            mMvpView.tipsChangeProjectLocation();
        }
    }

    @Override
    public void bgReqFail(String reqTag, TipsMsg tipsMsg) {
        super.bgReqFail(reqTag, tipsMsg);
        // checkProjectInRange is the only background request here, so any background failure is
        // reported as a failed range check.
        mMvpView.checkProjectInRangeError();
    }

    @Override
    public void launchPage(ParameterMap paramsMap) {
        String projectId = (String)paramsMap.get("intent.extra.project.id");
        String processId = (String)paramsMap.get("intent.extra.process.id");
        getProcessPhotos(projectId,processId);
    }

    @Override
    public void getProcessPhotos(String projectId, String processId) {
        request4Page("getProcessPhotos",mRemoteManager.getProcessTakePhoto(projectId,processId));
    }

    @Override
    public void deleteImageItem(int parentPostion, int postion,String photoId) {
        mParentPostion = parentPostion;
        mPosition = postion;
        // Kept until dialogReqNext, so the id is recorded only after the delete succeeds.
        mPhotoId = photoId;
        request4Dialog("deleteImageItem",mRemoteManager.deleteCheckPhoto(photoId));
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel model) {
        super.pageReqNext(reqTag, model);
        ProcessTakePhotoModel takePhotoModel = (ProcessTakePhotoModel)model;
        mMvpView.showTopTitle(takePhotoModel.getNodeName(),takePhotoModel.getProcessName());
        ((ProcessTakePhotoStructure.ProcessTakePhotoView)mMvpView).showProcessPhotos(takePhotoModel.getProcesTakePhotoItems());
    }

    @Override
    public void dialogReqNext(String reqTag, JsonModel model) {
        super.dialogReqNext(reqTag, model);
        if("deleteImageItem".equals(reqTag)){
            // A failed delete never reaches this line, so its id is not sent with the submit.
            mDeletePhotos.add(mPhotoId);
            mMvpView.notifyListViwe(mParentPostion,mPosition);
        }else {
            // Any dialog tag other than the delete, including "submitCheckPhoto", is reported as a
            // successful submit.
            mMvpView.submitSuccess();
        }
    }

    @Override
    public void submitProcessPhotos(ProcessTakePhotoUploadModel uploadModel) {
        // Must run before the request is built, so the upload carries every confirmed deletion.
        uploadModel.setDeletePhotos(mDeletePhotos);
        request4Dialog("submitCheckPhoto",mRemoteManager.uploadProcessTakePhoto(uploadModel));
    }
}
