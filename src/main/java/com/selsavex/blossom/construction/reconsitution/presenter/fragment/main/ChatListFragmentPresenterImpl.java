/*
 * Loads the group chat list for the logged-in user as a full-page request when the page opens. The
 * response shows either the list or the default empty page.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.main;

import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ChatListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class ChatListFragmentPresenterImpl extends ChatListStructure.ChatListFragmentPresenter {

    @Override
    public void getChatList() {
        // The Rong user id is read from the current session account at call time, so the session
        // must be filled before the page opens.
        request4Page("getRongGroupInfo", mRemoteManager.getRongGroupInfo(SessionManager.getInstance().getAccountInfo().getRongUserId()));
    }

    @Override
    public void launchPage(ParameterMap data) {
        getChatList();

    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        RongGroupUserInfoModel chatList = (RongGroupUserInfoModel) model;
        // A null list and an empty list both lead to the empty page.
        if (chatList.getChatList() != null &&!chatList.getChatList().isEmpty()) {
            ((ChatListStructure.ChatFView)mMvpView).showChatList(chatList.getChatList());
        }else {
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }

    }


}
