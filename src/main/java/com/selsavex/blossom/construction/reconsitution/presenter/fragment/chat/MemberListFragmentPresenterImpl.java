/*
 * Loads a group's member list as a page request, taking the group id from the launch parameters,
 * and shows the members or an empty page.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.chat;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.chat.MemberModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.chat.MemberListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class MemberListFragmentPresenterImpl extends MemberListStructure.MemberListFragmentPresenter {

    @Override
    public void getMemberList(String groupId) {
        request4Page("getMemberList",mRemoteManager.getMemberModel(groupId));
    }

    @Override
    public void launchPage(ParameterMap map) {
        // The value is cast to String, so a non-String value throws; a missing key passes null on
        // to the request.
        String groupId = (String) map.get("groupId");
        getMemberList(groupId);
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        MemberModel memberModel = (MemberModel) model;
        // A null list and an empty list both lead to the same empty page.
        if (memberModel.getMemberList() == null || memberModel.getMemberList().isEmpty()) {
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            mMvpView.showMemberList(memberModel.getMemberList());
        }

    }
}
