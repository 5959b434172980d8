/*
 * Builds and submits a delay bill, either a new one or an edit of an existing one. launchPage
 * takes an optional detail model and the project id, then requests the option data. pageReqNext
 * keeps the options, binds them, and pre-fills the form when a detail model was passed. upload
 * turns the form values into an upload model, using the options to map the stage name to an id and
 * the detail model to choose the operation and document id. A finished upload broadcasts a status
 * refresh and closes the page.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.delay_bill;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillOptionModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillOptionSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillStageModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillUploadModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillModifyStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class DelayBillModifyPresenterImpl extends DelayBillModifyStructure.DelayBillModifyPresenter {

    @Override
    public void launchPage(ParameterMap parameterMap) {
        mDelayBillDetailModel = (DelayBillDetailModel)
                parameterMap.get("intent.extra.DELAY_BILL_DETAIL_MODEL");
        mProjectId = (String) parameterMap.get("intent.extra.project.id");

        getOptionData();
    }

    @Override
    protected void getOptionData() {
        request4Page("getDelayBillOption", mRemoteManager.getDelayBillOption(mProjectId));
    }

    @Override
    public void upload(String stageName, String responsibility, String reason, String days,
            String illustrate, List<ImageModel> images, List<ImageModel> deleteImages) {
        DelayBillUploadModel delayBillUploadModel = new DelayBillUploadModel();
        delayBillUploadModel.setProjectId(mProjectId);
        // The document id is sent only when editing a bill whose id is positive; a new bill leaves
        // it unset.
        if (mDelayBillDetailModel != null && mDelayBillDetailModel.getDelayDocumentId() > 0) {
            delayBillUploadModel.setDelayDocumentId(getDelayBillId());
        }
        delayBillUploadModel.setStageId(getSelectedStageId(stageName));
        delayBillUploadModel.setResponsibleParty(responsibility);
        delayBillUploadModel.setDelayReason(reason);
        // days must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException before any request is made.
        delayBillUploadModel.setDelayDays(Integer.parseInt(days));
        delayBillUploadModel.setDescription(illustrate);
        delayBillUploadModel.setAddPhotos(images);
        delayBillUploadModel.setDeletePhotos(getDeletePhotoUrlList(deleteImages));
        delayBillUploadModel.setOperation(getOperation());

        request4Dialog("uploadDelayBill", mRemoteManager.uploadDelayBill(delayBillUploadModel));
    }

    private String getDelayBillId() {
        return mDelayBillDetailModel != null ?
                String.valueOf(mDelayBillDetailModel.getDelayDocumentId()) : null;
    }

    private String getOperation() {
        // "0" marks a new bill and "1" an edit, decided only by whether a detail model came in at
        // launch.
        return mDelayBillDetailModel == null ? "0": "1";
    }

    /**
     * Only each image's id is sent for deletion; the list must not be null, since it is iterated
     * directly.
     */
    private List<String> getDeletePhotoUrlList(List<ImageModel> images) {
        List<String> result = new ArrayList<>();
        for (ImageModel image : images) {
            result.add(image.getId());
        }
        return result;
    }

    /**
     * Relies on the option data stored by pageReqNext. The first stage whose name equals stageName
     * wins; with no match the id stays 0 and, when editing, falls back to the bill's stored stage,
     * so an unknown name on a bill at stage 5 sends 5.
     */
    private int getSelectedStageId(String stageName) {
        int selectedStageId = 0;
        for (DelayBillStageModel stageModel : mDelayBillOptionModel.getStage_list()) {
            if (stageName.equals(stageModel.getStageName())) {
                selectedStageId = stageModel.getStageId();
                break;
            }
        }

        if (selectedStageId <= 0 && mDelayBillDetailModel != null) {
            selectedStageId = mDelayBillDetailModel.getStageId();
        }
        return selectedStageId;
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel jsonModel) {
        DelayBillOptionSvrModel delayBillOptionSvrModel = (DelayBillOptionSvrModel) jsonModel;
        mDelayBillOptionModel = delayBillOptionSvrModel.getDelayBillOptionModel();
        if (mDelayBillOptionModel != null) {
            mMvpView.bindOptionView(mDelayBillOptionModel);
        }

        // Runs even when no options came back, so an edit can still be pre-filled.
        if (mDelayBillDetailModel != null) {
            mMvpView.bindInitView(mDelayBillDetailModel);
        }
    }

    @Override
    public void dialogReqNext(String reqTag, JsonModel jsonModel) {
        super.dialogReqNext(reqTag, jsonModel);
        EventBusUtils.post("eventbus_key_refresh_delay_bill_status");
        mMvpView.finishPage();
    }

    private String mProjectId;

    private DelayBillOptionModel mDelayBillOptionModel;

    private DelayBillDetailModel mDelayBillDetailModel;
}
