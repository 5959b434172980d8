/*
 * Defines the view and presenter pair for a delay bill detail screen. The view can render a
 * DelayBillDetailModel, close its page, and show or dismiss an audit confirmation dialog. The
 * presenter declares the load, audit pass, audit reject, close and modify actions.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill;

import android.content.Context;

import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

public interface DelayBillDetailStructure {

    interface DelayBillDetailView extends PageReqView{

        void showDelayBillDetail(DelayBillDetailModel model);

        void finishPage();

        void showAuditPassConfirmDialog();

        void dismissDialog();
    }

    abstract class DelayBillDetailPresenter extends PageReqPresenter<DelayBillDetailView> {

        /**
         * Takes no arguments, so this call does not choose which bill is loaded.
         */
        public abstract void getDelayBillDetail();

        public abstract void auditPassedConfirm();

        public abstract void auditPassed();

        /**
         * The rejection reason is the only free text this presenter receives.
         */
        public abstract void auditNotPass(String reason);

        public abstract void disposeClose();

        public abstract void disposeModify();

        /**
         * The presenter gets an Android Context only through this setter, apart from the view it
         * is bound to.
         */
        public abstract void setContext(Context context);
    }

}
