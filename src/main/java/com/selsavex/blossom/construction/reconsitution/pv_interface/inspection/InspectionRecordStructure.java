/*
 * Defines the view and presenter pair for showing a single inspection record. The view receives an
 * InspectionRecordModel, and the presenter loads one record by its ID.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.inspection;

import com.selsavex.blossom.construction.reconsitution.model.inspection.InspectionRecordModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

public interface InspectionRecordStructure {

    /**
     * Named View, so inside InspectionRecordStructure the simple name refers to this interface,
     * not android.view.View. PageReqPresenter<View> below is bound to it.
     */
    interface View extends PageReqView {

        void showInspectionRecord(InspectionRecordModel model);
    }

    abstract class InspectionRecordPresenter extends PageReqPresenter<View> {

        /**
         * Protected, so only subclasses and classes in this package can start the load.
         */
        protected abstract void getInspectionRecord(String inspectionRecordID);
    }
}
