/*
 * Drives the project detail list. It loads a customer's interactions page by page, refreshes from
 * the first page, and sends up-votes and comments as dialog requests. The id comes from the launch
 * parameters or from setId and stays in mId for swipe and load-more calls. List replies are
 * ProjectDetailResponse objects whose interaction list goes to the view's refreshData or
 * loadmoreData. Dialog replies carry one updated interaction for refreshSingleItem. A first load
 * with an empty list shows the empty page, and a sign-in flag of 1 opens the sign-in dialog.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.mvp;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.ProjectDetailResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SingleInteractionResponse;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class ProjectDetailPresenter extends ProjectDetailStructure.Presenter {

    /**
     * Customer id from launchPage or setId; swipe and load-more both read it.
     */
    private String mId;

    @Override
    public void swipeRequest() {
        // Page index 0 restarts from the first page, the same page the first load fetches.
        request4Swipe("swipeRequest", mRemoteManager.getProjectDetail(mId, 0));
    }

    @Override
    public void loadMoreRequest() {
        // mPageIndex belongs to the base presenter; this class passes it on and never changes it.
        request4LoadMore("loadMoreRequest", mRemoteManager.getProjectDetail(mId, mPageIndex));
    }

    public ProjectDetailPresenter setId(String id) {
        mId = id;
        return this;
    }

    @Override
    public void launchPage(ParameterMap data) {
        // Reads the id under the key id-customer; a value of another type makes the cast throw
        // ClassCastException.
        mId = (String) data.get("id-customer");

        loadPage(mId);
    }

    @Override
    public void loadPage(String id) {
        // Uses the id argument without storing it, so later swipes and load-more still use mId.
        request4Page("loadPage", mRemoteManager.getProjectDetail(id, 0));
    }

    @Override
    public void loadReqNext(String tag, JsonModel model) {
        super.loadReqNext(tag, model);

        if (!isViewAttached()) return;

        ProjectDetailResponse response = (ProjectDetailResponse) model;
        // Sends the new page to the view's load-more path, while swipe and first load use
        // refreshData.
        mMvpView.loadmoreData(response.getResult().getInteraction_list());
    }

    @Override
    public void swipeReqNext(String tag, JsonModel model) {
        super.swipeReqNext(tag, model);

        if (!isViewAttached()) return;

        ProjectDetailResponse response = (ProjectDetailResponse) model;
        mMvpView.refreshData(response.getResult().getInteraction_list());
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        super.pageReqNext(tag, model);

        if (!isViewAttached()) return;

        ProjectDetailResponse response = (ProjectDetailResponse) model;
        // CheckUtils decides whether the list is empty; an empty list shows the default empty tip
        // instead of list content.
        if (CheckUtils.checkCollectionIsEmpty(response.getResult().getInteraction_list())) {
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            mMvpView.refreshData(response.getResult().getInteraction_list());
        }
        // Checked after the list or the empty page is shown, so the dialog can appear in either
        // case; any value other than 1 shows nothing.
        if (response.getResult().getNeed_sign_in() == 1) {
            mMvpView.showSignInDialog();
        }
    }

    @Override
    public void upVote(String id) {
        request4Dialog("upVote", mRemoteManager.upVoteProjectDetail(id));

    }

    @Override
    public void criticism(String content, String criticismType, String replyId, String createUserId) {
        request4Dialog("criticism", mRemoteManager.criticismProjectDetail(content, criticismType, replyId, createUserId));
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        super.dialogReqNext(tag, model);

        // Dialog replies are read as SingleInteractionResponse, not ProjectDetailResponse, so only
        // the one changed item is redrawn.
        SingleInteractionResponse response = (SingleInteractionResponse) model;

        mMvpView.refreshSingleItem(response.getResult());
    }
}
