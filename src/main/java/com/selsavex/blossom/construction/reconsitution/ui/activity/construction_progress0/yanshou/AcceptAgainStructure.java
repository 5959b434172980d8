/*
 * Defines the contract between AcceptAgainFragment and its presenter. The View side receives
 * success or failure, and AcceptAgainPresenter sends the upload model as a dialog-backed request,
 * then maps the reply onto those two calls.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.inspection_take_photo.InspectionTakePhotoUplaodModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface AcceptAgainStructure {

    class AcceptAgainPresenter extends Presenter {

        @Override
        public void submitProcessPhotos(InspectionTakePhotoUplaodModel model) {
            request4Dialog("submitCheckPhoto", mRemoteManager.uploadInspectionTakePhoto(model));
        }

        @Override
        public void dialogReqNext(String key, JsonModel jsonModel) {
            // The refresh event is posted before the status is checked, so it fires on failure
            // too; on success the fragment posts a second one.
            new ProgressRefreshEvent().post();
            // The reply must be a RestApiModel, or the cast throws ClassCastException. A status of
            // 1 means success, and any other value passes the server message to submitFail.
            RestApiModel model = (RestApiModel) jsonModel;
            if (model.getStatus() == 1) {
                mMvpView.submitSuccess();
            } else {
                mMvpView.submitFail(model.getMsg());
            }
        }

        @Override
        public void launchPage(ParameterMap parameterMap) {
        }
    }

    interface View extends PageReqView {

        void submitFail(String msg);

        void submitSuccess();
    }


    abstract class Presenter extends PageReqPresenter<View> {

        public abstract void submitProcessPhotos(InspectionTakePhotoUplaodModel model);
    }
}
