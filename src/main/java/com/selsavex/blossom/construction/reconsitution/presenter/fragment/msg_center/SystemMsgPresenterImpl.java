/*
 * Drives a system-message list through three kinds of request: a first full-page load,
 * pull-to-refresh and load-more. The first load and refresh both call getSystemMsg(0, 20), and
 * their results go to showSystemMsg. Load-more passes the inherited mPageIndex instead, and its
 * result goes to loadMoreSystem. Each callback calls super first, so the base class's handling
 * runs before the view is touched.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.msg_center;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.SystemMsgModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.SystemMsgStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class SystemMsgPresenterImpl extends SystemMsgStructure.SystemMsgPresenter {
    @Override
    public void swipeRequest() {
        request4Swipe("swipeRequest", mRemoteManager.getSystemMsg(0, 20));
    }

    @Override
    public void loadMoreRequest() {
        // mPageIndex is not set anywhere in this class; its value comes from the base class.
        request4LoadMore("loadMoreRequest", mRemoteManager.getSystemMsg(mPageIndex, 20));
    }

    @Override
    public void requestFirst() {
        // Uses the same (0, 20) arguments as swipeRequest, so the first load and a refresh fetch
        // the same data. Only the request kind and the callback that receives the result differ.
        request4Page("requestFirst", mRemoteManager.getSystemMsg(0, 20));

    }

    @Override
    public void loadReqNext(String tag, JsonModel model) {
        super.loadReqNext(tag, model);
        SystemMsgModel systemMsgModel = (SystemMsgModel) model;
        ((SystemMsgStructure.SystemMsgFView) mMvpView).loadMoreSystem(systemMsgModel.getSystemMsgList());
    }

    @Override
    public void swipeReqNext(String tag, JsonModel model) {
        super.swipeReqNext(tag, model);
        SystemMsgModel systemMsgModel = (SystemMsgModel) model;
        ((SystemMsgStructure.SystemMsgFView) mMvpView).showSystemMsg(systemMsgModel.getSystemMsgList());
    }

    @Override
    public void launchPage(ParameterMap params) {
        requestFirst();
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        super.pageReqNext(tag, model);
        SystemMsgModel systemMsgModel = (SystemMsgModel) model;
        ((SystemMsgStructure.SystemMsgFView) mMvpView).showSystemMsg(systemMsgModel.getSystemMsgList());
    }
}
