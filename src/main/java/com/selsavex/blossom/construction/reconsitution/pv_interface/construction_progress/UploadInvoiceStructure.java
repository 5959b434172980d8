/*
 * Uploading an invoice. The presenter fetches the available invoice types, which the view receives
 * as a list of strings, and it uploads one InvoiceUplaodModel. The view is told of a successful
 * upload through uploadInvoiceSucess.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceUplaodModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 上传发票
 */
public interface UploadInvoiceStructure {

    interface UploadInvoiceView extends PageReqView {
        void uploadInvoiceSucess();

        void injectInvoiceType(List<String> list);
    }

    abstract class UploadInvoicePresenter extends PageReqPresenter<UploadInvoiceView> {
        public abstract void uploadInvoice(InvoiceUplaodModel upload);

        public abstract void getInvoiceType();
    }
}
