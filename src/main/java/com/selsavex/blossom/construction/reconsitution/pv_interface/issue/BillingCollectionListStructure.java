/*
 * Defines the view and presenter pair for a paged billing collection list. Refresh and load-more
 * handling come from the swipe list base types. The view shows a total count and a list of
 * BillingCollectionListItemSvrModel.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.issue;

import com.selsavex.blossom.construction.reconsitution.model.issue.BillingCollectionListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

public interface BillingCollectionListStructure {

    interface BillingCollectionListFView extends SwipeLoadMoreListReqMvpView {

        void showTotalCount(int totalCount);

        void showList(List<BillingCollectionListItemSvrModel> modelList);
    }

    abstract class BillingCollectionListFragmentPresenter extends SwipeLoadMoreListReqPresenter<BillingCollectionListFView> {

        /**
         * Takes no arguments, so the page to fetch is not chosen by this call.
         */
        public abstract void getPageData();
    }
}
