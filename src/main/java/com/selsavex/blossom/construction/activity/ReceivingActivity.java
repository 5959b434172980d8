/*
 * Shows a project's material delivery batches split into a pending list and a completed list, and
 * opens a batch's check list when one is tapped. onCreate reads the current project id and
 * initView wires the views, then getReceivingList fetches the batches through the RPC service and
 * sorts them by batch_status into the two lists, each shown by a ReceivingAdapter. Pending batches
 * open with startActivityForResult, and a result code of 100 coming back reloads both lists.
 * Completed batches open with the complete flag set and no result is awaited.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ReceivingBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class ReceivingActivity extends BaseActivity {

    /**
     * mListView shows the pending batches and mCompleteListView the completed ones; mBatchList and
     * mCompletedList feed them in that pairing.
     */
    private ListView mListView, mCompleteListView;
    private List<ReceivingBean.MaterialBatchInfoListEntity> mBatchList, mCompletedList;
    private TextView mTvReceiving, mTvUnReceiving;
    /**
     * Project id of the current project, read once in onCreate and sent with every batch request.
     */
    private String mProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving);
        mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
        initView();
    }

    private void initView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("收货清点");
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        mTvReceiving = (TextView) findViewById(R.id.tv_receiving);
        mTvUnReceiving = (TextView) findViewById(R.id.tv_un_receiving);
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCompletedList = new ArrayList<>();
        mBatchList = new ArrayList<>();
        mListView = (ListView) findViewById(R.id.listview);
        mCompleteListView = (ListView) findViewById(R.id.listview_complete);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean is taken from the tapped view's own adapter, so the position maps into
                // the list that backs this view.
                ReceivingBean.MaterialBatchInfoListEntity bean = (ReceivingBean.MaterialBatchInfoListEntity) parent.getAdapter().getItem(position);
                Intent intent = new Intent(ReceivingActivity.this, RecivingListActivity.class);
                intent.putExtra("batch_id", bean.getBatch_id());
                intent.putExtra("reciving_name", bean.getBatch_name());
                // The request code 100 is not checked on return; onActivityResult reacts only to
                // the result code.
                startActivityForResult(intent, 100);
            }
        });

        mCompleteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReceivingBean.MaterialBatchInfoListEntity bean = (ReceivingBean.MaterialBatchInfoListEntity) parent.getAdapter().getItem(position);
                Intent intent = new Intent(ReceivingActivity.this, RecivingListActivity.class);
                intent.putExtra("batch_id", bean.getBatch_id());
                intent.putExtra("reciving_name", bean.getBatch_name());
                // The complete flag makes the list screen hide its submit button; startActivity is
                // used because nothing is reloaded afterwards.
                intent.putExtra("complete", true);
                startActivity(intent);
            }
        });
        getReceivingList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RecivingListActivity sets result 100 only after a successful submit, so a plain back
        // press returns without a reload.
        if (resultCode == 100) {
            getReceivingList();
        }
    }

    private void getReceivingList() {
        // Both lists are replaced with empty ones before each request, so a reload after returning
        // from a batch does not add the same batches twice, and the lists the shown adapters hold
        // do not change behind their list views.
        mCompletedList = new ArrayList<>();
        mBatchList = new ArrayList<>();
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ReceivingBean.class), new UI_Handler<JsonResponse>() {
                @Override
                public void onResponse(JsonResponse response) {
                    if (response.isSuccess()) {
                        ReceivingBean bean = (ReceivingBean) response.jsonBean;
                        if (bean != null) {
                            List<ReceivingBean.MaterialBatchInfoListEntity> list = bean.getMaterial_batch_info_list();
                            // An empty batch list shows the empty state and returns, leaving both
                            // lists empty and the headings as they were.
                            if (list.isEmpty()) {
                                progressLayout.showEmpty();
                                return;
                            }

                            progressLayout.showContent();
                            for (ReceivingBean.MaterialBatchInfoListEntity e : list) {
                                // batch_status 0 marks a batch still to be checked and any other
                                // value counts as completed; for example statuses 0, 1, 0 give two
                                // pending rows and one completed row.
                                if (e.getBatch_status() == 0) {
                                    mBatchList.add(e);
                                } else {
                                    mCompletedList.add(e);
                                }
                                mCompleteListView.setAdapter(new ReceivingAdapter(mCompletedList));
                                mListView.setAdapter(new ReceivingAdapter(mBatchList));
                            }
                            // Each heading follows one list: mTvReceiving is shown only when the
                            // completed list has rows, and mTvUnReceiving only when the pending
                            // list has rows.
                            if (mCompletedList.isEmpty()) {
                                mTvReceiving.setVisibility(View.GONE);
                            } else {
                                mTvReceiving.setVisibility(View.VISIBLE);
                            }
                            if (mBatchList.isEmpty()) {
                                mTvUnReceiving.setVisibility(View.GONE);
                            } else {
                                mTvUnReceiving.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A failed response, a network error and an exception while building the
                        // request all end in the same error state.
                        progressLayout.showError();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    progressLayout.showError();
                }
            }).getMaterialBatch(mProjectId);
        } catch (Exception e) {
            e.printStackTrace();
            progressLayout.showError();
        }
    }

    /**
     * Binds one batch row; the same adapter serves both lists and picks the row look from
     * batch_status, not from the list it sits in.
     */
    private class ReceivingAdapter extends CommonAdapter<ReceivingBean.MaterialBatchInfoListEntity> {

        public ReceivingAdapter(List<ReceivingBean.MaterialBatchInfoListEntity> dataList) {
            super(ReceivingActivity.this, dataList, R.layout.list_item_receiving);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, ReceivingBean.MaterialBatchInfoListEntity bean) {
            viewHolder.setText(R.id.batch_name, bean.getBatch_name());
            // Pending rows show the forward arrow and hide the date; completed rows hide the arrow
            // and show the completion date.
            if (bean.getBatch_status() == 0) {
                viewHolder.setVisible(R.id.iv_next_to, true);
                viewHolder.setVisible(R.id.tv_date, false);
            } else {
                viewHolder.setVisible(R.id.iv_next_to, false);
                viewHolder.setVisible(R.id.tv_date, true);
                viewHolder.setText(R.id.tv_date, bean.getBatch_complete_date());
            }
        }
    }
}
