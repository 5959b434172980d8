/*
 * Backs the invoice upload page. Opening the page loads the invoice types, which the view receives
 * unless the list is empty. uploadInvoice sends the filled model behind a dialog, and any dialog
 * success is reported to the view as a completed upload.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceTypeModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceUplaodModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.UploadInvoiceStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class UploadInvoicePresenterImpl extends UploadInvoiceStructure.UploadInvoicePresenter {


    @Override
    public void getInvoiceType() {
        // The result reaches pageReqNext, whose cast to InvoiceTypeModel holds because this is the
        // only page request.
        request4Page("getInvoiceType", mRemoteManager.getInvoiceType());
    }

    @Override
    public void uploadInvoice(InvoiceUplaodModel uplaodModel) {
        request4Dialog("uploadInvoice",mRemoteManager.uploadInvoice(uplaodModel));
    }

    @Override
    public void launchPage(ParameterMap paramsMap) {
        // The parameter map is ignored; the page needs nothing beyond the type list.
        getInvoiceType();
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel model) {
        super.pageReqNext(reqTag, model);
        InvoiceTypeModel invoiceTypeModel = (InvoiceTypeModel) model;
        // When CheckUtils reports no invoice types, the default empty tips page is shown instead
        // of an empty selector.
        if (CheckUtils.checkCollectionIsEmpty(invoiceTypeModel.getInvoiceType())) {
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            ((UploadInvoiceStructure.UploadInvoiceView)mMvpView).injectInvoiceType(invoiceTypeModel.getInvoiceType());
        }
    }

    @Override
    public void dialogReqNext(String reqTag, JsonModel model) {
        super.dialogReqNext(reqTag, model);
        // No tag check is needed, because uploadInvoice is the only dialog request this presenter
        // issues.
        mMvpView.uploadInvoiceSucess();
    }
}
