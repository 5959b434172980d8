/*
 * Defines the chat list contract: the presenter, built on PageReqPresenter, fetches with
 * getChatList, and the view receives a list of RongGroupUserInfoModel through showChatList.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.main;

import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

public interface ChatListStructure {

    public interface ChatFView extends PageReqView{
        public void showChatList(List<RongGroupUserInfoModel> data);
    }
    public abstract class ChatListFragmentPresenter extends PageReqPresenter<ChatFView>{
        public abstract void getChatList();
    }

}
