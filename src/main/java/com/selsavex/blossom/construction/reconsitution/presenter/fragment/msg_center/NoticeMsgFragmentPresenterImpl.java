/*
 * Loads the notice list as a page request. When nothing comes back it shows an empty-page tip;
 * otherwise it passes the list to the notice view. read marks a single notice on the server
 * through a background request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.msg_center;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.NoticeMsgListModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMessageStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class NoticeMsgFragmentPresenterImpl extends NoticeMessageStructure.NoticeMessageFragmentPresenter {
    @Override
    public void getNoticeList() {
        request4Page("getNoticeList", mRemoteManager.getNoticeMsgModel());
    }

    @Override
    public void read(int id) {
        request4BackGroud("read", mRemoteManager.readNotice(id));
    }

    @Override
    public void launchPage(ParameterMap params) {
        getNoticeList();
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        NoticeMsgListModel noticeMsgListModel = (NoticeMsgListModel) model;
        // A null list and an empty list are treated the same, so showNoticeMsg is only ever called
        // with at least one notice.
        if(noticeMsgListModel.getNoticeMsgList() == null || noticeMsgListModel.getNoticeMsgList().isEmpty()){
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_SYSTEM_MSG));
        }else {

            ((NoticeMessageStructure.NoticeMessageFView) mMvpView).showNoticeMsg(noticeMsgListModel.getNoticeMsgList());
        }
    }
}
