/*
 * Shows one complaint and sends the staff's processing step or reply on it, uploading any attached
 * images first. launchPage stores the complaint number and loads the detail by id, and later calls
 * reuse the stored id and number. process and reply keep their text in fields because, when images
 * are present, the request runs in two stages: an upload dialog request, then a background request
 * started in dialogReqNext that carries the uploaded file ids. Dialog and background successes
 * post ComplaintRefreshEvent, and pull-to-refresh reloads the same detail.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.complaint;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ComplaintRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 投诉详情
 */
public class ComplaintDetailPresenterImpl extends ComplaintStructure.ComplaintDetailPresenter {
    /**
     * Set by getComplaint and reused by process, reply and swipeRequest, so getComplaint must run
     * before any of them.
     */
    private int mId;
    /**
     * mContent, mOperation and mCustomerName hold the inputs across the image upload, because the
     * second request is built only when the upload reply arrives.
     */
    private String mContent;

    private String mOperation;
    private String mCustomerName;
    private String mComplaintNo;

    @Override
    public void launchPage(ParameterMap params) {
        // complaint_id must be stored as an Integer; a null value fails on unboxing.
        int complaintID = (Integer) params.get("complaint_id");
        // This must be read before getComplaint, which sends mComplaintNo along with the id.
        mComplaintNo = (String) params.get("complaint_no");
        getComplaint(complaintID);
    }

    @Override
    public void getComplaint(int complaintID) {
        mId = complaintID;
        request4Page("getComplaint", mRemoteManager.getComplaintDetail(mId, mComplaintNo));
    }

    @Override
    public void process(ArrayList<String> imageUrls, String content, String operation, String customerName) {
        this.mContent = content;
        this.mOperation = operation;
        this.mCustomerName = customerName;
        // With images, only the upload is sent now and the process request follows in
        // dialogReqNext. Without images, process is sent directly with a null image list.
        if (!CheckUtils.checkCollectionIsEmpty(imageUrls)) {
            request4Dialog("imgUploadImgProcess", mRemoteManager.uploadImage(imageUrls));
        } else {
            request4Dialog("process", mRemoteManager.processComplaint(mId, mContent, mOperation,
                    mCustomerName, mComplaintNo, null));
        }
    }

    @Override
    public void reply(ArrayList<String> imageUrls, String content) {
        this.mContent = content;
        // Follows the same two-stage rule as process, but the follow-up request is reply, which
        // carries only the id, the content and the images.
        if (!CheckUtils.checkCollectionIsEmpty(imageUrls)) {
            request4Dialog("imgUploadImgReply", mRemoteManager.uploadImage(imageUrls));
        } else {
            request4Dialog("reply", mRemoteManager.reply(mId, mContent, null));
        }
    }

    @Override
    public void dialogReqNext(String tag, JsonModel jsonModel) {
        super.dialogReqNext(tag, jsonModel);
        // Tags route the second stage. An upload reply starts the matching background request with
        // the returned file ids and leaves the dialog to be dismissed in bgReqNext. A plain
        // process or reply result dismisses it here.
        if (tag.equals("imgUploadImgProcess")) {
            UploadImageResultListModel imageResultListModel = (UploadImageResultListModel) jsonModel;
            request4BackGroud("process", mRemoteManager.processComplaint(mId, mContent, mOperation, mCustomerName, mComplaintNo,
                    getImageModelList(imageResultListModel.getResultList())));
        } else if (tag.equals("imgUploadImgReply")) {
            UploadImageResultListModel imageResultListModel = (UploadImageResultListModel) jsonModel;
            request4BackGroud("reply", mRemoteManager.reply(mId, mContent,
                    getImageModelList(imageResultListModel.getResultList())));
        } else {
            mMvpView.dismissDialog();
        }
        // This is posted for every dialog success, including upload replies that arrive before the
        // follow-up request has finished.
        new ComplaintRefreshEvent().post();
    }

    @Override
    public void bgReqNext(String tag, JsonModel jsonModel) {
        super.bgReqNext(tag, jsonModel);
        // A second refresh event fires once the follow-up request completes, so listeners see the
        // state after the processing or reply has been sent.
        new ComplaintRefreshEvent().post();
        mMvpView.dismissDialog();
    }

    @Override
    public void swipeReqNext(String tag, JsonModel jsonModel) {
        super.swipeReqNext(tag, jsonModel);
        ComplaintDetailModel complaintDetailModel = (ComplaintDetailModel) jsonModel;
        mMvpView.showComplaintDetail(complaintDetailModel);
    }

    /**
     * Maps upload results to ImageModel entries, putting each file id into the URL field. For
     * results A and B it returns two models whose URLs are A's and B's file ids, in the same
     * order.
     */
    private List<ImageModel> getImageModelList(List<UploadImageResultModel> resultModels) {
        List<ImageModel> imageModels = new ArrayList<>();
        for (UploadImageResultModel resultModelItem : resultModels) {
            ImageModel imageModel = new ImageModel();
            imageModel.setURL(resultModelItem.getFileId());
            imageModels.add(imageModel);
        }
        return imageModels;
    }

    @Override
    public void swipeRequest() {
        // Sends the same request as the page load but on the swipe path, so the result is shown
        // through swipeReqNext.
        request4Swipe("getComplaint", mRemoteManager.getComplaintDetail(mId, mComplaintNo));
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        ComplaintDetailModel complaintDetailModel = (ComplaintDetailModel) jsonModel;
        mMvpView.showComplaintDetail(complaintDetailModel);

    }
}
