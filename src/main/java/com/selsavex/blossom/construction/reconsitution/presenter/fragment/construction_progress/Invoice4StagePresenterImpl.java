/*
 * Shows the invoices filed for one stage of a project. launchPage stores the project and stage ids
 * from the parameter map and requests the stage's invoices. pageReqNext then shows either an empty
 * page or the invoice list.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.InvoiceReslutModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.Invoice4StageStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class Invoice4StagePresenterImpl extends Invoice4StageStructure.Invoice4StagePresenter {

    /**
     * Set in launchPage; the fetch itself takes the ids as arguments.
     */
    private String mProjectId;
    private String mStageId;

    @Override
    public void launchPage(ParameterMap paramsMap) {
        mProjectId = (String)paramsMap.get("intent.extra.project.id");
        mStageId = (String)paramsMap.get("intent.extra.stage.id");
        getInvoice(mProjectId,mStageId);
    }

    @Override
    public void getInvoice(String projectId, String stageId) {
        request4Page("getInvoice",mRemoteManager.getInvoice4Stage(projectId,stageId));
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel model) {
        super.pageReqNext(reqTag, model);
        // The cast holds because "getInvoice" is the only page request issued here.
        InvoiceReslutModel resultModel = (InvoiceReslutModel)model;
        // When CheckUtils reports the invoice collection empty, the default empty tips page
        // replaces the list, so the view is never handed an empty collection.
        if(CheckUtils.checkCollectionIsEmpty(resultModel.getInvoiceModels())){
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            ((Invoice4StageStructure.Invoice4StageView)mMvpView).injectPhotos(resultModel.getInvoiceModels());
        }
    }
}
