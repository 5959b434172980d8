/*
 * Shows a pull-to-refresh list of business reminders loaded from the server. getLatestList sends
 * the request and uiHandler turns the returned BussRemindBean into adapter rows through
 * BussRemindAdapterBean.get, then ends the pull indicator. Tapping a row either opens the detail
 * screen for its reminder type or posts the row on the EventBus. onCreate must run before
 * onCreateView because the context it stores is used by the adapter, the date label and the
 * network check.
 */
package com.selsavex.blossom.construction.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.MessageInteractActivity;
import com.selsavex.blossom.construction.activity.WorkBenchDetailActivity;
import com.selsavex.blossom.construction.adapter.RemindMsgListAdapter;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.event_bus.WorkBeanchPostBean;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.BussRemindAdapterBean;
import com.selsavex.blossom.modle.imple.BussRemindBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Workbench Main UI
 */
public class WorkBenchFragment extends BaseFragment {

    private PullToRefreshListView mPullRefreshListView;
    private ListView mListView;

    /**
     * Null until the first successful reply, so the adapter is created without data.
     */
    private List<BussRemindAdapterBean> mBussReminds;
    private RemindMsgListAdapter mAdapter;
    /**
     * Assigned from getActivity in onCreate, which the fragment lifecycle runs before
     * onCreateView.
     */
    private Context mContext = null;

    public static WorkBenchFragment newInstance() {
        WorkBenchFragment f = new WorkBenchFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_workbench, container, false);
        progressLayout = (ProgressLayout) root.findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLatestList();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLatestList();
            }
        });

        mAdapter = new RemindMsgListAdapter(mContext, mBussReminds);
        mPullRefreshListView = (PullToRefreshListView) root.findViewById(R.id.remind_listview);
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(mAdapter);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Formats the current time with abbreviated date and time for the pull header's
                // last-updated text.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // The pull gesture reloads by the same request the empty and error retries use.
                getLatestList();
            }
        });

        View interactView = root.findViewById(R.id.tv_message_interact);
        interactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MessageInteractActivity.class));
            }
        });

        // With a network connection the list enters its refreshing state without scrolling; in
        // this pull-to-refresh library that calls the refresh listener, so the first load goes
        // through onRefresh and getLatestList.
        if (Utils.CheckNetworkConnection(mContext)) {
            mPullRefreshListView.setRefreshing(false);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up by the item id the list reports rather than by position.
                BussRemindAdapterBean lItem = (BussRemindAdapterBean) mAdapter.getItem((int) id);
                // Type 0 rows open the detail screen for their type tag and title; any other type
                // is posted on the EventBus as a WorkBeanchPostBean.
                if (lItem.getType() == 0) {
                    // A type 0 row opens nothing unless its count is at least 5; a count of 3
                    // returns here and a count of 5 opens the detail screen.
                    if (lItem.getCount() < 5) {
                        return;
                    }
                    Intent lIntent = new Intent(mContext,WorkBenchDetailActivity.class);
                    lIntent.putExtra("typetag",lItem.getTypeTag());
                    lIntent.putExtra("typetitle",lItem.getTypeStr());
                    startActivity(lIntent);
                } else {
                    // Rows of other types with empty content post nothing.
                    if (TextUtils.isEmpty(lItem.getContent())) return;
                    EventBus.getDefault().post(new WorkBeanchPostBean(lItem));
                }
            }
        });

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    /**
     * Unlike ShareFragment, no progress state is shown before the request; if sending throws, the
     * error view is shown and its retry calls this method again.
     */
    private void getLatestList() {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(BussRemindBean.class), uiHandler).bussRemind();
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    /**
     * Both callbacks stop the pull indicator only if the list view has been created.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            progressLayout.showError();
            if (mPullRefreshListView != null) {
                mPullRefreshListView.onRefreshComplete();
            }

            Logger.e("获取失败");
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            // The pull indicator is stopped on every reply. A null body keeps the list that was
            // already shown. On failure, the server's desc is shown in a toast.
            if (jsonResponse.isSuccess()) {
                progressLayout.showContent();
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.onRefreshComplete();
                }
                BussRemindBean controller = (BussRemindBean) jsonResponse.jsonBean;
                if (controller != null) {
                    // Each successful reply rebuilds the whole row list from the response and
                    // replaces the adapter's data.
                    mBussReminds = BussRemindAdapterBean.get(controller);
                    mAdapter.setData(mBussReminds);
                }
            } else {
                progressLayout.showError();
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.onRefreshComplete();
                }
                Utils.showToast("出错：" + jsonResponse.desc);
            }
        }

    };

}
