/*
 * Shows one project's delay bill records below a customer info header. initData reads the customer
 * model, and getAdapter builds an adapter for a single item type using that model's project id.
 * The presenter sends results to showDelayBillRecordList, which shows either an empty page or the
 * data with the header. The fragment registers with EventBus in initView and unregisters in
 * onDestroy, and a matching string event reloads the list through getPhotoList.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill;

import android.content.Intent;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.delay_bill.DaggerDelayBillRecordListComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillRecordListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.delay_bill.DelayBillRecordLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DelayBillRecordListFragment
        extends SwipeLoadMoreReqFragment<DelayBillRecordListStructure.DelayBillRecordListPresenter>
        implements DelayBillRecordListStructure.DelayBillRecordListView {

    /**
     * Read in initData. getAdapter and getPhotoList call getProjectId on it directly, while
     * getLaunchPageParameter returns null when it is null.
     */
    private CustomerInfoModel mConstrInfo;

    /**
     * Created on the first non-empty result and reused afterwards, so the header is added to the
     * adapter only once.
     */
    private CustomerInfoView mViewConstrInfo;

    @Override
    protected DelayBillRecordListStructure.DelayBillRecordListPresenter buildPresenter() {
        return DaggerDelayBillRecordListComponent.create().getDelayBillRecordListPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mConstrInfo = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.constr.model");
    }

    @Override
    public void showDelayBillRecordList(List<DelayBillModel> delayBillList) {
        // A null or empty list shows the default empty page, and the header is not touched.
        if (CheckUtils.checkCollectionIsEmpty(delayBillList)) {
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            mAdapter.setDataSource(delayBillList);
            addNormalHeader();
        }
    }

    private void addNormalHeader() {
        if (mViewConstrInfo == null) {
            mViewConstrInfo = new CustomerInfoView(getContext());
            mAdapter.addHeaderView(mViewConstrInfo);
        }

        mViewConstrInfo.setData(mConstrInfo);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        EventBusUtils.register(this);
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter starts with a null data source, and each record row gets the project id.
        return new SingleAdapter(getActivity(), null).append(new DelayBillRecordLayoutItem(getActivity(), mConstrInfo.getProjectId()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        if (mConstrInfo != null) {
            // Passes the project id under the key "projectId".
            return new ParameterMap().put("projectId", mConstrInfo.getProjectId());
        }
        return null;
    }

    // Reloads the list when a delay bill's status has changed elsewhere
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String key) {
        // Only this key triggers a reload, and any other string posted on the bus is ignored.
        if ("eventbus_key_refresh_delay_bill_status".equals(key)) {
            getPhotoList();
        }
    }

    public void getPhotoList() {
        // The project id string is parsed to int here, so an id that is not numeric throws
        // NumberFormatException.
        mPersenter.getDelayBillRecordList(Integer.parseInt(mConstrInfo.getProjectId()));
    }

    @Override
    protected boolean getCanLoadMore() {
        // Returns false, so the list offers no load-more paging.
        return false;
    }

}
