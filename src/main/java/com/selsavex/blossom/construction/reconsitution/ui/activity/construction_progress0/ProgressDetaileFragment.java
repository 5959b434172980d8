/*
 * Shows the detail of one construction stage of a customer's project as a list of item views, and
 * sends taps on those views to the matching screens. The presenter fetches the stage detail and
 * hands it to showPage, which rebuilds the container and wires each item's clicks back to this
 * fragment. Taps arrive through tvActionOnclick (buttons inside an item) or layoutActionOnclick
 * (the item itself). Most button actions first check isAlreadSignIn and, when it is false, ask the
 * parent ProgressListFragment to show its sign-in dialog instead. Two EventBus subscriptions,
 * registered in initView and dropped in onDestroy, set the sign-in flag and reload the page.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcessModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.EventBusReceiver;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress.InspectionTakePhotoActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.AcceptanceActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.AcceptanceCompleteActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.model.ProgressDetailItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.model.ProgressDetailResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.EvaluateListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.ComplainListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.AcceptDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.AddRectifiActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.RectifiListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLayoutReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressDetaileFragment extends SwipeLayoutReqFragment<ProgressDetaileStructure.Presenter>
        implements ProgressDetaileStructure.View, ProgressDetailItem.OnclickListener {

    /**
     * Callback pair that is handed this fragment itself; a holder supplies it through
     * setChangeNextFragmentListener.
     */
    public interface ChangeNextFragmentListener {
        void changeNextFragment(ProgressDetaileFragment progressDetaileFragment);

        void changeNextFragmentBefore(ProgressDetaileFragment progressDetaileFragment);
    }

    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;

    @BindView(R.id.check_can_scroll_view)
    ScrollView mCheckCanScrollView;

    @BindView(R.id.tv_action2)
    TextView mTvAction2;

    /**
     * Stage name from the arguments, passed both to every item view and to every screen opened
     * from here.
     */
    private String mStateName;

    private CustomerInfoModel mCustomerInfoModel;
    private String mStageId;

    private ChangeNextFragmentListener mChangeNextFragmentListener;

    /**
     * Gate for the sign-in-only actions; starts false and is set through setAlreadySignIn or to
     * true by the sign-in success event in onEventMainThread.
     */
    public boolean isAlreadSignIn;


    /**
     * Kept so that onDestroy can unregister the same receiver instance that registerEventBus
     * created.
     */
    EventBusReceiver<ProgressRefreshEvent> receiver;

    /**
     * Packs the three values under the keys that initArguments reads back, so the key strings in
     * both methods must match exactly.
     */
    public static ProgressDetaileFragment getInstance(CustomerInfoModel customerInfoModel, String stageId, String stateName) {
        ProgressDetaileFragment fragment = new ProgressDetaileFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.customer.info.model", customerInfoModel);
        bundle.putString("intent.extra.stage.id", stageId);
        bundle.putString("intent.extra.stage.name", stateName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setAlreadySignIn(boolean alreadSignIn) {
        isAlreadSignIn = alreadSignIn;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing key leaves the field null; for the customer model that makes buildPresenter
        // throw when it calls getProjectId.
        mCustomerInfoModel = (CustomerInfoModel) bundle.getSerializable("intent.extra.customer.info.model");
        mStageId = bundle.getString("intent.extra.stage.id");
        mStateName = bundle.getString("intent.extra.stage.name");
    }

    /**
     * The project id and stage id fixed here are used by every load and refresh request the
     * presenter makes.
     */
    @Override
    protected ProgressDetaileStructure.Presenter buildPresenter() {
        return new ProgressDetaileStructure.ProgressDetailePresenter()
                .setProjectId(mCustomerInfoModel.getProjectId())
                .setStageId(mStageId);
    }

    public void setChangeNextFragmentListener(ChangeNextFragmentListener changeNextFragmentListener) {
        this.mChangeNextFragmentListener = changeNextFragmentListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_progress_detail;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Registers the fragment itself for onEventMainThread and then the separate refresh
        // receiver; onDestroy undoes both.
        EventBus.getDefault().register(this);
        registerEventBus();
    }

    /**
     * Runs on every response, from the first load and from swipe refresh alike; clearing the
     * container first keeps repeated loads from stacking duplicate views, and tv_action2 is hidden
     * again each time.
     */
    @Override
    public void showPage(ProgressDetailResult progressDetaileResult) {

        mLayoutContainer.removeAllViews();

        mTvAction2.setVisibility(View.GONE);

        View view;
        for (ProgressDetailItem item : progressDetaileResult.getResult().getInteraction_list()) {
            // The item gets this fragment as its handler before its view is built, so taps on that
            // view reach tvActionOnclick or layoutActionOnclick.
            item.setClickListener(this);
            view = item.cerateView(getActivity(), mStateName);
            // Items whose cerateView returns null are skipped, so the container can hold fewer
            // views than the list has items.
            if (view == null) {
                continue;
            }

            "验收项目".equals(item.getInteraction_type());

            mLayoutContainer.addView(view);
        }


    }

    /**
     * Dispatch for buttons inside an item: the three fixed view ids are checked first, whatever
     * the item's type, and only other ids fall through to the interaction-type switch. For
     * example, tv_form_score on any item opens the completion screen with that item's score.
     */
    @Override
    public void tvActionOnclick(ProgressDetailItem item, int view_id) {

        if (view_id == R.id.tv_elec_form) {
            tvAction2Onclick();
            return;
        }

        if (view_id == R.id.tv_form_score) {
            tvActionSheetOnClick(item.getAcceptance_report_score());
            return;
        }

        if (view_id == R.id.tv_paper_form) {
            // Sign-in gate repeated throughout: with no parent fragment nothing is shown and the
            // tap is dropped; a parent of any other class would make the cast throw
            // ClassCastException.
            if (!isAlreadSignIn) {
                ProgressListFragment progressListFragment = (ProgressListFragment) getParentFragment();
                if (progressListFragment != null) {
                    progressListFragment.showSignInDialog();
                }
                return;
            }

            //用户上传发票
            NaviUtils.naviToUplaodInvoice(getActivity(), mCustomerInfoModel.getCustomerId(), mStageId, mStateName);


            return;
        }


        // Maps the five interaction labels to codes 0 to 4; an unmatched label keeps -1 so the
        // next switch does nothing, and a null type throws NullPointerException in the String
        // switch.
        String interaction_type = item.getInteraction_type();
        int action_type = -1;
        switch (interaction_type) {
            case "工地巡检":
                action_type = 0;
                break;
            case "验收项目":
                action_type = 1;
                break;
            case "问题整改":
                action_type = 2;
                break;
            case "用户投诉":
                action_type = 3;
                break;
            case "用户评价":
                action_type = 4;
                break;
        }

        // Codes 3 and 4 have no button action here, only the item taps in layoutActionOnclick;
        // code 2 opens its screen without the sign-in check.
        switch (action_type) {
            case 0:
                //工地巡检
                if (!isAlreadSignIn) {
                    ProgressListFragment progressListFragment = (ProgressListFragment) getParentFragment();
                    if (progressListFragment != null) {
                        progressListFragment.showSignInDialog();
                    }
                    return;
                }

                NaviUtils.naviToInspectActivity(getActivity(), mCustomerInfoModel.getProjectId(), mStageId, mStateName, item.getNode_id(), null);

                break;
            case 1:
                //验收项目

                if (!isAlreadSignIn) {
                    ProgressListFragment progressListFragment = (ProgressListFragment) getParentFragment();
                    if (progressListFragment != null) {
                        progressListFragment.showSignInDialog();
                    }
                    return;
                }

                // Only the node and process ids of the item are set on the model handed to the
                // photo screen.
                ConstrProcessModel constrProcessModel = new ConstrProcessModel();
                constrProcessModel.setNodeId(item.getNode_id());
                constrProcessModel.setProcessId(item.getProcess_id());

                InspectionTakePhotoActivity.open(getActivity(), mCustomerInfoModel, mStageId, mStateName, constrProcessModel);

                break;
            case 2:
                //问题整改
                AddRectifiActivity.open(getActivity(), mCustomerInfoModel.getProjectId(), item.getNode_id());


                break;
        }


    }

    /**
     * Reached both from the bound tv_action2 button and from tv_elec_form inside an item through
     * tvActionOnclick.
     */
    @OnClick(R.id.tv_action2)
    void tvAction2Onclick() {
        if (!isAlreadSignIn) {
            ProgressListFragment progressListFragment = (ProgressListFragment) getParentFragment();
            if (progressListFragment != null) {
                progressListFragment.showSignInDialog();
            }
            return;
        }
        AcceptanceActivity.open(getActivity(), mCustomerInfoModel, mStageId, mStateName);
    }

    /**
     * Opens the acceptance completion screen with the score taken from the tapped item, behind the
     * same sign-in gate.
     */
    void tvActionSheetOnClick(String score) {
        if (!isAlreadSignIn) {
            ProgressListFragment progressListFragment = (ProgressListFragment) getParentFragment();
            if (progressListFragment != null) {
                progressListFragment.showSignInDialog();
            }
            return;
        }
        AcceptanceCompleteActivity.open(getActivity(), mCustomerInfoModel, mStageId, mStateName, score);
    }

    /**
     * No launch parameters; ProgressDetailePresenter.launchPage ignores its argument anyway.
     */
    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    /**
     * Relies on initView having run, since receiver is only assigned there and calling unregister
     * on a null receiver would throw.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterEventBus();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tap on a whole item: unlike the button path there is no sign-in check, and each of the five
     * codes opens a list or detail screen.
     */
    @Override
    public void layoutActionOnclick(ProgressDetailItem progressDetailItem) {
        String interaction_type = progressDetailItem.getInteraction_type();
        int action_type = -1;
        switch (interaction_type) {
            case "工地巡检":
                action_type = 0;
                break;
            case "验收项目":
                action_type = 1;
                break;
            case "问题整改":
                action_type = 2;
                break;
            case "用户投诉":
                action_type = 3;
                break;
            case "用户评价":
                action_type = 4;
                break;
        }

        switch (action_type) {
            case 0:
                //工地巡检
                NaviUtils.navToInspectionRecord(getContext(), mCustomerInfoModel);
                break;
            case 1:
                //验收
                AcceptDetailActivity.open(getActivity(), mCustomerInfoModel.getProjectId(), mStageId, mStateName,
                        progressDetailItem.getNode_id(),
                        progressDetailItem.getProcess_id(),
                        progressDetailItem.getType());
                break;
            case 2:
                //问题整改
                RectifiListActivity.open(getActivity(), mCustomerInfoModel.getProjectId(), progressDetailItem.getNode_id());

                break;
            case 3:
                //用户投诉
                ComplainListActivity.open(getActivity(), mCustomerInfoModel.getCustomerId(), mStageId, mCustomerInfoModel);
                break;
            case 4:
                //用户评价
                EvaluateListActivity.open(getActivity(), mCustomerInfoModel.getCustomerId(), mStageId);
                break;
        }

    }

    /**
     * Every String posted on the default bus arrives here on the main thread; only the exact
     * sign-in success key changes state, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventName) {
        if ("eventbus_key_construction_progress_sign_in_success".equals(eventName)) {
            isAlreadSignIn = true;
        }

    }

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
            // Reloads through launchPage, whose response reaches showPage and rebuilds the list.
            mPersenter.launchPage(null);
        }
    }

    private void unregisterEventBus() {
        receiver.unregister();
    }
}
