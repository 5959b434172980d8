/*
 * Shows one construction stage as a pull-to-refresh list of its process steps, grouped under
 * expandable sticky headers. A top header sums up the stage's team, dates, completion days and
 * delay count. The stage comes in through newInstance, and onCreateView builds the header and
 * adapter, then starts a refresh if the network is up, which requests the stage's nodes.
 * processData flattens the response into a title row plus one row per process, and
 * setItemViewTypeByProcess tags each row with a view type. String events ending in this instance's
 * hash code are handled only here, and a refresh among them is passed on to
 * ProjectProgressFragment as plain "NEED_REFRESH". Tapping a question icon fetches a process
 * description and shows it in a web view dialog.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.ProjectNodeListAdapter;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.AnimationExecutor;
import com.selsavex.blossom.construction.common.widget.PullToRefreshStickyListView;
import com.selsavex.blossom.construction.common.widget.WebViewDialog;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CustomNodeBean;
import com.selsavex.blossom.modle.imple.ProcessDescBean;
import com.selsavex.blossom.modle.imple.ProjectNodeBean;
import com.selsavex.blossom.modle.imple.ProjectProcessBean;
import com.selsavex.blossom.modle.imple.StageInfoBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ProjectStageFragment extends BaseFragment implements ProjectNodeListAdapter.ExtraListener {

    private PullToRefreshStickyListView mPullRefreshListView;
    private ExpandableStickyListHeadersListView expandableStickyList;

    private Context mContext;
    private ProjectNodeListAdapter mAdapter;
    private StageInfoBean mStageInfo;
    /**
     * Identity hash taken when the instance is built and handed to the adapter. Event names carry
     * it as a suffix, so that each stage page in the pager reacts only to its own events.
     */
    private int mHashCode = hashCode();

    public static ProjectStageFragment newInstance(StageInfoBean stage) {
        ProjectStageFragment fragment = new ProjectStageFragment();
        // The stage is kept in a field rather than in arguments; onCreateView, getProjectNodes and
        // processData all read it without a null check.
        fragment.mStageInfo = stage;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the same span as the parent fragment, from onCreate to onDestroy.
        EventBus.getDefault().register(this);
        mContext = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_stage, container, false);
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);

        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProjectNodes();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProjectNodes();
            }
        });

        mPullRefreshListView = (PullToRefreshStickyListView) view.findViewById(R.id.node_listview);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableStickyListHeadersListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableStickyListHeadersListView> refreshView) {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(mContext,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                getProjectNodes();
            }
        });
        expandableStickyList = mPullRefreshListView.getRefreshableView();
        expandableStickyList.setAnimExecutor(new AnimationExecutor());
        // Inflated with no parent. Null team and date fields show as empty text, and the day and
        // delay counts get their unit characters appended.
        View headerView = inflater.inflate(R.layout.project_progress_listview_header, null);
        ((TextView)headerView.findViewById(R.id.group_name_tv)).setText(mStageInfo.getTeam_group() == null ? "" : mStageInfo.getTeam_group());
        ((TextView)headerView.findViewById(R.id.start_time_tv)).setText(mStageInfo.getStart_date() == null ? "" : mStageInfo.getStart_date());
        ((TextView)headerView.findViewById(R.id.end_time_tv)).setText(mStageInfo.getFinish_date() == null ? "" : mStageInfo.getFinish_date());
        ((TextView)headerView.findViewById(R.id.complete_days_tv)).setText(mStageInfo.getComplete_days()+"天");
        ((TextView)headerView.findViewById(R.id.delay_count_tv)).setText(mStageInfo.getDelay_document_count()+"单");
        expandableStickyList.addHeaderView(headerView);
        mAdapter = new ProjectNodeListAdapter(mContext, getChildFragmentManager(), mStageInfo, mHashCode);
        mAdapter.setExtraListener(this);
        expandableStickyList.setAdapter(mAdapter);
        expandableStickyList.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView listView, View header, int itemPosition, long headerId, boolean currentlySticky) {
                ImageView arrow = (ImageView) header.findViewById(R.id.list_arrow);

                // Tapping a header toggles its group. When the arrow is visible, the row at
                // itemPosition stores header_status 0 on expand or 1 on collapse, and the arrow
                // image is switched to match.
                if (expandableStickyList.isHeaderCollapsed(headerId)) {
                    expandableStickyList.expand(headerId);
                    if (arrow != null && arrow.getVisibility() == View.VISIBLE) {
                        mAdapter.getItem(itemPosition).setHeader_status(0);
                        arrow.setImageResource(R.drawable.up_arrow);
                    }
                } else {
                    expandableStickyList.collapse(headerId);
                    if (arrow != null && arrow.getVisibility() == View.VISIBLE) {
                        mAdapter.getItem(itemPosition).setHeader_status(1);
                        arrow.setImageResource(R.drawable.up_arrow_down);
                    }
                }
               // Redraws the rows so the changed header_status is reflected.
               mAdapter.notifyDataSetChanged();
            }

        });
        if (Utils.CheckNetworkConnection(mContext)) {
            // The false argument starts the refreshing state without scrolling, which fires the
            // refresh listener above and so sends the first node request. Without a network
            // connection nothing is requested here.
            mPullRefreshListView.setRefreshing(false);
        }
        return view;
    }

    public void getProjectNodes() {
        try {
            (RpcFramework.produce(ServiceApi.class,
                    new JsonHandler(ProjectNodeBean.class),
                    uiHandler)).getProjectNodes(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(),
                    mStageInfo.getProject_stage_id());
            // The full-screen progress view appears only when there are no rows yet, so a pull
            // refresh over existing rows keeps them visible.
            if (mAdapter.isEmpty()) {
                progressLayout.showProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    /**
     * The pull-to-refresh indicator is stopped on both the error and response paths so that it
     * never stays spinning.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (mPullRefreshListView != null) {
                mPullRefreshListView.onRefreshComplete();
            }
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            if (mPullRefreshListView != null) {
                mPullRefreshListView.onRefreshComplete();
            }
            if (response.isSuccess()) {
                ProjectNodeBean nodeListBean = (ProjectNodeBean) response.jsonBean;
                // A successful response with a null bean leaves the screen unchanged.
                if (nodeListBean != null) {
                    // An empty result from processData shows the empty view, whose click retries
                    // the request.
                    ArrayList<CustomNodeBean> list = processData(nodeListBean.getProject_nodes());
                    if (list == null || list.size() == 0) {
                        progressLayout.showEmpty();
                    } else {
                        mAdapter.setData(list);
                        progressLayout.showContent();
                    }
                }
            } else {
                progressLayout.showError();
            }
        }
    };

    /**
     * Returns null for a null or empty node list. Otherwise row 0 is a title row with view type
     * 16, node id "-1", header_status -1 and the stage name. Each process of each node then adds
     * one row copying the node's fields. Example: nodes with 3 and 0 processes give 4 rows. Nodes
     * without processes add nothing, so a list of them all still yields the title row alone, and
     * onResponse shows content, not the empty view.
     */
    private ArrayList<CustomNodeBean> processData(ArrayList<ProjectNodeBean> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        ArrayList<CustomNodeBean> customList = new ArrayList<CustomNodeBean>();
        CustomNodeBean nodeBean = new CustomNodeBean();
        // list head item
        nodeBean.setItem_view_type(16);
        nodeBean.setProject_node_name(mStageInfo.getName());
        nodeBean.setShow_op_inspect("0");
        nodeBean.setHeader_status(-1);
        nodeBean.setProject_node_id("-1");
        customList.add(nodeBean);

        for (ProjectNodeBean node: list) {
            ArrayList<ProjectProcessBean> processes = node.getProject_processes();
            if (processes == null || processes.size() == 0) {

            } else {
                for (ProjectProcessBean process: processes) {
                    nodeBean = new CustomNodeBean();
                    nodeBean.setItem_view_type(setItemViewTypeByProcess(process));
                    nodeBean.setProject_node_id(node.getProject_node_id());
                    nodeBean.setProject_node_text(node.getText());
                    nodeBean.setProject_node_name(node.getName());
                    nodeBean.setShow_op_inspect(node.getShow_op_inspect());
                    nodeBean.setProject_process_bean(process);
                    nodeBean.setManager_acceptance(node.getManager_acceptance());


                    customList.add(nodeBean);
                }
            }
        }
        return customList;
    }

    /**
     * Maps two business-type strings to 8 and 9; an empty or any other string gives 0.
     */
    private int setItemViewTypeByIssue(String business_type) {
        int view_type = 0;
        if (TextUtils.isEmpty(business_type)) {
            return view_type;
        }
        if (business_type.equals("拍照处理")) {
            view_type = 8;
        } else if (business_type.equals("上传")) {
            view_type = 9;
        }
        return view_type;
    }

    /**
     * Checks in this order. A positive acceptance_times returns 13 when the business type is
     * empty, or 6 otherwise, before the type table is reached. A non-numeric count is logged, sent
     * to statistics and then ignored. An empty business type returns 12 when both finish and
     * acceptance dates are empty, or 1 otherwise. A known type string picks 2, 3, 4, 5, 10, 11, 14
     * or 15, and an unknown one gives 0.
     */
    private int setItemViewTypeByProcess(ProjectProcessBean process) {
        int view_type = 0;
        if (process == null) {
            return view_type;
        }
        String business_type = process.getBusiness_type();
        String acceptance_times = process.getAcceptance_times();
        if (!TextUtils.isEmpty(acceptance_times)) {
            try {
                // A count of "0" or a negative number falls through to the business-type checks
                // below; example: "0" with an empty type and no dates gives 12.
                if (Integer.parseInt(acceptance_times) > 0)
                    if (TextUtils.isEmpty(business_type)) {
                        return 13;
                    } else {
                        return 6;
                    }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                StatisticsManager.getInstance().sendException(e);
            }
        }
        if (TextUtils.isEmpty(business_type)) {
            if (TextUtils.isEmpty(process.getFinish_date()) && TextUtils.isEmpty(process.getAcceptance_date())) {
            view_type = 12;
            } else {
            view_type = 1;
            }
            return view_type;
        }
        if (business_type.equals("直接确认")) {
            view_type = 2;
        } else if (business_type.equals("拍照确认")) {
            view_type = 3;
        } else if (business_type.equals("上传")) {
            view_type = 4;
        }  else if (business_type.equals("验收")) {
            view_type = 5;
        } else if (business_type.equals("回收")) {
            view_type = 10;
        } else if (business_type.equals("上传单据")) {
            view_type = 11;
        } else if (business_type.equals("验收2")) {
            view_type = 14;
        } else if (business_type.equals("验收拍照")) {
            view_type = 15;
        }
        return view_type;
    }

    // 监听EventBus事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // A hash-suffixed refresh is reposted without the suffix for ProjectProgressFragment to
        // reload the stages. The dialog events show the submitting text, or close the dialog with
        // the success or failure text and a 2000 ms value.
        if (event.equals("NEED_REFRESH" + mHashCode)) {
            EventBus.getDefault().post("NEED_REFRESH");
        } else if (event.equals("NEED_SHOW_DIALOG" + mHashCode)) {
            showProgress(mContext.getResources().getString(R.string.submit_data_ing), false);
        } else if (event.equals("NEED_CLOSE_DIALOG_SUCCESS" + mHashCode)) {
            closeProgress(mContext.getResources().getString(R.string.submit_success), 2000L);
        } else if (event.equals("NEED_CLOSE_DIALOG_FAIL" + mHashCode)) {
            closeProgress(mContext.getResources().getString(R.string.submit_fail), 2000L);
        }
    }
    public void showProcessDescDilaog(String desc) {
        WebViewDialog dialog = WebViewDialog.getInstance(desc);
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onClickQicon(String project_process_id) {
        try {
            (RpcFramework.produce(ServiceApi.class,
                    new JsonHandler(ProcessDescBean.class),
                    processDescHandler)).getProcessDesc(project_process_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A transport error, an unsuccessful response, a null bean or an empty process_node all give
     * the same failure toast; only non-empty text opens the dialog.
     */
    UI_Handler<JsonResponse> processDescHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtil.showToast(getActivity(), "获取工序说明失败！");
        }

        @Override public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                ProcessDescBean descBean = (ProcessDescBean) response.jsonBean;
                if (descBean == null || TextUtils.isEmpty(descBean.getProcess_node())) {
                    ToastUtil.showToast(getActivity(), "获取工序说明失败！");
                    return;
                }
                showProcessDescDilaog(descBean.getProcess_node());
            } else {
                ToastUtil.showToast(getActivity(), "获取工序说明失败！");
            }
        }
    };
}
