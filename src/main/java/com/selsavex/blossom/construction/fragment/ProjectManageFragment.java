/*
 * Shows a pull-to-refresh list of projects, fetched ten rows per request and filtered by project
 * ids, customer name, phone number and status. Every load goes through getLatestList, which sends
 * the request; the shared uiHandler then merges the reply into mDataList, toggles the loading
 * footer and picks the ProgressLayout state. mPageIndex is shared by all loads. Pull-to-refresh,
 * retries and filter changes set it back to 1, while reaching the last row advances it. The
 * handler treats page 1 as a replacement of the list and later pages as appends. When a reply
 * leaves exactly one project in the list, that project becomes current and the app navigates on.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.ProjectManageListAdapter;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.FilterCustomerPopupWindow;
import com.selsavex.blossom.construction.common.widget.FilterProjectPopupWindow;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.FilterBeanItem;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;

public class ProjectManageFragment extends BaseFragment implements FilterCustomerPopupWindow.Callback, FilterProjectPopupWindow.Callback
{
    
    private TextView                mProjectInfoTv;
    private TextView                mCustomerFilterTv;
    
    private PullToRefreshListView   mPullRefreshListView;
    private ListView                mListView;
    
    private FilterProjectPopupWindow mProjectPopupWindow;
    private FilterCustomerPopupWindow mCustomerPopupWindow;
    
    private Context                       mContext;
    private ProjectManageListAdapter      mAdapter;
    /**
     * The rows being shown. On page 1 it is replaced by the reply's own list, and later pages are
     * appended into that same list object.
     */
    private ArrayList<ProjectBean>        mDataList        = new ArrayList<ProjectBean>();
    /**
     * Set only by the last-item listener and cleared by both handler callbacks, so scrolling
     * cannot request another page while a page request is pending.
     */
    private boolean                       bolTaskRunning;
    /**
     * 1-based page number sent to the service.
     */
    private int                           mPageIndex = 1;
    /**
     * Loading indicator kept under the list only while more pages remain.
     */
    private View                          mListFooterView  = null;
    
    private ArrayList<String> mFilterByProjectId;
    private String         mFilterByCustomerName = "";
    private String         mFilterByPhoneNum     = "";
    private String         mFilterByProjectStatus   = "";
    
    private LinearLayout       mFilterProjectLl;
    private LinearLayout       mFilterCustomerLl;
    /**
     * 获得项目管理页的实例
     * ArrayList<String> projectIdList, String projectStatus
     */
    public static ProjectManageFragment newInstance(ArrayList<String> projectIdList, String projectStatus) 
    {
        // The filters are written straight into fields rather than into arguments, so they live
        // only on this instance.
        ProjectManageFragment fragment = new ProjectManageFragment();
        fragment.mFilterByProjectId = projectIdList;
        fragment.mFilterByProjectStatus = projectStatus;
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Kept for building the adapter, the popups and the footer in onCreateView.
        mContext = getActivity();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projectmanage, container, false);
        
        mProjectInfoTv = (TextView) view.findViewById(R.id.project_info_tv);
        mCustomerFilterTv = (TextView) view.findViewById(R.id.customer_filter_tv);
        
        progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        // Both retry paths restart from page 1 with the filters currently held.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPageIndex = 1;
                getLatestList(mFilterByProjectId, mFilterByCustomerName,
                    mFilterByPhoneNum, mPageIndex);
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPageIndex = 1;
                getLatestList(mFilterByProjectId, mFilterByCustomerName,
                    mFilterByPhoneNum, mPageIndex);
            }
        });
        
        mFilterProjectLl = (LinearLayout)view.findViewById(R.id.filter_project_ll);
        mFilterProjectLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused after that, so its state carries
                // over between openings.
                if (mProjectPopupWindow == null) {
                    mProjectPopupWindow = new FilterProjectPopupWindow(mContext, false);
                    mProjectPopupWindow.setCallback(ProjectManageFragment.this);
                }
                mProjectPopupWindow.showAsDropDown(mFilterProjectLl, 0, 0);
            }
        });
        mFilterCustomerLl = (LinearLayout)view.findViewById(R.id.filter_customer_ll);
        mFilterCustomerLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCustomerPopupWindow == null) {
                    mCustomerPopupWindow = new FilterCustomerPopupWindow(mContext);
                    mCustomerPopupWindow.setCallback(ProjectManageFragment.this);
                }
                mCustomerPopupWindow.showAsDropDown(mFilterCustomerLl, 0, 0);
            }
        });
        
        // A status passed to newInstance replaces the layout's default header text.
        if (!TextUtils.isEmpty(mFilterByProjectStatus)) {
            mProjectInfoTv.setText(mFilterByProjectStatus);
        }
        
        mAdapter = new ProjectManageListAdapter(mContext);
        
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.project_listview);
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(mAdapter);
        // Inflated once and reused, so the handler's removeFooterView call finds the same instance
        // it added.
        mListFooterView = View.inflate(mContext, R.layout.loading_view, null);
        mPullRefreshListView.setOnLastItemVisibleListener(mLastItemVisibleListener);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView)
            {
                String label = DateUtils.formatDateTime(mContext,
                    System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                
                // Pull-to-refresh always asks for page 1, which the handler treats as replacing
                // the whole list.
                mPageIndex = 1;
                getLatestList(mFilterByProjectId, mFilterByCustomerName,
                    mFilterByPhoneNum, mPageIndex);
            }
        });
        
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterVie, View view, int position,
                long id) {
            }
        });
                
        // firstly loading
        if (Utils.CheckNetworkConnection(mContext)) {
            // With a network connection, entering the refreshing state runs the onRefresh listener
            // above, which loads page 1. Without one, no request is made here.
            mPullRefreshListView.setRefreshing(false);
        }
        
        return view;
    }
    
    private void getLatestList(ArrayList<String> projectIdList, String customerName,
        String phoneNum, int pageIndex) {
        // Short form used by paging, retries and filter picks. It sends 0 for both ends of the
        // time range and the status filter held in the field.
        getLatestList(projectIdList, customerName, phoneNum, 0l, 0l, pageIndex, mFilterByProjectStatus);
    }
    
    private void getLatestList(ArrayList<String> projectIdList, String customerName,
        String phoneNum, long startTime, long endTime,
        int pageIndex, String projectStatus) {
        try {
            // Asks for pageIndex with a page size of 10, the same 10 the handler uses in its
            // more-pages check. The progress view appears only when no rows are held, so paging
            // and refreshes keep the list on screen. An exception while building or sending shows
            // the error state.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ProjectBean.class), uiHandler)
                .getProjectList(projectIdList, customerName,
                    phoneNum, startTime, endTime, pageIndex, 10, projectStatus);
            if (mAdapter.isEmpty()) {
                progressLayout.showProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }
    
    public void refreshFilter(ArrayList<String> projectIdList, String projectStatus) {
        // resetFilter clears the status first, so a new status is kept only when
        // CheckUtils.checkStrHasEmpty returns false; otherwise the header keeps the default label.
        // The request then uses page 1, which the reset set.
        resetFilter();
        mFilterByProjectId = projectIdList;
        if (!CheckUtils.checkStrHasEmpty(projectStatus)) {
            mFilterByProjectStatus = projectStatus;
            mProjectInfoTv.setText(mFilterByProjectStatus);
        }
        if (mProjectPopupWindow != null) {
            // Clears the popup's checked entry so it no longer shows a choice the list is not
            // filtered by.
            mProjectPopupWindow.clearCheck();
        }
        getLatestList(mFilterByProjectId, mFilterByCustomerName,
            mFilterByPhoneNum, 0l, 0l, mPageIndex, mFilterByProjectStatus);
        
    }
    
    /**
     * Clears the customer, phone and status filters, restores the default header label, returns to
     * page 1 and empties the shown rows at once. Project ids are left for the caller to set.
     */
    private void resetFilter() {
        mFilterByCustomerName = "";
        mFilterByPhoneNum = "";
        mFilterByProjectStatus = "";
        mProjectInfoTv.setText("全部工程");
        mPageIndex = 1;
        if (mDataList != null) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void customerFilterItemClick(String customerName, String phoneNum) {
        
    }

    @Override
    public void infoFilterItemClick(FilterBeanItem fbi) {
        // Replaces the project-id filter with the chosen item's ids and labels the header with its
        // name. It then loads page 1 with the other filters cleared.
        resetFilter();
        mFilterByProjectId = fbi.getProject_ids();
        mProjectInfoTv.setText(fbi.getName());
        getLatestList(mFilterByProjectId,
            mFilterByCustomerName, mFilterByPhoneNum, mPageIndex);
    }
    
    private PullToRefreshBase.OnLastItemVisibleListener mLastItemVisibleListener = new PullToRefreshBase.OnLastItemVisibleListener()
    {
        
        @Override
        public void onLastItemVisible()
        {
            // Skipped while a page request is pending. Otherwise the page advances before the
            // request, so pages follow in order: 2, 3, and so on.
            if (bolTaskRunning)
                return;
            bolTaskRunning = true;
            mPageIndex++;
            getLatestList(mFilterByProjectId, mFilterByCustomerName,
                mFilterByPhoneNum, mPageIndex);
        }
    };
    
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Clears the paging guard and stops the pull indicator before showing the error state,
            // so a later scroll or pull can try again. mPageIndex keeps the value it was advanced
            // to.
            error.printStackTrace();
            Logger.e("获取失败");
            bolTaskRunning = false;
            if (mPullRefreshListView != null) {
                mPullRefreshListView.onRefreshComplete();
            }
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            bolTaskRunning = false;
            if (response.isSuccess()) {
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.onRefreshComplete();
                }
                ProjectBean result = (ProjectBean)response
                    .jsonBean;
                ArrayList<ProjectBean> newDataList = result.getProjects();
                // The footer is removed on every successful reply and added back below only when
                // more pages remain, so at most one copy is attached.
                mListView.removeFooterView(mListFooterView);
                // An empty first page clears the rows held; an empty later page leaves them, so the
                // empty check below depends only on rows already held.
                if (newDataList == null || newDataList.size() == 0) {
                    if (mPageIndex == 1) {
                        mDataList.clear();
                        mAdapter.setData(mDataList);
                    }
                } else {
                    progressLayout.showContent();
                    if (mPageIndex == 1) {
                        mDataList = newDataList;
                    } else {
                        mDataList.addAll(newDataList);
                    }
                    // More pages are expected only when this page was full and the rows held are
                    // still below the server's total. With a total of 25, pages 1 and 2 bring the
                    // list to 10 and 20 rows and paging continues. Page 3 returns 5 rows, fewer
                    // than 10, so the listener is removed. With a total of 20, page 2 reaches 20,
                    // which is not below 20, so paging stops.
                    if (newDataList.size() >= 10
                        && mDataList.size() < result.getTotal_count()) {
                        mPullRefreshListView.setOnLastItemVisibleListener(mLastItemVisibleListener);
                        mListView.addFooterView(mListFooterView);
                    } else {
                        mPullRefreshListView.setOnLastItemVisibleListener(null);
                    }
                }
                if (mDataList.isEmpty()) {
                    progressLayout.showEmpty();
                } else {
                    mAdapter.setData(mDataList);
                    // When the list holds exactly one project, for example after a filter narrows
                    // it, that project becomes current in ConstructApp and
                    // NaviUtils.naviToHomeTempActivity is called.
                    if (mAdapter.getCount() == 1) {
                        ProjectBean projectBean = mAdapter.getItem(0);
                        ConstructApp.getInstance().setCurrProjectInfo(projectBean);
                        NaviUtils.naviToHomeTempActivity(getActivity(), null);
                    }
                }
            } else {
                // An unsuccessful reply stops the pull indicator and shows the error state,
                // leaving the held rows unchanged.
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.onRefreshComplete();
                }
                progressLayout.showError();
            }
        }
    };
    
}
