/*
 * Shows a customer's complaints for one stage and lets the user comment on or reply to them. Ids
 * read from the Intent go into a ComplainPresenter, whose responses fill a one-item-type adapter
 * through refreshData. Item actions and reply taps open a bottom input dialog, and its submit goes
 * to the presenter's criticism call. A ProgressRefreshEvent on the event bus reloads the list; the
 * receiver is registered in initView and unregistered in onDestroy, so those two stay paired.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu;

import android.content.Intent;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.EventBusReceiver;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.OperaListener;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.model.ComplainReplyItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.model.ComplaintItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view.ComplainLayoutItem;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.SingleAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplainListFragment extends SwipeLoadMoreReqFragment<ComplainStructure.Presenter> implements ComplainStructure.View, BaseAdapter.OnItemClickListener, OperaListener {

    private CustomerInfoModel cusInfoModel;
    private String customerId;
    private String stageId;

    public static ComplainListFragment getInstance() {
        ComplainListFragment instance = new ComplainListFragment();
        return instance;
    }

    private SingleAdapter adapter;

    @Override
    protected void initData(Intent intent) {
        // A missing extra leaves its field null; cusInfoModel is only passed on to the detail
        // screen.
        customerId = intent.getStringExtra("id-customer");
        stageId = intent.getStringExtra("id-stage");
        cusInfoModel = (CustomerInfoModel) intent.getSerializableExtra("model-customer");
    }

    @Override
    protected ComplainStructure.Presenter buildPresenter() {
        // The ids are handed to the presenter here, and every later request it builds uses these
        // values.
        return new ComplainStructure.ComplainPresenter().setCusId(customerId).setStageId(stageId);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        registerEventBus();
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The item view reports its onActionEvent and onReplyEvent callbacks back to this fragment
        // through OperaListener.
        ComplainLayoutItem item = new ComplainLayoutItem(getActivity()).setOperaListener(this);
        adapter = new SingleAdapter(getActivity(), null).append(item);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onActionEvent(int actionId, Object data) {
        // Only action 2 opens the comment dialog, and any other action id is ignored; data must be
        // the row's ComplaintItem or the cast fails.
        if (actionId == 2) {
            final String complainId = ((ComplaintItem) data).getComplaint_id();
            final BottomInputDialogFragment pinglunDialog = BottomInputDialogFragment.getInstance();
            pinglunDialog.setHintText("输入评论···");
            pinglunDialog.setAddPic(true);
            pinglunDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
                @Override
                public void onClickSubmit(String content, List<String> picList) {
                    // The dialog closes before the request is sent; the list is redrawn only when
                    // the presenter gets the criticism response.
                    pinglunDialog.dismiss();
                    mPersenter.criticism(complainId, content, picList);
                }
            });
            showJiaDialog(pinglunDialog);
        }
    }

    @Override
    public void onReplyEvent(int parentPosition, Object data) {
        // The complaint comes from the parent row at parentPosition, while data is the reply being
        // answered, so the new comment attaches to the complaint, not to the reply.
        final String complainId = ((ComplaintItem) mAdapter.getItem(parentPosition)).getComplaint_id();
        final String userName = ((ComplainReplyItem) data).getUser_name();
        final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();
        replyDialog.setHintText("回复" + userName + "···");
        replyDialog.setAddPic(true);
        replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String content, List<String> picList) {
                replyDialog.dismiss();
                // A reply is sent as an ordinary comment with the replied user's name prefixed,
                // e.g. answering user A with ok sends 回复 A：ok.
                mPersenter.criticism(complainId, "回复 " + userName + "：" + content, picList);
            }
        });
        showJiaDialog(replyDialog);
    }

    @Override
    public void onItemClick(View view, int position) {
        ComplaintItem complainId = (ComplaintItem) mAdapter.getItem(position);
        // Integer.valueOf throws NumberFormatException if the complaint id is not a decimal
        // integer string.
        NaviUtils.navToCompalintDetail(getActivity(), Integer.valueOf(complainId.getComplaint_id()), cusInfoModel, complainId.getComplaint_no());
    }

    @Override
    protected boolean getCanLoadMore() {
        // Paging is off: both launchPage and swipeRequest in the presenter ask for page 1.
        return false;
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    @Override
    public void refreshData(List<ComplaintItem> complaintItems) {
        adapter.setDataSource(complaintItems);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerEventBus in initView; left registered, the inner receiver would keep
        // this fragment reachable and keep reloading after it is destroyed.
        unregisterEventBus();
        super.onDestroy();
    }

    EventBusReceiver<ProgressRefreshEvent> receiver;

    private void registerEventBus() {
        receiver = new RefreshReceiver().register();
    }

    /**
     * Named and public, not anonymous: EventBus calls onReceiverEvent by reflection, which the JVM
     * refuses on a method of a non-public class.
     */
    public class RefreshReceiver extends EventBusReceiver<ProgressRefreshEvent> {
        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReceiverEvent(ProgressRefreshEvent event) {
            // Any ProgressRefreshEvent reloads the list from page 1 on the main thread, the same
            // request as the first load.
            mPersenter.launchPage(null);
        }
    }

    private void unregisterEventBus() {
        receiver.unregister();
    }
}
