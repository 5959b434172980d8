/*
 * Lists billing collection items in a swipe-refresh page with load-more turned off. Each result
 * replaces the adapter's data, and the server's total count goes to an optional listener, usually
 * the hosting screen, which shows it elsewhere.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.issue;

import com.selsavex.blossom.construction.reconsitution.model.issue.BillingCollectionListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue.DaggerBillingCollectionListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.BillingCollectionListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.issue.BillingCollectionListLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public class BillingCollectionListFragment extends SwipeLoadMoreReqFragment<BillingCollectionListStructure.BillingCollectionListFragmentPresenter> implements BillingCollectionListStructure.BillingCollectionListFView {
    /**
     * Optional; null until the host registers one, and total counts are then dropped.
     */
    private OnTotalCountListener mOnTotalCountListener;

    public void setOnTotalCountListener(OnTotalCountListener onTotalCountListener) {
        mOnTotalCountListener = onTotalCountListener;
    }
    public BillingCollectionListFragment() {
    }

    /**
     * Factory with no arguments, since the page sends no launch parameters.
     */
    public static BillingCollectionListFragment getInstance() {
        return new BillingCollectionListFragment();
    }

    @Override
    protected BillingCollectionListStructure.BillingCollectionListFragmentPresenter buildPresenter() {
        return DaggerBillingCollectionListComponent.create().getBillingCollectionListFragmentPresenter();
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter starts with no data and one layout item that renders every row.
        return new
                SingleAdapter(getActivity(), null)
                .append(new BillingCollectionListLayoutItem(getActivity()));
    }


    @Override
    public void showList(List<BillingCollectionListItemSvrModel> infoList) {
        // Replaces the whole data set; with paging off, nothing is ever appended.
        mAdapter.setDataSource(infoList);
    }

    @Override
    public void showTotalCount(int totalCount) {
        // Checked because the host may never set a listener.
        if (mOnTotalCountListener !=null){
            mOnTotalCountListener.onTotalCount(totalCount);
        }
    }

    @Override
    protected boolean getCanLoadMore() {
        // Turns off load-more, so only swipe refresh triggers a request.
        return false;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // Returns null: this list's request takes no parameters from the fragment.
        return null;
    }
    /**
     * Lets the host receive the server's total count, for example to show it in a tab title.
     */
    public interface OnTotalCountListener {
        void onTotalCount(int totalCount);
    }
}
