/*
 * Pairs a member list view with an abstract presenter bound to that view type through
 * PageReqPresenter.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.chat;

import com.selsavex.blossom.construction.reconsitution.model.chat.MemberModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 成员列表
 */
public interface MemberListStructure {

    interface MemberFView extends PageReqView {

        void showMemberList(List<MemberModel> list);

    }

    abstract class MemberListFragmentPresenter extends PageReqPresenter<MemberFView> {
        /**
         * Requests the member list for one customer, whose id is passed as a string.
         */
        public abstract void getMemberList(String customerId);
    }
}
