/*
 * Defines the view and presenter pair for editing a delay bill. The view is bound to option data
 * and to the initial values from a DelayBillDetailModel, and it can close its page. The presenter
 * declares an upload of the edited fields and a protected fetch of the options.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill;

import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillOptionModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

public interface DelayBillModifyStructure {

    interface DelayBillModifyView extends PageReqView{

        void bindOptionView(DelayBillOptionModel model);

        void bindInitView(DelayBillDetailModel detailModel);

        void finishPage();
    }

    abstract class DelayBillModifyPresenter extends PageReqPresenter<DelayBillModifyView>{

        /**
         * Takes every scalar field as a String, delayDays included, so any number parsing or
         * checking is left to the implementation. Images and videos arrive as two separate
         * ImageModel lists.
         */
        public abstract void upload(String delayRecordId, String taskType, String delaytypeId, String delayDays,
                                    String delayRemark, List<ImageModel> inspectionImgs, List<ImageModel> videoImgs);

        /**
         * Protected, so only subclasses and classes in this package can trigger the option fetch.
         */
        protected abstract void getOptionData();
    }
}
