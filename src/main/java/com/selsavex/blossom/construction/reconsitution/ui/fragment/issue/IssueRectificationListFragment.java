/*
 * Lists issue rectification items in a swipe-refresh page without paging. The presenter comes from
 * a Dagger component and hands back rows through showList, which replaces the adapter's data, and
 * a total count through showTotalCount. That count is passed on only if a host has registered a
 * listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.issue;

import com.selsavex.blossom.construction.reconsitution.model.issue.IssueRectificationItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue.DaggerIssueRectificationListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.IssueRectificationListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.issue.IssueRectificationListLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public class IssueRectificationListFragment extends SwipeLoadMoreReqFragment<IssueRectificationListStructure.IssueRectificationListFragmentPresenter> implements IssueRectificationListStructure.IssueRectificationListFView {

    /**
     * Callback for the total count; stays null unless setOnTotalCountListener is called.
     */
    private OnTotalCountListener mOnTotalCountListener;

    public void setOnTotalCountListener(OnTotalCountListener onTotalCountListener) {
        mOnTotalCountListener = onTotalCountListener;
    }
    public IssueRectificationListFragment() {
    }

    /**
     * Plain factory; the page needs no arguments because the request carries none.
     */
    public static IssueRectificationListFragment getInstance() {
        return new IssueRectificationListFragment();
    }

    @Override
    protected IssueRectificationListStructure.IssueRectificationListFragmentPresenter buildPresenter() {
        return DaggerIssueRectificationListComponent.create().getIssueRectificationListFragmentPresenter();
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Built with a null data source; rows arrive later through showList and are drawn by a
        // single layout item.
        return new
                SingleAdapter(getActivity(), null)
                .append(new IssueRectificationListLayoutItem(getActivity()));
    }


    @Override
    public void showList(List<IssueRectificationItemSvrModel> infoList) {
        // Each result overwrites the earlier rows, since this page never loads more.
        mAdapter.setDataSource(infoList);
    }

    @Override
    public void showTotalCount(int totalCount) {
        // Without a listener the count is ignored rather than shown.
        if (mOnTotalCountListener !=null){
            mOnTotalCountListener.onTotalCount(totalCount);
        }
    }

    @Override
    protected boolean getCanLoadMore() {
        // False keeps load-more off, so the list shows only the first result set.
        return false;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // No fragment-side parameters; null is handed to the request base class.
        return null;
    }
    /**
     * Host-side hook for the total number of rectification items.
     */
    public interface OnTotalCountListener {
         void onTotalCount(int totalCount);
    }
}
