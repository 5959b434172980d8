/*
 * Drives the screen for a single interaction. It fetches that interaction by id for the first load
 * and for swipe refresh, and sends up-votes and comments as dialog requests. The id comes from the
 * launch parameters or from setId and stays in mId for later refreshes. Swipe replies, dialog
 * replies and non-empty first-load replies are read as a SingleInteractionResponse and passed to
 * the view's refreshSingleItem. A first load with no result shows the empty page instead.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.mvp;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.SingleInteractionResponse;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class InteractionDetailPresenter extends InteractionDetailStructure.Presenter {

    /**
     * Set by launchPage or setId; swipeRequest reads it, so one of them must run before a swipe.
     */
    private String mId;

    @Override
    public void swipeRequest() {
        request4Swipe("swipeRequest", mRemoteManager.getSingleInteraction(mId));
    }

    /**
     * Left empty because this screen shows one interaction and requests no further pages.
     */
    @Override
    public void loadMoreRequest() {
        // Do Nothing
    }

    /**
     * Returns this so the call can be chained.
     */
    public InteractionDetailPresenter setId(String id) {
        this.mId = id;
        return this;
    }

    @Override
    public void launchPage(ParameterMap data) {
        // Reads the id under the key id-interaction; a value of another type makes the cast throw
        // ClassCastException.
        mId = (String) data.get("id-interaction");

        loadPage(mId);
    }

    @Override
    public void loadPage(String id) {
        // Uses the id passed in and does not store it, so a later swipe still uses mId.
        request4Page("loadPage", mRemoteManager.getSingleInteraction(id));
    }

    @Override
    public void loadReqNext(String tag, JsonModel model) {
        super.loadReqNext(tag, model);
    }

    @Override
    public void swipeReqNext(String tag, JsonModel model) {
        super.swipeReqNext(tag, model);

        // The reply may arrive after the view has detached; in that case it is dropped and the
        // view is not touched.
        if (!isViewAttached()) return;

        SingleInteractionResponse singleResponse = (SingleInteractionResponse) model;
        mMvpView.refreshSingleItem(singleResponse.getResult());
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        super.pageReqNext(tag, model);

        if (!isViewAttached()) return;

        SingleInteractionResponse singleResponse = (SingleInteractionResponse) model;
        // A null result shows the default empty tip instead of an item.
        if (singleResponse.getResult() == null) {
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            mMvpView.refreshSingleItem(singleResponse.getResult());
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

        // Up-vote and comment replies take this same path: each is read as one updated interaction
        // and redrawn in place.
        SingleInteractionResponse response = (SingleInteractionResponse) model;

        mMvpView.refreshSingleItem(response.getResult());
    }
}
