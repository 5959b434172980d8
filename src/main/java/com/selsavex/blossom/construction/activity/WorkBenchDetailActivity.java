/*
 * Lists workbench reminder entries of one type: the intent extra "typetag" is the request key and
 * "typetitle" is the title. onCreate builds the views and then fetches the list, whose response
 * goes to uiHanlder. Only the entries of the first notice group are shown. Tapping an entry posts
 * its project ids and the title on the default EventBus inside a WorkBeanchPostBean, then finishes
 * the screen, so a subscriber elsewhere acts on the choice. The empty and error pages re-run the
 * fetch.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.WorkBenchDetailAdapter;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.event_bus.WorkBeanchPostBean;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.BussRemindAdapterBean;
import com.selsavex.blossom.modle.imple.BussRemindBean;
import com.selsavex.blossom.modle.imple.BussRemindListBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkBenchDetailActivity extends BaseActivity {

    private PullToRefreshListView mListView;
    private WorkBenchDetailAdapter mAdapter;
    /**
     * Starts as the adapter's empty list and is reassigned to each response's list, so item clicks
     * index the latest data.
     */
    private List<BussRemindListBean> mBussRemindList ;
    private String typeTag;
    private String typeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workbench_detail);
        init();
        getWorkBenchList();
    }

    private void getWorkBenchList() {
        // The refresh indicator is shown only when a network is available, but the request is
        // dispatched either way.
        if (Utils.CheckNetworkConnection(WorkBenchDetailActivity.this)) {
            mListView.setRefreshing(false);
        }
        try {
            ServiceApi serviceApi = RpcFramework.produce(ServiceApi.class, new JsonHandler<BussRemindBean>(BussRemindBean.class), uiHanlder);
            serviceApi.getWorkBenchDetail(typeTag);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }


    private void init() {
        mListView = (PullToRefreshListView) findViewById(R.id.listview);
        mBussRemindList = new ArrayList<>();
        mAdapter = new WorkBenchDetailAdapter(this, mBussRemindList);
        mListView.getRefreshableView().setAdapter(mAdapter);

        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read after the title bar is found; the title is set only when the extra is non-empty.
        typeTag = getIntent().getStringExtra("typetag");
        typeTitle = getIntent().getStringExtra("typetitle");
        if (!TextUtils.isEmpty(typeTitle)) {
            mTitleLayout.setTitle(typeTitle);
        }

        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWorkBenchList();
            }
        });

        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWorkBenchList();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes the list by row id l rather than position i; a null entry leaves the
                // screen open.
                BussRemindListBean bussRemindListBean = mBussRemindList.get( (int) l);
                if (bussRemindListBean == null) {
                    return;
                }
                BussRemindAdapterBean bussRemindAdapterBean = new BussRemindAdapterBean();
                bussRemindAdapterBean.setProject_ids(bussRemindListBean.getProject_ids());
                bussRemindAdapterBean.setTypeStr(typeTitle);
                WorkBeanchPostBean workBeanchPostBean = new WorkBeanchPostBean(bussRemindAdapterBean);
                EventBus.getDefault().post(workBeanchPostBean);
                finish();
            }
        });
    }

    /**
     * Both branches end the pull-to-refresh indicator before showing content, empty or error.
     */
    UI_Handler<JsonResponse> uiHanlder = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            if (mListView != null) {
                mListView.onRefreshComplete();
            }
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if (mListView != null) {
                mListView.onRefreshComplete();
            }
            if ( jsonResponse.isSuccess() ) {
                BussRemindBean bean = (BussRemindBean) jsonResponse.jsonBean;
                // Needs a non-null bean with at least one notice group; only the first group's
                // list is used, and a null or empty list shows the empty page.
                if (bean != null && !bean.getNotices().isEmpty()){
                    mBussRemindList = bean.getNotices().get(0).getList();
                    if (mBussRemindList==null || mBussRemindList.size()==0) {
                        progressLayout.showEmpty();
                    } else {
                        progressLayout.showContent();
                        // The adapter receives the response list itself, which mBussRemindList now
                        // also points to.
                        mAdapter.replaceAll(mBussRemindList);
                    }
                } else {
                    progressLayout.showEmpty();
                }
            } else {
                progressLayout.showError();
            }
        }
    };
}
