/*
 * Presenter for a check or install bill detail page. launchPage stores the bill id and loads the
 * detail as a page request. The check success, check failed and complete actions send dialog
 * requests; after a status change the detail is fetched again in the background, and after
 * completion the page closes. Both page and background results go through bindView, which sets the
 * header, the materials and the button and edit-text state from the bill type and the isCanOpera
 * flag.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_install;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillDetailSvrModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillDetailStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class CheckInstallBillDetailPresenterImpl extends CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter {

    /**
     * Bill id from launchPage, also used by the detail request, sendComplete and the background
     * refresh.
     */
    private String mId;

    @Override
    public void launchPage(ParameterMap params) {
        mId = (String) params.get("intent.extra.CHECK_INSTALL_BILL_ID");
        getDetailData(mId);
    }

    @Override
    public void getDetailData(String id) {
        // The request is built from mId, so launchPage must have run first.
        request4Page("getCheckInstallBillDetail", mRemoteManager.getCheckInstallBillDetail(mId));
    }

    @Override
    public void sendCheckSuccess(String id) {
        // Sends the values 1 and 0, while sendCheckFailed sends 2 and the given type. Both use the
        // same tag, so either one triggers the background refresh.
        request4Dialog("postCheckInstallBillDetailStatusSuccess", mRemoteManager.
            postCheckInstallBillDetailStatusSuccess(id, 1, 0));
    }

    @Override
    public void sendCheckFailed(String id, int type) {
        request4Dialog("postCheckInstallBillDetailStatusSuccess", mRemoteManager.
            postCheckInstallBillDetailStatusSuccess(id, 2, type));
    }

    @Override
    public void sendComplete(String desc) {
        request4Dialog("postCheckInstallBillDetailComplete", mRemoteManager.
            postCheckInstallBillDetailComplete(mId, desc));
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        bindView(tag, model);
    }

    private void bindView(String tag, JsonModel model) {
        // Results with any other tag are ignored here.
        if ("getCheckInstallBillDetail".equals(tag)) {
            CheckInstallBillDetailModel detailModel = ((CheckInstallBillDetailSvrModel) model)
                .getCheckInstallBillDetailModel();
            // Stops without touching the view if the model has no detail or the view is gone.
            if (detailModel == null || mMvpView == null) {
                return;
            }
            mMvpView.showHeaderView(detailModel);
            // The material section is shown only when the list exists and holds at least one item.
            if (detailModel.getCheckInstallBillMaterialItemModel() != null && detailModel
                .getCheckInstallBillMaterialItemModel().size() > 0) {
                mMvpView.showMaterialView(detailModel, detailModel
                    .getCheckInstallBillMaterialItemModel());
            }
            //根据单据类型显示edittext和文字
            if ("验货单".equals(detailModel.getListName())) {
                mMvpView.setBtnText("完成验收清点");
                mMvpView.isShowEditTextView(false);
            } else if ("安装单".equals(detailModel.getListName())) {
                mMvpView.setBtnText("完成安装确认");
                mMvpView.isShowEditTextView(true);
                mMvpView.setEditTextText(detailModel.getDesc());
            } else if ("自提单".equals(detailModel.getListName())) {
                mMvpView.setBtnText("完成自提清点");
                mMvpView.isShowEditTextView(false);
            }
            //是否显示底部btn
            if (detailModel.isCanOpera()) {
                mMvpView.showBottomBtn(true);
                mMvpView.setEditTextEditable(true);
            } else {
                mMvpView.showBottomBtn(false);
                mMvpView.setEditTextEditable(false);
            }
        }
    }

    /**
     * 清点成功或者失败请求成功，刷新详情数据
     * 完成验收或安装确认成功，关闭当前页面
     */
    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        // A status result reloads the detail in the background under the page's tag, which
        // bgReqNext then routes back through bindView.
        super.dialogReqNext(tag, model);
        if ("postCheckInstallBillDetailStatusSuccess".equals(tag)) {
            request4BackGroud("getCheckInstallBillDetail", mRemoteManager.getCheckInstallBillDetail(mId));
        } else if ("postCheckInstallBillDetailComplete".equals(tag)) {
            mMvpView.finishPage();
        }
    }

    @Override
    public void bgReqNext(String tag, JsonModel model) {
        // Runs the parent's handling, then redraws through bindView.
        super.bgReqNext(tag, model);
        bindView(tag, model);
    }
}
