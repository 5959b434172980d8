/*
 * Pages through the photo audit list with swipe refresh and load-more. The first page replaces the
 * adapter's data and each later page is appended; both paths call refreshLoadMore with the page so
 * the base class can update its load-more state. The fragment registers with the default EventBus
 * in initData and unregisters in onDestroy. While registered, a "eventbus_key_refresh_audit"
 * string event re-runs the swipe request on the main thread.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.issue;

import android.content.Intent;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.issue.PhotoAuditListItemSvrModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue.DaggerPhotoAuditListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.PhotoAuditListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.issue.PhotoAuditLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: fragment to show the audit list of photo.
 */

public class PhotoAuditListFragment extends SwipeLoadMoreReqFragment<PhotoAuditListStructure.PhotoAuditListPresenter>
        implements PhotoAuditListStructure.PhotoAuditListFView{
    /**
     * Receives the total count from the presenter; optional.
     */
    private OnTotalCountListener mOnTotalCountListener;
    public void setOnTotalCountListener(OnTotalCountListener onTotalCountListener) {
        mOnTotalCountListener = onTotalCountListener;
    }
    @Override
    protected PhotoAuditListStructure.PhotoAuditListPresenter buildPresenter() {
        return DaggerPhotoAuditListComponent.create().getPhotoAuditListPresenter();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new
                SingleAdapter(getActivity(), null)
                .append(new PhotoAuditLayoutItem(getActivity()));
    }

    /**
     * No-argument factory; getLaunchPageParameter returns null, so nothing needs to be passed in.
     */
    public static PhotoAuditListFragment getInstance() {
        return new PhotoAuditListFragment();
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    @Override
    public void showPhotoAuditList(List<PhotoAuditListItemSvrModel> photoAuditListItemSvrModels) {
        // refreshLoadMore runs before the data is set so the base class updates its load-more
        // state from this page first.
        refreshLoadMore(photoAuditListItemSvrModels);
        mAdapter.setDataSource(photoAuditListItemSvrModels);
    }

    @Override
    public void loadMorePhotoAuditList(List<PhotoAuditListItemSvrModel> photoAuditListItemSvrModels) {
        refreshLoadMore(photoAuditListItemSvrModels);
        // Appends rather than replaces, so earlier pages stay in the list.
        mAdapter.addAll(photoAuditListItemSvrModels);
    }

    @Override
    protected boolean getCanLoadMore() {
        // Unlike the other issue lists, paging is on here, so loadMorePhotoAuditList is reached.
        return true;
    }

    @Override
    public void showTotalCount(int totalCount) {
        // Skipped when no host listener is set.
        if (mOnTotalCountListener != null)
            mOnTotalCountListener.onTotalCount(totalCount);
    }

    public interface OnTotalCountListener {
        void onTotalCount(int totalCount);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Registration here is paired with the unregister in onDestroy; an event posted after that
        // is no longer received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so the fragment is not kept by the bus past
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so calling the presenter's swipe request from here runs on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String action){
        // Any other string posted on the bus is ignored.
        if ("eventbus_key_refresh_audit".equals(action)){
            mPersenter.swipeRequest();
        }
    }
}
