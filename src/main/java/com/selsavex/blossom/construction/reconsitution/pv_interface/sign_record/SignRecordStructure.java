/*
 * Declares a paged view, extending PageReqView, that shows one SignRecordModel, and a
 * PageReqPresenter for it. Its loader for a project id is protected, so only subclasses and
 * same-package code call it.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.sign_record;

import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

public interface SignRecordStructure {

	interface SignRecordView extends PageReqView {


        void showSignRecord(SignRecordModel signRecordModel);
    }

    abstract class SignRecordPresenter extends PageReqPresenter<SignRecordView> {
        protected abstract void getSignRecordList(String projectId);
    }
}
