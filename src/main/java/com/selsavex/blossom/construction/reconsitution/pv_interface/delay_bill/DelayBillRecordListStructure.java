/*
 * Defines the view and presenter pair for a paged delay bill record list. Refresh and load-more
 * handling come from SwipeLoadMoreListReqMvpView and SwipeLoadMoreListReqPresenter. The view
 * receives each fetched page as a list of DelayBillModel.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill;

import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;

import java.util.List;

public interface DelayBillRecordListStructure {

    interface DelayBillRecordListView extends SwipeLoadMoreListReqMvpView{

        void showDelayBillRecordList(List<DelayBillModel> data);
    }

    abstract class DelayBillRecordListPresenter extends SwipeLoadMoreListReqPresenter<DelayBillRecordListView>{

        /**
         * The caller passes the page index explicitly, so tracking which page comes next stays
         * outside this method.
         */
        public abstract void getDelayBillRecordList(int pageIndex);
    }
}
