/*
 * Declares a DialogReqView extension with a single success callback, and a DialogReqPresenter for
 * it. The presenter's one abstract method takes a project id and a GpsModel to submit.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in;

import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

public interface ChangeProjectGpsStructure {

	interface ChangeProjectGpsView extends DialogReqView {


        void submitChangeInfoSuccess();
	}

    abstract class ChangeProjectGpsPresenter extends DialogReqPresenter<ChangeProjectGpsView> {
        public abstract void submitChangeInfo(String projectId, GpsModel gpsModel);
    }
}
