/*
 * Pairs the view contract and the presenter contract for the single-interaction screen, both built
 * on the shared swipe and load-more list base types.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.mvp;

import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.InteractionModel;

public interface InteractionDetailStructure {

    interface View extends SwipeLoadMoreListReqMvpView {

        /**
         * Receives the interaction from a fetch, an up-vote or a comment reply.
         */
        void refreshSingleItem(InteractionModel interactionModel);

    }

    abstract class Presenter extends SwipeLoadMoreListReqPresenter<View> {

        public abstract void loadPage(String projectId);

        public abstract void upVote(String interactionId);

        public abstract void criticism(String content, String criticismType, String replyId, String createUserId);
    }

}
