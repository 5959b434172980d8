/*
 * Fetches one notice by its id as a page request and shows the notice's detail on the view when
 * the result arrives.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.msg_center;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgDetailModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMsgDetailStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class NoticeMsgDetailFragmentPresenterImpl extends NoticeMsgDetailStructure.NoticeMsgDetailPresenter {
    @Override
    public void getNoticeDetail(int id) {
        request4Page("getNoticeDetail",mRemoteManager.getNoticeMsgDetail(id));
    }

    @Override
    public void launchPage(ParameterMap params) {
        // The id must be stored under "id" as an Integer. The cast and the unboxing into
        // getNoticeDetail's int parameter throw if the key is absent or holds another type.
        getNoticeDetail((Integer) params.get("id"));
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        NoticeMsgDetailModel noticeMsgDetailModel = (NoticeMsgDetailModel) model;
        mMvpView.showNoticeMsgDetail(noticeMsgDetailModel.getNoticeDetail());
    }

}
