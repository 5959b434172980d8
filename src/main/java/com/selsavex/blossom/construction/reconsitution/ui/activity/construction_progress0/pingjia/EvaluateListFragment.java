/*
 * Lists the evaluations for one customer and stage, and lets the user comment on them, reply
 * inside them, or open their details. The ids come from the intent into EvaluatePresenter, whose
 * results arrive through refreshData into a two-row-type adapter. Row views report a comment
 * action through onActionEvent and a reply through onReplyEvent. Both choose their target the same
 * way, by whether the item has general evaluate text, and then call criticism. An event-bus
 * receiver registered in initView and removed in onDestroy reloads the list whenever a
 * ProgressRefreshEvent arrives, for example after a comment is posted on the detail screen.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.model.eventbus.EventBusReceiver;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.OperaListener;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateReplyItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view.EvaluateLayoutItem1;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view.EvaluateLayoutItem2;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.BaseAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.MultiAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价列表 界面
 */

public class EvaluateListFragment
        extends SwipeLoadMoreReqFragment<EvaluateStructure.Presenter>
        implements EvaluateStructure.View, BaseAdapter.OnItemClickListener, OperaListener {

    private String cusId;
    private String stageId;

    /**
     * The same object that getAdapter returns, kept with its own type so refreshData can set data
     * on it.
     */
    private MultiAdapter adapter;

    /**
     * Set by registerEventBus in initView and unregistered in onDestroy.
     */
    EventBusReceiver<ProgressRefreshEvent> receiver;

    public static EvaluateListFragment getInstance() {
        return new EvaluateListFragment();
    }

    @Override
    protected void initData(Intent intent) {
        cusId = intent.getStringExtra("id-customer");
        stageId = intent.getStringExtra("id-stage");
    }

    @Override
    protected boolean getCanLoadMore() {
        return false;
    }

    @Override
    protected EvaluateStructure.Presenter buildPresenter() {
        // The ids are read in initData, which must run before this.
        return new EvaluateStructure.EvaluatePresenter().setCusId(cusId).setStageId(stageId);
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        registerEventBus();
    }

    @Override
    protected BaseAdapter getAdapter() {
        // Both row layouts get this fragment as their listener, which is how comment and reply
        // taps reach onActionEvent and onReplyEvent.
        EvaluateLayoutItem1 itemView1 = new EvaluateLayoutItem1(getActivity()).setOperaListener(this);
        EvaluateLayoutItem2 itemView2 = new EvaluateLayoutItem2(getActivity()).setOperaListener(this);
        adapter = new MultiAdapter(getActivity(),null)
                .append(itemView1)
                .append(itemView2);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onActionEvent(int actionTag, final Object data) {
        // Only action tag 2 opens the comment dialog; other tags are ignored.
        if (actionTag == 2) {
            final EvaluateItem evaluateItem = (EvaluateItem) data;

            String type;

            // Non-empty general evaluate text marks an overall evaluation, sent with type 总体评价 and
            // evaluate_id. Otherwise it is a role evaluation, sent with 角色评价 and role_evaluate_id.
            if (!TextUtils.isEmpty(evaluateItem.getGeneral_evaluate())) {
                type = "总体评价";
            } else {
                type = "角色评价";
            }

            //  回复的是谁
            String replyId;
            if (!TextUtils.isEmpty(evaluateItem.getGeneral_evaluate())) {
                replyId = evaluateItem.getEvaluate_id();
            } else {
                replyId = evaluateItem.getRole_evaluate_id();
            }

            //  准备值
            final String id = replyId;
            final String evaluateType = type;

            final BottomInputDialogFragment pinglunDialog = BottomInputDialogFragment.getInstance();

            pinglunDialog.setHintText("输入评论···");
            pinglunDialog.setAddPic(true);

            pinglunDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {

                @Override
                public void onClickSubmit(String inputContent, List<String> files) {
                    pinglunDialog.dismiss();
                    // Any files are uploaded before the comment is sent, as the presenter chains
                    // the two requests.
                    mPersenter.criticism(id, evaluateType, inputContent, files);
                }
            });

            showJiaDialog(pinglunDialog);

        }
    }

    @Override
    public void onReplyEvent(int position, final Object data) {
        //   评论
        EvaluateItem evaluateItem = (EvaluateItem) mAdapter.getItem(position);

        String type;

        if (!TextUtils.isEmpty(evaluateItem.getGeneral_evaluate())) {
            type = "总体评价";
        } else {
            type = "角色评价";
        }

        //  回复的是谁
        String replyId;
        if (!TextUtils.isEmpty(evaluateItem.getGeneral_evaluate())) {
            replyId = evaluateItem.getEvaluate_id();
        } else {
            replyId = evaluateItem.getRole_evaluate_id();
        }

        //  准备值
        final String id = replyId;
        final String evaluateType = type;
        // The cast assumes the row views pass an EvaluateReplyItem as data.
        String userName = ((EvaluateReplyItem)data).getUser_name();

        final BottomInputDialogFragment replyDialog = BottomInputDialogFragment.getInstance();

        replyDialog.setHintText("回复" + userName + "···");
        replyDialog.setAddPic(true);

        final String tmpUserName = userName;

        replyDialog.setOnClickSubmitListener(new BottomInputView.OnClickSubmitListener() {

            @Override
            public void onClickSubmit(String inputContent, List<String> files) {
                replyDialog.dismiss();
                // A reply is a comment on the same evaluation with a prefix, so "ok" to user "Ann"
                // becomes "回复 Ann：ok".
                mPersenter.criticism(id, evaluateType, "回复 " + tmpUserName + "：" + inputContent, files);
            }
        });

        showJiaDialog(replyDialog);
    }

    @Override
    public void onItemClick(View view, int position) {
        EvaluateItem item = (EvaluateItem) mAdapter.getItem(position);
        // Uses the same test as the dialogs: overall evaluations open EvaluateDetail1Activity with
        // evaluate_id, and role evaluations open EvaluateDetail2Activity with role_evaluate_id.
        if(!TextUtils.isEmpty(item.getGeneral_evaluate())){
            EvaluateDetail1Activity.open(getActivity(),item.getEvaluate_id());
        }else{
            EvaluateDetail2Activity.open(getActivity(),item.getRole_evaluate_id());
        }
    }

    @Override
    public void refreshData(List<EvaluateItem> evaluateItem) {
        // Replaces the whole list with the presenter's latest result.
        adapter.setDataSource(evaluateItem);
    }

    @Override
    public void onDestroy() {
        // Removed first, so no refresh event is delivered during the base teardown.
        unregisterEventBus();
        super.onDestroy();
    }

    private void registerEventBus() {
        receiver = new RefreshReceiver().register();
    }

    /**
     * Named and public, not anonymous: EventBus calls onReceiverEvent by reflection, which the JVM
     * refuses on a method of a non-public class.
     */
    public class RefreshReceiver extends EventBusReceiver<ProgressRefreshEvent> {
        /**
         * The MAIN thread mode makes EventBus deliver on the UI thread, so the reload may touch
         * views.
         */
        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReceiverEvent(ProgressRefreshEvent progressRefreshEvent) {
            // Reloads the whole list with null parameters; the presenter ignores the map and uses
            // its stored ids.
            mPersenter.launchPage(null);
        }
    }

    private void unregisterEventBus(){
        receiver.unregister();
    }

}
