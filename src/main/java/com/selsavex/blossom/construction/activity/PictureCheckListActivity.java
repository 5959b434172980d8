/*
 * Lists the photo documents awaiting review for the current project. Documents from every status
 * group are merged into one list, in order. Tapping a row's action area opens PictureCheckActivity
 * for that document, and getCheckList runs again when that screen returns RESULT_OK. getCheckList
 * is also the retry for the empty and error views, and each response replaces the whole list.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.CustomerTitleBar;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.PicCheckListBean;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class PictureCheckListActivity extends BaseActivity implements View.OnClickListener {

    private ProjectBean currentProjectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_check_list);
        initTitleView();
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckList();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckList();
            }
        });
        // The project comes from the app-wide current project and supplies the id for every list
        // request.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        ((CustomerTitleBar) findViewById(R.id.view_customer_bar)).setData(currentProjectBean);
        ListView mListView = (ListView) findViewById(R.id.lv);
        adapter = new CommonAdapter<PicCheckListBean.DocumentStatusListEntity.PhotoDocumentsEntity>(this, null, R.layout.picture_check_item) {
            @Override
            public void onInitViewHolder(ViewHolder holder, PicCheckListBean.DocumentStatusListEntity.PhotoDocumentsEntity item) {
                // The click listener is attached when the row view is created. The item it acts on
                // comes from the tag set during binding, so reused rows open the right document.
                holder.setOnClickListener(R.id.ll_action, PictureCheckListActivity.this);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, PicCheckListBean.DocumentStatusListEntity.PhotoDocumentsEntity item) {
                // The row title depends on isImportant, the same flag that PictureCheckActivity
                // uses for its heading.
                if (item.isImportant()) {
                    holder.setText(R.id.title, "重要工序照片审核");
                } else {
                    holder.setText(R.id.title, "阶段照片审核");
                }
                holder.setText(R.id.name, item.getCreate_by());
                holder.setText(R.id.role, item.getRole_name());
                holder.setText(R.id.time, item.getCreate_date());
                holder.setText(R.id.status, item.getCurrent_status());
                holder.setText(R.id.stage, item.getStage_name());
                if (TextUtils.isEmpty(item.getProcess_name())) {
                    holder.setVisible(R.id.content, false);
                } else {
                    holder.setVisible(R.id.content, true);
                    holder.setText(R.id.content, item.getProcess_name());
                }
                holder.setText(R.id.action, item.getActionStr());
                // onClick reads this tag to get the document id.
                holder.setTag(R.id.ll_action, item);
            }
        };
        mListView.setAdapter(adapter);
        getCheckList();
    }

    CommonAdapter<PicCheckListBean.DocumentStatusListEntity.PhotoDocumentsEntity> adapter;
    /**
     * One list kept for the life of the activity; each response clears and refills it, and it is
     * then passed to the adapter.
     */
    List<PicCheckListBean.DocumentStatusListEntity.PhotoDocumentsEntity> dataSource = new ArrayList<>();

    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            PicCheckListBean checkListBean = (PicCheckListBean) response.jsonBean;
            if (response.isSuccess() && checkListBean != null && checkListBean.getStatus() == 1) {
                // Cleared only on success, so a failed reload leaves the old rows in the list
                // behind the error view.
                dataSource.clear();
                if (checkListBean.getDocument_status_list() != null && checkListBean.getDocument_status_list().size() > 0) {
                    // Groups with a null or empty photo_documents list add nothing, and their
                    // order is kept.
                    for (PicCheckListBean.DocumentStatusListEntity statusEntity : checkListBean.getDocument_status_list()) {
                        if (statusEntity.getPhoto_documents() != null && statusEntity.getPhoto_documents().size() > 0) {
                            dataSource.addAll(statusEntity.getPhoto_documents());
                        }
                    }
                }
                adapter.setData(dataSource);
                // The empty view shows when no group had documents.
                if (dataSource.isEmpty()) {
                    progressLayout.showEmpty();
                } else {
                    progressLayout.showContent();
                }

            } else {
                progressLayout.showError();
            }
        }
    };

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("照片审核");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows the progress state, then requests the list with uiHandler as the callback. Any
     * exception while sending, such as a missing current project, is logged, reported and shown as
     * the error view.
     */
    private void getCheckList() {
        try {
            progressLayout.showProgress();
            RpcFramework.produce(ServiceApi.class, new JsonHandler(PicCheckListBean.class), uiHandler).getPictureCheckList(currentProjectBean.getProject_id());
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            progressLayout.showError();
        }
    }

    /**
     * Matched in onActivityResult to know that the detail screen was the one that returned.
     */
    int REQUEST_CODE = 1;


    @Override
    public void onClick(View v) {
        PicCheckListBean.DocumentStatusListEntity.PhotoDocumentsEntity item = (PicCheckListBean.DocumentStatusListEntity.PhotoDocumentsEntity) v.getTag();
        // Views without an item tag are ignored.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(this, PictureCheckActivity.class);
        intent.putExtra("documentId", item.getProject_photo_document_id());
        // The document id goes in the "documentId" extra, which PictureCheckActivity reads.
        startActivityForResult(intent, REQUEST_CODE, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE == requestCode) {
            if (resultCode == RESULT_OK) {
                // PictureCheckActivity returns RESULT_OK only after a successful submit, so the
                // list refreshes only then.
                getCheckList();
            }
        }
    }
}
