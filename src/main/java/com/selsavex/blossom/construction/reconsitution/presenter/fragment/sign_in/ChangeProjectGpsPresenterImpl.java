/*
 * Submits a project's new GPS location behind a request dialog and tells the view when the change
 * succeeds.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.sign_in;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.ChangeProjectGpsStructure;

public class ChangeProjectGpsPresenterImpl extends ChangeProjectGpsStructure.ChangeProjectGpsPresenter {

    @Override
    public void submitChangeInfo(String projectId, GpsModel gpsModel) {
        request4Dialog("submitChangeInfo", mRemoteManager.changeProjectGps(
                projectId , gpsModel));
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        // The base handling runs first, and success is reported only to a view that is still
        // attached, since the reply can arrive after the screen is gone.
        super.dialogReqNext(tag, model);

        if (!isViewAttached()) {
            return;
        }

        mMvpView.submitChangeInfoSuccess();
    }
}
