/*
 * Shows the processes of one construction stage as a list grouped under sticky node headers, with
 * a top header holding the stage's plan and actual dates. The presenter delivers the stage through
 * showStageData, which flattens nodes into processes and rebinds the header. A process action
 * either opens a confirm dialog, whose onSure sends the request with the last GPS fix, or
 * navigates to another screen. EventBus subscriptions, registered in initView and removed in
 * onDestroy, apply sign-in and refresh events. Scroll-to-bottom callbacks go to a
 * ChangeNextFragmentListener, so the host can move to the next stage.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrNodeModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcessModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcesslistModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressTabRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.EventBusModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerConstructionProgressStageComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressStageStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_recycle_view.IRVAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress.ConstrProcessAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.SingleConfirmDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.SwipeLoadMoreRecyclerReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.construction_progress.ConstrProcessHeader;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 施工进度界面的阶段的Fragment
 *
 */

public class ConstructionProgressStageFragment extends
        SwipeLoadMoreRecyclerReqFragment<ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter>

        implements ConstructionProgressStageStructure.ConstructionProgressStageFView,
        StickyRecyclerHeadersTouchListener.OnHeaderClickListener,
        SwipeLoadMoreRecyclerReqFragment.ScrolledBottomListener, ConstrProcessAdapter.ProcessOperationActionListener, CommonConfirmMDialog.ResultSelectedListener {
    /**
     * Created in getAdapter; the sticky header decoration and both EventBus handlers use it, so
     * they depend on getAdapter having run.
     */
    private ConstrProcessAdapter mAdapter;

    /**
     * Comes from the arguments and must be non-null, since initArguments and every request read
     * its project id.
     */
    private CustomerInfoModel mCustomerInfoModel;
    /**
     * Stays null until the first showStageData creates it, which is why setAlreadySignIn checks
     * for null.
     */
    private ConstrProcessHeader mViewConstrProcessHeader;
    //项目编号
    private String mProjectId;
    //阶段id号
    private String mStageId;
    private String mStageName;

    /**
     * Copied into the adapter in getAdapter, and ANDed with mIsShowUploadBillsBtn to decide
     * whether the header shows the upload-bill button.
     */
    private boolean mIsAlreadySignIn;
    /**
     * Only read in getAdapter, so it has to be set before the adapter is built to reach it.
     */
    private boolean mIsAudit;
    private ChangeNextFragmentListener mChangeNextFragmentListener;
    /**
     * Server flag kept from the last showStageData, so a later sign-in change can recompute the
     * button without new data.
     */
    private boolean mIsShowUploadBillsBtn;

    public void setAudit(boolean isAudit) {
        mIsAudit = isAudit;
    }

    /**
     * Recomputes the upload-bill button from both flags. For example, a server flag of true and a
     * sign-in of true show it, and either being false hides it.
     */
    public void setAlreadySignIn(boolean isAlreadySignIn) {
        mIsAlreadySignIn = isAlreadySignIn;
        if (mViewConstrProcessHeader != null)
            mViewConstrProcessHeader.showUploadBillBtn(mIsShowUploadBillsBtn && mIsAlreadySignIn);
    }

    /**
     * Lets the host react to the list reaching its bottom, with the Before call coming ahead of
     * the final one.
     */
    public interface ChangeNextFragmentListener {
        void changeNextFragment(ConstructionProgressStageFragment currentFragment);

        void changeNextFragmentBefore(ConstructionProgressStageFragment currentFragment);

    }

    /**
     * Packs the customer model, stage id and stage name under the same keys that initArguments
     * reads back.
     */
    public static ConstructionProgressStageFragment getInstance(CustomerInfoModel customerInfoModel,
                                                                String stageId, String stageName) {
        ConstructionProgressStageFragment constructionProgressStageFragment = new ConstructionProgressStageFragment();
        Bundle args = new Bundle();
        args.putSerializable("intent.extra.customer.info.model", customerInfoModel);
        args.putString("intent.extra.stage.id", stageId);
        args.putString("intent.extra.stage.name", stageName);
        constructionProgressStageFragment.setArguments(args);

        return constructionProgressStageFragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing model makes the next line throw a NullPointerException.
        mCustomerInfoModel = (CustomerInfoModel) arguments.getSerializable("intent.extra.customer.info.model");
        mProjectId = mCustomerInfoModel.getProjectId();

        mStageId = arguments.getString("intent.extra.stage.id");
        mStageName = arguments.getString("intent.extra.stage.name");
    }

    public void setChangeNextFragmentListener(ChangeNextFragmentListener changeNextFragmentListener) {
        mChangeNextFragmentListener = changeNextFragmentListener;
    }

    /**
     * Returns the project id and stage id under the same key names used in the arguments.
     */
    @Override
    public ParameterMap getLaunchPageParameter() {
        return new ParameterMap().put("intent.extra.project.id",
                mCustomerInfoModel.getProjectId())
                .put("intent.extra.stage.id", mStageId);
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // Registering here pairs with the unregister in onDestroy; the handlers below only fire
        // between the two.
        setScrolledBottomListener(this);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the sign-in-success key has any effect, and it marks the adapter as signed in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventMainThread(String event) {
        if ("eventbus_key_construction_progress_sign_in_success".equals(event)) {
            mAdapter.setSignIn(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventMainThread(EventBusModel eventBus) {
        if (eventBus instanceof ConstrProgressRefreshEvent) {
            // Both the project id and the stage id must match, so fragments for other stages
            // ignore the event; mStageId must be non-null here.
            if (mCustomerInfoModel != null && mCustomerInfoModel.getProjectId().equals(((ConstrProgressRefreshEvent) eventBus).getProjectId())
                    && mStageId.equals(((ConstrProgressRefreshEvent) eventBus).getStageId())) {
                mPersenter.swipeRequest();
            }
        }
    }

    @Override
    protected boolean getCanLoadMore() {
        // A stage is always loaded in one request, so paging is turned off.
        return false;
    }

    @Override
    protected IRVAdapter getAdapter() {
        mAdapter = new ConstrProcessAdapter(getContext(), null);
        // This fragment handles the adapter's process actions through onOperationAction.
        mAdapter.setOperationActionListener(this);
        mAdapter.setSignIn(mIsAlreadySignIn);
        mAdapter.setAudit(mIsAudit);
        // Has to come after mAdapter is assigned, because the decoration is built from it.
        addStickyHeader();
        return mAdapter;
    }

    @Override
    protected ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter buildPresenter() {
        return DaggerConstructionProgressStageComponent.create().getConstructionProgressStageFragmentPresenter();
    }

    @Override
    public void onScrolledBottom() {
        if (mChangeNextFragmentListener != null) {
            mChangeNextFragmentListener.changeNextFragment(this);
        }
    }

    @Override
    public void onScrolledBottomBefore() {
        if (mChangeNextFragmentListener != null) {
            mChangeNextFragmentListener.changeNextFragmentBefore(this);
        }
    }

    /**
     * A node with a null or empty process list is skipped. For example, node A with 3 processes
     * and node B with none give a list of 3, each carrying A's name, id, inspect flag and A's full
     * process list.
     */
    @Override
    public void showStageData(ConstrProcesslistModel constrProcesslistModel) {
        List<ConstrProcessModel> processModelList = new ArrayList<>();
        if (constrProcesslistModel.getProject_nodes() != null && constrProcesslistModel.getProject_nodes().size() > 0) {
            for (ConstrNodeModel node : constrProcesslistModel.getProject_nodes()
                    ) {
                if (node.getProcessesList() != null && node.getProcessesList().size() > 0) {
                    for (ConstrProcessModel process : node.getProcessesList()
                            ) {
                        process.setNodeName(node.getNodeName());
                        process.setNodeId(node.getNodeId());
                        process.setShowOpInspect(node.getShow_op_inspect());
                        process.setProcessList(node.getProcessesList());
                        processModelList.add(process);
                    }
                }
            }

        }
        // Clearing first makes each result replace the earlier list rather than add to it.
        mAdapter.clear();
        mAdapter.setData(processModelList);

        // Creates the header only on the first call; every later call just rebinds it.
        addNormalHeader();
        mIsShowUploadBillsBtn = constrProcesslistModel.isShowUploadBillsBtn();
        mViewConstrProcessHeader.bindView(constrProcesslistModel.getPlanStartDate(),
                constrProcesslistModel.getPlanFinishDate(),
                constrProcesslistModel.getActualStartDate(),
                constrProcesslistModel.getActualFinishDate(),
                mIsShowUploadBillsBtn && mIsAlreadySignIn,
                constrProcesslistModel.isShowDelayBillBtn());
        // A finished stage posts its stage id, so the tab holding this stage can refresh.
        if (constrProcesslistModel.isDone()) {
            EventBus.getDefault().post(new ConstrProgressTabRefreshEvent(mStageId));
        }
    }

    @Override
    public void onHeaderClick(View view, int position, long headerId) {
        // A position without an item is ignored.
        if (mAdapter.get(position) != null) {
            TextView tvNodeOperation = view.findViewById(R.id.tv_node_operation);
            // The inspect screen only opens when the header's operation text is visible. The
            // process at the position supplies the node id and node name.
            if (tvNodeOperation.getVisibility() == View.VISIBLE) {
                ConstrProcessModel data = (ConstrProcessModel) mAdapter.get(position);
                NaviUtils.naviToInspectActivity(getActivity(), mCustomerInfoModel.getProjectId(), mStageId,
                        mStageName, data.getNodeId(), data.getNodeName());
            }
        }
    }

    /**
     * Runs once, because of the null check, and gives the header the project, stage id and stage
     * name it needs.
     */
    private void addNormalHeader() {
        if (mViewConstrProcessHeader == null) {
            mViewConstrProcessHeader = new ConstrProcessHeader(getContext());
            mViewConstrProcessHeader.setProjectId(mProjectId);
            mViewConstrProcessHeader.setStageId(mStageId);
            mViewConstrProcessHeader.setStageName(mStageName);
            mRecyclerView.setNormalHeader(mViewConstrProcessHeader);
        }
    }

    /**
     * Clicks on sticky headers reach onHeaderClick through the touch listener registered here.
     */
    private void addStickyHeader() {
        StickyRecyclerHeadersDecoration headersDecoration =
                new StickyRecyclerHeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(headersDecoration);
        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(mRecyclerView.mRecyclerView, headersDecoration);
        touchListener.setOnHeaderClickListener(this);
        mRecyclerView.addOnItemTouchListener(touchListener);
    }

    /**
     * The business type must be non-null, because a switch on a null String throws. Three types
     * ask for confirmation first, four go straight to other screens, and unknown types do nothing.
     */
    @Override
    public void onOperationAction(final ConstrProcessModel constrProcessModel) {
        // 数据返回的是中文，所以这里用中文判断
        switch (constrProcessModel.getBusinessType()) {
            case "直接确认":
            case "验收2":
            case "回收":
                CommonConfirmMDialog dialog = CommonConfirmMDialog.getInstance();
                dialog.setContent(ResourceUtils.getString(R.string.process_finish_confirm_hit));
                // The model travels with the dialog and comes back as the parameter of onSure.
                dialog.setParameter(constrProcessModel);
                dialog.setResultSelectedListener(this);
                showDialog(dialog);
                break;
            case "上传单据":
                // The navigation takes the project and stage ids with the process id, process name
                // and node name.
                NaviUtils.naviToDocumentsToTagePhoto(getActivity(), mCustomerInfoModel.getProjectId(), mStageId, constrProcessModel.getProcessId(), constrProcessModel.getProcessName(), constrProcessModel.getNodeName());
                break;
            case "验收拍照":
                NaviUtils.navToInspectionTakePhoto(getActivity(), mCustomerInfoModel.getProjectId(), mStageId, mStageName, constrProcessModel);
                break;
            // Both "上传" and "拍照确认" open the same process photo screen.
            case "上传":
            case "拍照确认":
                NaviUtils.naviToProcessTakePhoto(getActivity(), mCustomerInfoModel.getProjectId(), mStageId, constrProcessModel.getProcessId());
                break;
            case "验收":
                NaviUtils.naviToMeterialCheck(getActivity(), mCustomerInfoModel.getProjectId(), mStageId, constrProcessModel.getProcessId());
                break;
            default:
                break;
        }
    }

    @Override
    public void showNoAuditDialog() {
        SingleConfirmDialog dialog = SingleConfirmDialog.getInstance();
        // The '\n' splits the title over two lines.
        dialog.setTitle("业主签字的施工图纸未提交或" + '\n' + "未审核通过，工序不可操作");
        dialog.setConfirmBtnTxt("知道了");
        showDialog(dialog);
    }

    /**
     * The GPS fix is read when the user confirms, not when the dialog opens. The parameter is cast
     * back to the model set in onOperationAction.
     */
    @Override
    public void onSure(Object parameter) {
        GpsModel gpsModel = BaseApplication.get(getActivity()).getLocationManager().getLastLocation();
        ConstrProcessModel result = (ConstrProcessModel) parameter;
        switch (result.getBusinessType()) {
            case "直接确认":
                // Direct confirmation and recycle send an empty string as the third argument.
                mPersenter.processConfirm(mCustomerInfoModel.getProjectId(), result.getProcessId(), "", gpsModel);
                break;
            case "回收":
                mPersenter.recycleConfirm(mCustomerInfoModel.getProjectId(), result.getProcessId(), "", gpsModel);
                break;
            // This type also sends the node id, false and null along with the process id.
            case "验收2":
                ((ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter) mPersenter).acceptance2(mCustomerInfoModel.getProjectId(),
                        result.getProcessId(), result.getNodeId(), false, null, gpsModel);
                break;

        }
    }

    /**
     * Cancelling sends no request, so the process stays as it was.
     */
    @Override
    public void onCancel(Object parameter) {

    }
}
