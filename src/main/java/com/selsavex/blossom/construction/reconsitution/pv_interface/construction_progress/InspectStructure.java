/*
 * Submitting an inspection from a dialog-backed view: the presenter sends one InspectUplaodModel
 * and the view is told on success, mirroring the edit contract with a different model.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.inspect.InspectUplaodModel;
import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

public interface InspectStructure {

    interface InspectView extends DialogReqView {

        void submitSuccess();
    }

    abstract class InspectPresenter extends DialogReqPresenter<InspectView> {

        public abstract void submitInspect(InspectUplaodModel upload);
    }
}
