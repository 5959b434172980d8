/*
 * Lists the rectification records of one project in a swipe list with load-more turned off.
 * initData reads the customer model from the intent, and every onResume asks the presenter for
 * that project's records. The presenter hands the result to showRectificationRecordList, which
 * either shows the empty page or fills the adapter and adds the customer info header. The fragment
 * registers with the event bus in initView and unregisters in onDestroy.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record;

import android.content.Intent;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.rectification_record.RectificationRecordModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.rectification_record.RectificationRecordListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rectification_record.RectificationRecordListStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.rectification_record.RectificationRecordLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RectificationRecordListFragment extends SwipeLoadMoreReqFragment<RectificationRecordListStructure.RectificationRecordListPresenter>
    implements RectificationRecordListStructure.RectificationRecordListView{

    /**
     * Comes from a serializable extra. getAdapter and getList read its project id directly, so the
     * extra must be present before those run.
     */
    private CustomerInfoModel mConstrInfo;
    private CustomerInfoView mViewConstrInfo;

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mConstrInfo = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.constr.model");
    }
    
    @Override
    public void showRectificationRecordList(List<RectificationRecordModel> tmpList) {
        // A null or empty list shows the default empty page, and the adapter is not touched on
        // this path.
        if (CheckUtils.checkCollectionIsEmpty(tmpList)){
            showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }else {
            mAdapter.setDataSource(tmpList);
            addNormalHeader();
        }
    }

    /**
     * 客户信息头部
     */
    private void addNormalHeader() {
        // The header is created and added only once; later results just refresh its data, so
        // headers do not pile up.
        if (mViewConstrInfo == null){
            mViewConstrInfo = new CustomerInfoView(getContext());
            mAdapter.addHeaderView(mViewConstrInfo);
        }
        mViewConstrInfo.setData(mConstrInfo);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // Paired with the unregister in onDestroy, so the subscription lasts from view creation
        // until destruction.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected RectificationRecordListStructure.RectificationRecordListPresenter buildPresenter() {
        return new RectificationRecordListPresenterImpl();
    }

    @Override
    protected boolean getCanLoadMore() {
        // With paging off, each request loads the full list for the project.
        return false;
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter starts with no data and uses a single item layout that is given the project
        // id.
        return new SingleAdapter(getActivity(),null)
                .append(new RectificationRecordLayoutItem(getActivity(),mConstrInfo.getProjectId()));

    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // Returns null when no customer model was passed.
        ParameterMap tmpMap = null;
        if (mConstrInfo != null){
            tmpMap = new ParameterMap()
                    .put("intent.extra.project.id",mConstrInfo.getProjectId());
        }
        return tmpMap;
    }

    //整改记录状态刷新事件，此处不做处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        "eventbus_key_refresh_rectification_record_status".equals(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested on every resume, including the first display, so changes made on
        // other pages appear after returning.
        getList();
    }

    public void getList() {
        // The project id is the only argument the presenter receives.
        mPersenter.getRectificationRecordList(mConstrInfo.getProjectId());
    }
}
