/*
 * Submitting an edited inspection from a dialog-backed view: the presenter, typed on it through
 * DialogReqPresenter, sends one InspectEditUploadModel, and the view is told when the submit
 * succeeds.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.inspect.InspectEditUploadModel;
import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

/**
 * @功能描述 质检编辑
 */
public interface InspectEditStructure {

    interface InspectEditView extends DialogReqView {

        void submitSuccess();
    }

    abstract class InspectEditPresenter extends DialogReqPresenter<InspectEditView> {

        public abstract void submitInspect(InspectEditUploadModel submitModel);
    }
}
