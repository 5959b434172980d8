/*
 * Shows a paged list of complaints with pull-to-refresh and load-more, rendering each row with
 * ComplaintLayoutItem. The presenter delivers the first page to showComplaintList, which replaces
 * the adapter data, and later pages to loadMore, which appends them. The class also holds the
 * complaint status labels that the detail screen passes to its presenter. A ComplaintRefreshEvent
 * reloads the list from the start.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.complaint;

import android.os.Bundle;

import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ComplaintRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.complaint.DaggerComplaintComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.complaint.ComplaintLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplaintFragment extends SwipeLoadMoreReqFragment<ComplaintStructure.ComplaintPresenter>
        implements ComplaintStructure.View {

    /**
     * Status labels as Chinese strings. Of these, only RECTIFICATED and DISPOSING are used by
     * ComplaintDetailFragment.process.
     */
    public static final String CLOSED = "关闭";
    public static final String UN_DISPOSE = "未处理";
    public static final String WAITING_CHECK = "待审核";
    public static final String WAITING_DISPOSE = "待处理";
    public static final String CHECKED = "已验收";
    public static final String DISPOSING = "处理中";
    public static final String DISPOSED = "已处理";
    public static final String RECTIFICATED = "已整改";

    @Override
    public ParameterMap getLaunchPageParameter() {
        // This list sends no extra launch parameters.
        return null;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // A single-type adapter with no initial data, so every row uses the ComplaintLayoutItem
        // layout.
        return new SingleAdapter(getActivity(), null)
                .append(new ComplaintLayoutItem(getActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes for the fragment's whole life, so a refresh event posted while another screen
        // is on top still reloads this list.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showComplaintList(List<ComplaintModel.ComplaintProject> list) {
        // refreshLoadMore runs before the adapter changes. setDataSource then replaces every row
        // with the first page.
        refreshLoadMore(list);
        mAdapter.setDataSource(list);
    }

    @Override
    public void loadMore(List<ComplaintModel.ComplaintProject> list) {
        refreshLoadMore(list);
        // Later pages are appended after the rows already shown.
        mAdapter.addAll(list);
    }

    @Override
    protected boolean getCanLoadMore() {
        // Load-more is always enabled for this list.
        return true;
    }

    @Override
    protected ComplaintStructure.ComplaintPresenter buildPresenter() {
        return DaggerComplaintComponent.create().getPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ComplaintRefreshEvent event) {
        // Starts again from the first page, in the same way as a pull-to-refresh.
        mPersenter.swipeRequest();
    }




}
