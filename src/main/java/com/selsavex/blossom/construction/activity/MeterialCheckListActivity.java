/*
 * Lists the material documents of one construction stage and opens the acceptance screen for the
 * document the user taps. onCreate reads the project, stage and process ids from the intent, binds
 * an adapter that shows each document name, and requests the list. uiHandler fills the adapter and
 * switches the progress view between content, empty and error. The request pairs the project id of
 * the application's current project with the intent's process id, while the item click passes on
 * the intent's project id.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.StageMaterialBean;
import com.selsavex.marklin.library.ProgressLayout;

/**
 * 材料验收
 */
public class MeterialCheckListActivity extends BaseActivity {

    /**
     * Created with no data; uiHandler fills it through setData with the response's document list.
     */
    private CommonAdapter<StageMaterialBean> adapter;

    private String processId;

    private String mProjectId;

    private String mStageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meterial_check_list);
        //初始化TitleLayout
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        this.mTitleLayout.setTitle(getString(R.string.title_activity_meterial_check_list));
        // 返回操作
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        progressLayout=(ProgressLayout)findViewById(R.id.progressLayout);
        // These extras are stored and logged; they are passed to the next screen, and processId is
        // also used in the request.
        mProjectId = getIntent().getStringExtra("project_id");
        mStageId = getIntent().getStringExtra("stage_id");
        processId = getIntent().getStringExtra("project_process_id");
        Logger.e("stageId=" + mStageId + ",processId=" + processId);
        ListView listview = (ListView) findViewById(R.id.meterial_listview);
        adapter = new CommonAdapter<StageMaterialBean>(MeterialCheckListActivity.this, null, R.layout.select_stage_item) {
            @Override
            public void onBindViewHolder(ViewHolder holder, StageMaterialBean stageBean) {
                holder.setText(R.id.stage_name,stageBean.getMaterial_document_name());
            }
        };
        listview.setAdapter(adapter);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent completeInent=new Intent(MeterialCheckListActivity.this,CheckCompileteActivity.class);
                completeInent.putExtra("project_id",mProjectId);
                completeInent.putExtra("stage_id",mStageId);
                completeInent.putExtra("project_process_id",processId);
                // Rows come from getMaterial_documents, so position maps straight to the document
                // whose id is passed on.
                completeInent.putExtra("document_id",((StageMaterialBean) adapter.getItem(position)).getMaterial_document_id());
                completeInent.putExtra("fromProjectProgress" , true);
                startActivity(completeInent);
            }
        });

        // The project id comes from the application's current project, not from the project_id
        // extra.
        getMaterialList(ConstructApp.getInstance().getCurrProjectInfo().getProject_id(),processId);
    }

    /**
     * 获取材料验收
     */
    public void getMaterialList(String projectId, String processId) {
        ServiceApi service = null;
        try {
            // If building or issuing the request throws, the error is reported to
            // StatisticsManager and showProgress is skipped, so the progress view is left
            // unchanged.
            service = RpcFramework
                    .produce(ServiceApi.class, new
                            JsonHandler(StageMaterialBean.class), uiHandler);
            service.getStageMaterialList(projectId,processId);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if (jsonResponse.isSuccess()) {
                StageMaterialBean response = (StageMaterialBean) jsonResponse.jsonBean;
                // A successful result with a null bean shows the empty state; a non-null bean
                // shows content even if its document list is empty.
                if (response != null) {
                    adapter.setData(response.getMaterial_documents());
                    progressLayout.showContent();
                }else{
                    progressLayout.showEmpty();
                }
            } else {
                // Both a failed result and a transport error end in the error state, with no retry
                // from this screen.
                progressLayout.showError();
            }
        }
    };
}
