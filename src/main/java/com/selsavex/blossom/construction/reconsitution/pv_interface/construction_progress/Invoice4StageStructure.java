/*
 * Viewing the invoices of one construction stage: the presenter requests invoices for an order id
 * and an order stage id, and the view receives them through injectPhotos as a list of
 * InvoiceModel.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 施工阶段发票查看
 */
public interface Invoice4StageStructure {

    interface Invoice4StageView extends PageReqView {
        void injectPhotos(List<InvoiceModel> list);
    }

    abstract class Invoice4StagePresenter extends PageReqPresenter<Invoice4StageView> {

        public abstract void getInvoice(String orderId, String orderStageId);
    }
}
