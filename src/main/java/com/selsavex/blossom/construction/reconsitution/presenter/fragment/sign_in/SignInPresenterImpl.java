/*
 * Sign-in presenter with two requests: a background check of the current GPS position against a
 * project, and a dialog-backed submission of the sign-in. bgReqNext maps the returned bound code
 * to one of three view callbacks and may then prompt the user to change the project location.
 * bgReqFail reports the check as failed with -1. Each result handler returns early when the view
 * is gone.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.sign_in;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_in.InProjectRangeModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_in.SignInUploadModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.SignInStructure;

public class SignInPresenterImpl extends SignInStructure.SignInPresenter {

    @Override
    public void checkProjectInRange(String projectId, GpsModel gpsModel) {
        request4BackGroud("checkProjectInRange"
                , mRemoteManager.checkInProjectRange(projectId, gpsModel));
    }

    @Override
    public void bgReqNext(String tag, JsonModel model) {

        if (!isViewAttached()) {
            return;
        }

        InProjectRangeModel inProjectRangeModel = (InProjectRangeModel) model;

        // bound: 1 inside, 0 outside, 2 unknown (treated as outside)
        switch (inProjectRangeModel.getBound()) {
            case 1:
                mMvpView.locationInProjectRange(1);
                break;
            case 0:
                mMvpView.locationOutsideProjectRnage(0);
                break;
            case 2:
                mMvpView.locationOutsideProjectRnage(0);
                break;
            // Any bound other than 0, 1 or 2, for example 5, is reported as a range-check error
            // with -1.
            default:
                mMvpView.checkProjectInRangeError(-1);
        }

        // Runs after the switch, so when isCanGhange is true a bound of 0, 2 or an unknown value
        // both reports its result and prompts a location change; bound 1 never prompts.
        if (inProjectRangeModel.isCanGhange() && inProjectRangeModel.getBound() != 1) {
            mMvpView.tipsChangeProjectLocation();
        }
    }

    @Override
    public void bgReqFail(String tag, TipsMsg tipsMsg) {
        super.bgReqFail(tag, tipsMsg);

        if (!isViewAttached()) {
            return;
        }

        // There is only one background request here, so every background failure is reported as a
        // range-check error without checking the tag.
        mMvpView.checkProjectInRangeError(-1);
    }

    @Override
    public void submitSignInInfo(SignInUploadModel model) {
        request4Dialog("submitSignInInfo", mRemoteManager.submitSignInInfo(model));
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        // The tag is not checked, because submitSignInInfo is the only dialog request this
        // presenter starts.
        if (!isViewAttached()) {
            return;
        }
        mMvpView.submitSignInSuccess();
    }
}
