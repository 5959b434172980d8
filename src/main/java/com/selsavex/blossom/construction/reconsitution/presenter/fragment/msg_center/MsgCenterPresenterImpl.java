/*
 * Loads the message-center summary through a dialog request and, in the same step, asks a separate
 * unread-count presenter to refresh its count. launchPage and getMsgCenter both start this same
 * pair of calls. The summary result is cast and handed straight to the view.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.msg_center;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.MsgCenterModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.new_object.DaggerNewObjectComponent;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.UnreadCountPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.MsgCenterStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class MsgCenterPresenterImpl extends MsgCenterStructure.MsgCenterListFragmentPresenter {
    private UnreadCountPresenter mUnreadCountPresenter;

    public MsgCenterPresenterImpl(){
        // Built once per presenter from the Dagger component, so every getUnreadCount call reuses
        // the same helper instance.
        mUnreadCountPresenter = DaggerNewObjectComponent.create().getUnreadCountPresenter();
    }

    public void getUnreadCount() {
        mUnreadCountPresenter.getUnreadCount();
    }

    @Override
    public void getMsgCenter() {
        // The summary request is started before the unread count, but the two are not chained; the
        // count does not wait for the summary result.
        request4Dialog("getMsgCenter", mRemoteManager.getMsgCenter());

        getUnreadCount();
    }

    @Override
    public void launchPage(ParameterMap params) {
        getMsgCenter();
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        MsgCenterModel msgCenterModel = (MsgCenterModel) model;
        mMvpView.showMsgCenter(msgCenterModel);
    }

}
