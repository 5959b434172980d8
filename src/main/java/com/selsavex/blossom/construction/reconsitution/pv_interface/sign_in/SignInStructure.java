/*
 * Declares a sign-in view extending DialogReqView and a DialogReqPresenter bound to it. The
 * presenter checks a project id against a GpsModel and submits a SignInUploadModel; the view
 * receives a success callback and the range-check outcomes.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in;

import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_in.SignInUploadModel;
import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

public interface SignInStructure {

	interface SignInView extends DialogReqView {


        void submitSignInSuccess();
        /**
         * Four of these callbacks receive an int code along with the outcome they report.
         */
        void locationInProjectRange(int code);
        void locationOutsideProjectRnage(int code);
        void tipsChangeProjectLocation();
        void loseProjectGpsInfo(int code);
        void checkProjectInRangeError(int code);
    }

    abstract class SignInPresenter extends DialogReqPresenter<SignInView> {
        public abstract void checkProjectInRange(String projectId, GpsModel gpsModel);
        public abstract void submitSignInInfo(SignInUploadModel uploadModel);
    }
}
