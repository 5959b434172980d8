/*
 * Shows the check-install list in a swipe-refresh fragment and reports the server's total count to
 * a host through an optional listener. The presenter delivers the list to showCheckInstallList and
 * the count to showTotalCount. The fragment listens on the default event bus from initData to
 * onDestroy and reruns the swipe request when the refresh key is posted.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_install;

import android.content.Intent;

import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_install.DaggerCheckInstallListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.check_install.CheckInstallListLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckInstallListFragment extends SwipeLoadMoreReqFragment<CheckInstallListStructure.CheckInstallListPresenter>
        implements CheckInstallListStructure.CheckInstallListFView {

    /**
     * Optional and set by the host through setOnTotalCountListener. While it is unset, counts are
     * dropped.
     */
    private OnTotalCountListener mOnTotalCountListener;

    public interface OnTotalCountListener{
        void onTotalCount(int count);
    }

    public void setOnTotalCountListener(OnTotalCountListener onTotalCountListener) {
        mOnTotalCountListener = onTotalCountListener;
    }

    public static CheckInstallListFragment getInstance(){
        return new CheckInstallListFragment();
    }

    @Override
    protected CheckInstallListStructure.CheckInstallListPresenter buildPresenter() {
        return DaggerCheckInstallListComponent
                .create().getCheckInstallListPresenter();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new SingleAdapter(getActivity(), null)
                .append(new CheckInstallListLayoutItem(getActivity()));
    }

    @Override
    public void showCheckInstallList(List<CheckInstallListItemSvrModel> list) {
        // A null list and an empty list both show the default empty page.
        if (list == null || list.size() <= 0) {
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            // The list goes to refreshLoadMore before it becomes the adapter's data source.
            refreshLoadMore(list);
            mAdapter.setDataSource(list);
        }
    }

    @Override
    public void showTotalCount(int totalCount) {
        if (mOnTotalCountListener != null){
            mOnTotalCountListener.onTotalCount(totalCount);
        }
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        if ("eventbus_key_refresh_check_install_status".equals(message)) {
            // Reruns the same request a pull-down refresh starts, so the list reloads with the
            // launch parameters, of which there are none here.
            mPersenter.swipeRequest();
        }

    }
    @Override
    protected boolean getCanLoadMore() {
        return false;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // The list request carries no page parameters.
        return null;
    }

}
