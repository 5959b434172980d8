/*
 * Shows a paged list of system messages, using the swipe-refresh and load-more support of
 * SwipeLoadMoreReqFragment. The first page arrives through showSystemMsg, which either replaces
 * the adapter data or shows an empty-state tip. Later pages arrive through loadMoreSystem and are
 * appended. Both pass the page to refreshLoadMore first. Tapping a message that carries a customer
 * id opens the project manager filtered to that one project.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center;

import android.text.TextUtils;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.SystemMsgModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center.DaggerSystemMsgComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.SystemMsgStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.msg_center.SystemMsgLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends SwipeLoadMoreReqFragment<SystemMsgStructure.SystemMsgPresenter> implements
        SystemMsgStructure.SystemMsgFView {

    @Override
    protected BaseAdapter getAdapter() {
        // Single-item-type adapter that starts with no data; each row is drawn by
        // SystemMsgLayoutItem.
        SingleAdapter adapter =  new SingleAdapter(getActivity(), null)
                .append(new SystemMsgLayoutItem());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is fetched by position at tap time, so it matches the data after any
                // refresh or appended page.
                SystemMsgModel msgModel = (SystemMsgModel) mAdapter.getItem(position);
                // Messages without a customer id do nothing when tapped.
                if(!TextUtils.isEmpty(msgModel.getCustomerId())) {
                    // The filter takes a list, so the single id is wrapped: a message with
                    // customer id "42" gives a filter of ["42"] with a fixed show name.
                    ArrayList<String> projectIds = new ArrayList<>();
                    projectIds.add(msgModel.getCustomerId());
                    ProjectFilterModel projectFilterModel = new ProjectFilterModel();
                    projectFilterModel.setProjectIds(projectIds);
                    projectFilterModel.setShowName("系统消息提醒");
                    NaviUtils.naviToProjectManager(getActivity(), projectFilterModel);
                }
            }
        });
        return adapter;
    }

    @Override
    protected SystemMsgStructure.SystemMsgPresenter buildPresenter() {
        return DaggerSystemMsgComponent.create().getSystemMsgPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Top padding of 15 dp, converted to pixels for the screen density, keeps the first item
        // away from the top edge.
        mRecyclerView.setPadding(0, DensityUtils.dip2px(15.0F), 0, 0);
    }

    @Override
    protected boolean getCanLoadMore() {
        // Turns on load-more paging in the base fragment.
        return true;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    @Override
    public void showSystemMsg(List<SystemMsgModel> modelList) {
        // refreshLoadMore sees every page before it is shown, including an empty one.
        refreshLoadMore(modelList);
        // An empty first page shows the empty system-message tip and leaves the adapter's existing
        // data unchanged.
        if(!CheckUtils.checkCollectionIsEmpty(modelList)) {
            mAdapter.setDataSource(modelList);
        } else {
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_SYSTEM_MSG));
        }
    }

    @Override
    public void loadMoreSystem(List<SystemMsgModel> modelList) {
        refreshLoadMore(modelList);
        // Appends without an empty check; an empty page adds nothing to the list.
        mAdapter.addAll(modelList);
    }
}
