/*
 * Shows the current project's material delivery batches in a list and hands the tapped batch to
 * the rest of the screen as an EventBus event. onCreateView inflates the layout, sets the title,
 * wires the row click and then starts the request. The response callback swaps in the server list
 * and builds an adapter over that same list, so a row index picks the matching batch. The
 * inherited progress layout moves to content, empty or error depending on the outcome. The list
 * starts empty and the ListView has no adapter until data arrives, so no tap can post an event
 * before then.
 */
package com.selsavex.blossom.construction.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.SHReplenishMaterialActivity;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.ReceivingBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SHOtherMaterialFragment extends BaseFragment {

    private ListView mListView;
    /**
     * Backs both the adapter and the click handler; a successful non-empty response replaces it
     * with the server list.
     */
    private List<ReceivingBean.MaterialBatchInfoListEntity> mCompletedList;
    private TextView mTvTitle;

    public static SHOtherMaterialFragment newInstance() {
        SHOtherMaterialFragment fragment = new SHOtherMaterialFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sh_fragment_other_material,
                container, false);
        progressLayout=(ProgressLayout)view.findViewById(R.id.progress_layout);
        // Starts empty so the field is not null while the request is still in flight.
        mCompletedList=new ArrayList<>();
        mTvTitle = (TextView) view.findViewById(R.id.tv_categroy);
        mTvTitle.setText("请选择补货材料的配送单");
        mListView =(ListView)view.findViewById(R.id.listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index i is the adapter position, which matches mCompletedList because the
                // adapter was built on that list; the event carries the batch entity together with
                // its name.
                EventBus.getDefault().post(new SHReplenishMaterialActivity.SHReplenishEvent(mCompletedList.get(i),mCompletedList.get(i).getBatch_name()));
            }
        });

        // Runs after the views and the click listener exist, since the callback writes to
        // mListView and progressLayout.
        getReceivingList();
        return view;
    }

    /**
     * 获取材料信息
     */
    private void getReceivingList() {
        try {
            // Builds a service proxy whose responses are parsed into ReceivingBean and delivered
            // to the UI_Handler below, then requests the batches for the current project id.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ReceivingBean.class), new UI_Handler<JsonResponse>() {
                @Override
                public void onResponse(JsonResponse response) {
                    if (response.isSuccess()) {
                        ReceivingBean result = (ReceivingBean) response.jsonBean;
                        if(result!=null) {
                            List<ReceivingBean.MaterialBatchInfoListEntity> list = result.getMaterial_batch_info_list();
                            // A missing or empty batch list counts as an empty result, not an
                            // error.
                            if(list==null||list.isEmpty()){
                                progressLayout.showEmpty();
                                return;
                            }
                            if(list!=null){
                                mCompletedList = list;
                                if(mCompletedList.isEmpty()){
                                    progressLayout.showEmpty();
                                    return;
                                }
                                progressLayout.showContent();
                                CommonAdapter<ReceivingBean.MaterialBatchInfoListEntity> adapter = new CommonAdapter<ReceivingBean.MaterialBatchInfoListEntity>(getActivity(), mCompletedList, R.layout.select_stage_item) {
                                    @Override
                                    public void onBindViewHolder(ViewHolder holder, ReceivingBean.MaterialBatchInfoListEntity data) {
                                        holder.setText(R.id.stage_name, data.getBatch_name());
                                    }
                                };

                                mListView.setAdapter(adapter);
                            }
                        }else{
                            // A successful response whose parsed bean is null is shown as an
                            // error.
                            progressLayout.showError();
                        }

                    } else {
                        progressLayout.showError();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    progressLayout.showError();
                }
            }).getMaterialBatch(ConstructApp.getInstance().getCurrProjectInfo().getProject_id());
        } catch (Exception e) {
            // Any exception thrown while the request is built or issued ends in the error state;
            // failures after sending arrive through onErrorResponse instead.
            e.printStackTrace();
            progressLayout.showError();
        }
    }
}
