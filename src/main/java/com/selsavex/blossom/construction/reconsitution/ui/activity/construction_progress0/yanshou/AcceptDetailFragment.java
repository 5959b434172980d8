/*
 * Shows one acceptance record as a list of check items, under a header that shows the current
 * project's customer name and address. The ids from the launch Intent go into the presenter, which
 * fetches the record; showPage then gives the adapter one of three check lists, chosen by the type
 * code. Row actions either open a re-acceptance screen or navigate to invoice upload. A
 * ProgressRefreshEvent on the event bus reloads the page.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou;

import android.content.Intent;
import android.view.View;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.EventBusReceiver;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view.AcceptCheckLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.model.AcceptItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.model.CheckItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.blossom.modle.imple.ProjectBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcceptDetailFragment extends SwipeLoadMoreReqFragment<AcceptDetailStructure.Presenter> implements AcceptDetailStructure.View, AcceptCheckLayoutItem.ActionListener{

    /**
     * Filled by initData from the launch Intent; each is null when its extra is absent.
     */
    String cusId, stageId, nodeId, processId,stageNmae;

    private SingleAdapter adapter;
    private ViewHolder mHeadView;
    /**
     * Type code from the Intent, 0 if absent: 1 shows the document check list, 2 the process check
     * list, and any other value the full check list.
     */
    private int mType;
    EventBusReceiver<ProgressRefreshEvent> receiver;


    public static AcceptDetailFragment getInstance(){
        return new AcceptDetailFragment();
    }


    @Override
    protected AcceptDetailStructure.Presenter buildPresenter() {
        // Copies the ids read in initData into the presenter, so those fields must already be set
        // when the presenter is built. nodeId and stageNmae stay in the fragment for the row
        // actions.
        AcceptDetailStructure.AcceptDetailPresenter presenter = new AcceptDetailStructure.AcceptDetailPresenter();
        presenter.setCusId(cusId);
        presenter.setStageId(stageId);
        presenter.setProcessId(processId);
        return presenter;
    }

    @Override
    protected void initData(Intent intent) {
        cusId = intent.getStringExtra("id-customer");
        stageId = intent.getStringExtra("id-stage");
        nodeId = intent.getStringExtra("id-node");
        processId = intent.getStringExtra("id-process");
        stageNmae = intent.getStringExtra("name-stage");
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initView(View parentView) {
        // Must exist before getAdapter runs, because getAdapter adds this holder's view as the
        // list header.
        mHeadView = new ViewHolder(getActivity(), R.layout.headview_accept_detail, 0);
        super.initView(parentView);
        registerEventBus();
        // Without a current project, the warning view in the header is left unset.
        ProjectBean mProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        if (mProjectBean != null) {
            ((WarningLinearLayoutView)mHeadView.getView(R.id.warningView)).setWarningInfo(mProjectBean.getCustomer_name(),mProjectBean.getAddress());
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The row item gets mType and this fragment as its listener, so button taps reach
        // acceptAgainAction.
        AcceptCheckLayoutItem acceptCheckLayoutItem = new AcceptCheckLayoutItem(getActivity(), mType).setActionListener(this);
        adapter = new SingleAdapter(getActivity(), null).append(acceptCheckLayoutItem);
        adapter.addHeaderView(mHeadView.getView());
        return adapter;
    }

    @Override
    public void showPage(AcceptItem pageInfo) {
        // Example: with mType 2 the adapter shows pageInfo's process check list, and the other
        // lists in the same response are not shown.
        switch (mType){
            case 1:
                adapter.setDataSource(pageInfo.getDocument_check_list());
                break;
            case 2:
                adapter.setDataSource(pageInfo.getProcess_check_list());
                break;
            default:
                adapter.setDataSource(pageInfo.getCheck_list());
                break;
        }
    }

    @Override
    public void acceptAgainAction(int actionType, CheckItem checkItem) {

        // actionType 1 opens AcceptAgainActivity with the four ids; any other value goes to
        // invoice upload with the stage name.
        if (actionType==1) {
            AcceptAgainActivity.open(getActivity(),cusId,stageId,nodeId,processId);

        } else {
            NaviUtils.naviToUplaodInvoice(getActivity(),cusId,stageId,stageNmae);
        }


    }

    @Override
    protected boolean getCanLoadMore() {
        // The record arrives in one response, so paging is off; the presenter's loadMoreRequest is
        // empty to match.
        return false;
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }


    private void registerEventBus(){
        // Keeps the registered receiver so onDestroy can unregister the same instance.
        receiver = new RefreshReceiver().register();
    }

    /**
     * Named and public, not anonymous: EventBus calls onReceiverEvent by reflection, which the JVM
     * refuses on a method of a non-public class.
     */
    public class RefreshReceiver extends EventBusReceiver<ProgressRefreshEvent> {
        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReceiverEvent(ProgressRefreshEvent event){
            // Runs on the main thread, for example after AddRectifiPresenter posts a
            // ProgressRefreshEvent on a successful submit. launchPage ignores its argument and
            // refetches with the stored ids.
            mPersenter.launchPage(null);
        }
    }


    private void unregisterEventBus(){
        receiver.unregister();
    }

}
