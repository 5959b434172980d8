/*
 * Lists delay-bill applications on a swipe-refresh page with load-more turned off, using an
 * adapter that has a single item type. The presenter delivers the rows through
 * showDelayBillApplyList and the total through showTotalCount, which is forwarded to an optional
 * OnTotalCountListener set by the host. The fragment registers with the default EventBus in
 * initData and unregisters in onDestroy. While it is registered, a posted String equal to the
 * refresh key makes the presenter repeat its swipe request.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill;

import android.content.Intent;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.issue.DelayBillApplyListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue.DaggerDelayBillApplyListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.DelayBillApplyListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.issue.DelayBillApplyListLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DelayBillApplyListFragment extends SwipeLoadMoreReqFragment<DelayBillApplyListStructure.DelayBillApplyListPresenter>
                                         implements DelayBillApplyListStructure.DelayBillApplyListFView{

    /**
     * May stay null; showTotalCount checks it, so a host that never sets a listener simply drops
     * the count.
     */
    private OnTotalCountListener mOnTotalCountListener;

    public void setOnTotalCountListener(OnTotalCountListener mOnTotalCountListener) {
        this.mOnTotalCountListener = mOnTotalCountListener;
    }

    public static DelayBillApplyListFragment getInstance() {
        return new DelayBillApplyListFragment();
    }

    @Override
    protected DelayBillApplyListStructure.DelayBillApplyListPresenter buildPresenter() {
        return DaggerDelayBillApplyListComponent.create().getDelayBillApplyListPresenter();
    }

    @Override
    protected boolean getCanLoadMore() {
        // Returning false turns paging off, so each delivered list is treated as the complete
        // result.
        return false;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Pairs with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so initData must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Builds the adapter with no data and a single layout item type for every row.
        return new SingleAdapter(getActivity(),null).append(new DelayBillApplyListLayoutItem(getActivity()));
    }

    @Override
    public void showDelayBillApplyList(List<DelayBillApplyListItemSvrModel> applyListItemSvrModelList) {
        // A null list and an empty list are handled the same way: both show the default
        // empty-result page instead of touching the adapter.
        if (applyListItemSvrModelList != null && applyListItemSvrModelList.size() > 0) {
            // The refresh/load-more state is updated with the list before the adapter's data is
            // replaced.
            refreshLoadMore(applyListItemSvrModelList);
            mAdapter.setDataSource(applyListItemSvrModelList);

        } else {
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }
    }

    @Override
    public void showTotalCount(int totalCount) {
        // The count is delivered only to a listener that is already set; one attached later does
        // not receive earlier totals.
        if (mOnTotalCountListener != null) {
            mOnTotalCountListener.onTotalCount(totalCount);
        }
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // This page supplies no launch parameters.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String id) {
        if ("eventbus_key_refresh_delay_bill_status".equals(id)) {
            mPersenter.swipeRequest();
        }
    }

    /**
     * Implemented by the host to receive the total from showTotalCount, for example to show it in
     * a tab title.
     */
    public interface OnTotalCountListener {

        void onTotalCount(int totalCount);
    }
}
