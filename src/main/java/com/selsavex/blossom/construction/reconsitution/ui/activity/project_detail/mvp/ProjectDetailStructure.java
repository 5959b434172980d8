/*
 * Pairs the view contract and the presenter contract for the project detail list. The presenter
 * fetches pages and sends actions. The view shows whole lists, appended pages, single updated
 * items and a sign-in prompt.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.mvp;

import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model.InteractionModel;

import java.util.List;

public interface ProjectDetailStructure {

    interface View extends SwipeLoadMoreListReqMvpView {
        void loadmoreData(List<InteractionModel> datas);

        void refreshData(List<InteractionModel> datas);

        /**
         * Used after an up-vote or a comment to redraw only the affected interaction.
         */
        void refreshSingleItem(InteractionModel interactionModel);

        /**
         * Called when a first-page reply sets need_sign_in to 1.
         */
        void showSignInDialog();
    }

    abstract class Presenter extends SwipeLoadMoreListReqPresenter<View> {

        public abstract void loadPage(String projectId);

        public abstract void upVote(String interactionId);

        public abstract void criticism(String content, String criticismType, String replyId, String createUserId);
    }

}
