/*
 * Defines the view and presenter pair for a paged list of delay bill applications, built on the
 * swipe load-more base types. The view shows a total count and a list of
 * DelayBillApplyListItemSvrModel.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.issue;

import com.selsavex.blossom.construction.reconsitution.model.issue.DelayBillApplyListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

public interface DelayBillApplyListStructure {

    interface DelayBillApplyListFView extends SwipeLoadMoreListReqMvpView {

        void showTotalCount(int totalCount);

        void showDelayBillApplyList(List<DelayBillApplyListItemSvrModel> modelList);
    }

    abstract class DelayBillApplyListPresenter extends SwipeLoadMoreListReqPresenter<DelayBillApplyListFView> {

        /**
         * Takes no page argument. Any paging beyond the first request is not driven through this
         * method.
         */
        public abstract void requestFirst();
    }
}
