/*
 * Drives a rectification detail page: it loads the record, then runs the user's actions (complete,
 * supplement, not pass, pass, comment, close) as dialog requests. Actions that carry images take
 * two steps. First the images are uploaded under an "imgUploadImgProcess_" tag; then dialogReqNext
 * turns the upload result into image models and posts the action with the text kept in mText.
 * Every finished action posts a refresh event. Close then ends the page, while the others close
 * the input dialog and reload the detail. launchPage must run first, since every request uses the
 * ids it stores.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.rectification_record;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationDetailSvrModel;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record.RectificationDetailStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class RectificationDetailPresenterImpl extends RectificationDetailStructure.RectificationDetailPresenter {
    /**
     * Each action converts this id with Integer.valueOf, so it must hold a decimal integer string.
     */
    private String mId;
    private String mProjectId;
    /**
     * Holds the text for the pending action so the second step in dialogReqNext can still send it
     * once the upload returns. A later action overwrites it.
     */
    private String mText;

    @Override
    public void launchPage(ParameterMap params) {
        mId = (String) params.get("intent.extra.RECTIFICATION_ID");
        mProjectId = (String) params.get("intent.extra.project.id");
        getDetailData();
    }

    private void getDetailData(){
        request4Page("getRectificationDetail",mRemoteManager.getRectificationDetail(mId));
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        bindView(tag, model);
    }

    private void bindView(String tag, JsonModel model) {
            // Only the detail tag is bound; any other page result is ignored.
            if ("getRectificationDetail".equals(tag)) {
                RectificationDetailSvrModel rectificationDetailModel = (RectificationDetailSvrModel) model;
                mMvpView.bindCommonView(rectificationDetailModel.getRectificationDetailModel());
            }
    }

    @Override
    public void complete(String text, List<String> imgList) {
        mText = text;
       // complete always goes through the upload step, with no check for an empty image list,
       // unlike supplement and comment.
       request4Dialog("imgUploadImgProcess_complete", mRemoteManager.uploadImage((ArrayList) imgList));
    }

    @Override
    public void supplement(String text, List<String> imgList) {
        mText = text;
        if (CheckUtils.checkCollectionIsEmpty(imgList)) {
            // With no images, the action is posted at once with a null image list and the upload
            // is skipped. It uses action code 5, the same code that comment sends.
            request4Dialog("supplement", mRemoteManager.postRectificationAction(mProjectId, Integer.valueOf(mId), mText, null, ConstructApp.getContext(), 5));
        } else {
            request4Dialog("imgUploadImgProcess_supplement", mRemoteManager.uploadImage((ArrayList) imgList));
        }
    }

    @Override
    public void close() {
        // close and pass send empty text and no images, so they have no upload step.
        request4Dialog("close", mRemoteManager.postRectificationAction(mProjectId, Integer.valueOf(mId), "", null, ConstructApp.getContext(), 4));
    }

    @Override
    public void notPass(String text, List<String> imgList){
        mText = text;
        request4Dialog("imgUploadImgProcess_notPass", mRemoteManager.uploadImage((ArrayList) imgList));
    }

    @Override
    public void pass() {
        request4Dialog("pass", mRemoteManager.postRectificationAction(mProjectId, Integer.valueOf(mId), "", null, ConstructApp.getContext(), 2));
    }

    @Override
    public void comment(String text, List<String> imgList) {
        mText = text;
        if(CheckUtils.checkCollectionIsEmpty(imgList)){
            request4Dialog("comment", mRemoteManager.postRectificationAction(mProjectId, Integer.valueOf(mId), mText, null, ConstructApp.getContext(),5));
        }else{
            request4Dialog("imgUploadImgProcess_comment", mRemoteManager.uploadImage((ArrayList) imgList));
        }
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        super.dialogReqNext(tag, model);
        if ("imgUploadImgProcess_complete".equals(tag)) {
            UploadImageResultListModel uploadImageResultListModel = (UploadImageResultListModel) model;
            // This is the second step of complete. The uploaded file ids become image models, and
            // the action is sent under the plain "complete" tag, whose result reaches the refresh
            // branch below.
            request4Dialog("complete", mRemoteManager.postRectificationAction(mProjectId, Integer.valueOf(mId), mText, getImageModelList(uploadImageResultListModel.getResultList()), ConstructApp.getContext(),1));
        } else if ("imgUploadImgProcess_supplement".equals(tag)) {
            UploadImageResultListModel uploadImageResultListModel = (UploadImageResultListModel) model;
            request4Dialog("supplement", mRemoteManager.postRectificationAction(mProjectId, Integer.valueOf(mId), mText, getImageModelList(uploadImageResultListModel.getResultList()), ConstructApp.getContext(), 5));
        } else if ("imgUploadImgProcess_notPass".equals(tag)) {
            UploadImageResultListModel uploadImageResultListModel = (UploadImageResultListModel) model;
            request4Dialog("notPass", mRemoteManager.postRectificationAction(mProjectId, Integer.valueOf(mId), mText, getImageModelList(uploadImageResultListModel.getResultList()), ConstructApp.getContext(), 3));
        } else if ("imgUploadImgProcess_comment".equals(tag)) {
            UploadImageResultListModel uploadImageResultListModel = (UploadImageResultListModel) model;
            request4Dialog("comment", mRemoteManager.postRectificationAction(mProjectId, Integer.valueOf(mId), mText, getImageModelList(uploadImageResultListModel.getResultList()), ConstructApp.getContext(), 5));
        } else if ("complete".equals(tag) || "supplement".equals(tag) || "notPass".equals(tag) || "pass".equals(tag) || "comment".equals(tag)) {
            EventBusUtils.post("eventbus_key_refresh_rectification_record_status");
            mMvpView.dismissInputDialog();
            getDetailData();
        } else if ("close".equals(tag)) {
            EventBusUtils.post("eventbus_key_refresh_rectification_record_status");
            // close finishes the page instead of reloading the detail.
            mMvpView.finishPage();
        }
    }

    /**
     * Copies each upload result's file id into the URL of a new ImageModel, keeping the order. For
     * example, results with ids a and b give two models with URLs a and b, and an empty list gives
     * an empty list.
     */
    private List<ImageModel> getImageModelList(List<UploadImageResultModel> list) {
        List<ImageModel> imageModels = new ArrayList<>();
        for (UploadImageResultModel uploadImageResultModel : list) {
            ImageModel imageModel = new ImageModel();
            imageModel.setURL(uploadImageResultModel.getFileId());
            imageModels.add(imageModel);
        }
        return imageModels;
    }
}
