/*
 * Defines the view and presenter pair for a paged issue rectification list, built on the swipe
 * load-more base types. The view shows a total count and a list of IssueRectificationItemSvrModel.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.issue;

import com.selsavex.blossom.construction.reconsitution.model.issue.IssueRectificationItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

public interface IssueRectificationListStructure {

    interface IssueRectificationListFView extends SwipeLoadMoreListReqMvpView {

        void showTotalCount(int totalCount);

        void showList(List<IssueRectificationItemSvrModel> modelList);
    }

    abstract class IssueRectificationListFragmentPresenter extends SwipeLoadMoreListReqPresenter<IssueRectificationListFView> {

        /**
         * Takes no arguments, so the page to fetch is not chosen by this call.
         */
        public abstract void getPageData();
    }
}
