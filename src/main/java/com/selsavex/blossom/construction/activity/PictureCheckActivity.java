/*
 * Loads one photo document for review (its id comes from the launching intent) and shows its
 * detail rows, each with a photo grid, above a footer that holds an audit note box, action buttons
 * and the audit history. onCreate builds both adapters and calls getCheckDetail. uiHandler then
 * stores the response in result, fills the adapters and shows the footer section that matches the
 * action. Footer clicks go through onClick, which either opens EditCheckPictureActivity for a
 * result or maps the button to an audit code for submitResult. After a successful upload the
 * screen returns RESULT_OK and closes, and a successful edit triggers a reload.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.common.widget.CustomerTitleBar;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.CommonAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.base_adapter_view.ViewHolder;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonMsgBean;
import com.selsavex.blossom.modle.imple.PictureCheckBean;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPagerActivity;

public class PictureCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by both editor launches, from the footer change button and from the per-row change
     * button. onActivityResult reloads only for this code with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;
    private ProjectBean currentProjectBean;
    private String documentId;
    /**
     * The last parsed detail response, stored by uiHandler. Row binding, the change_photo click
     * and submitResult (for the document id) all read it, so they depend on a load having
     * finished.
     */
    private PictureCheckBean result;
    private TextView title;
    private TextView stage;
    /**
     * Footer view holding the note input, the action buttons and the history list. uiHandler shows
     * one of its action sections per response.
     */
    private CommomViewHolder footview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_check);
        initTitleView();
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        ((CustomerTitleBar) findViewById(R.id.view_customer_bar)).setData(currentProjectBean);
        // The same id is reused for the first load, for empty/error retries and for the reload
        // after editing.
        documentId = getIntent().getStringExtra("documentId");
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        // The empty and error views retry the same request for the same document.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckDetail(documentId);
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckDetail(documentId);
            }
        });


        title = (TextView) findViewById(R.id.title);
        stage = (TextView) findViewById(R.id.stage);
        ListView mListView = (ListView) findViewById(R.id.lv);
        footview = new CommomViewHolder(this, R.layout.picture_check_footview);
        // The footer is added before mListView.setAdapter is called below; older Android versions
        // reject a footer added after the adapter is set.
        mListView.addFooterView(footview.getView());

        footview.setOnClickListener(R.id.btn_pass, this);
        footview.setOnClickListener(R.id.btn_unpass, this);
        footview.setOnClickListener(R.id.change_photo, this);
        footview.setOnClickListener(R.id.submit_result, this);
        footview.setOnClickListener(R.id.submit_result2, this);
        ListView historyListView = (ListView) footview.getView(R.id.foot_lv);
        // The history adapter starts with no data and is filled from getAudit_record. The note
        // block of a history entry is hidden when its note is empty.
        footAdapter = new CommonAdapter<PictureCheckBean.AuditRecordEntity>(this, null, R.layout.picture_check_footlv_item) {
            @Override
            public void onBindViewHolder(ViewHolder holder, PictureCheckBean.AuditRecordEntity item) {
                holder.setText(R.id.result_text, item.getAudit_result());
                holder.setText(R.id.time, item.getAudit_date());
                if (TextUtils.isEmpty(item.getAudit_note())) {
                    holder.setVisible(R.id.ll_content, false);
                } else {
                    holder.setVisible(R.id.ll_content, true);
                    holder.setText(R.id.content, item.getAudit_note());
                }
            }
        };
        historyListView.setAdapter(footAdapter);

        adapter = new CommonAdapter<PictureCheckBean.PhotoDocumentDetailsEntity>(this, null, R.layout.picture_check_detail_item) {

            @Override
            public void onInitViewHolder(ViewHolder holder, PictureCheckBean.PhotoDocumentDetailsEntity item) {
                super.onInitViewHolder(holder, item);
                // Each row view gets its own empty ImageAdapter here. onBindViewHolder later swaps
                // in the photos for whichever item the row shows.
                FixGridView gridView = (FixGridView) holder.getView(R.id.gv);
                gridView.setAdapter(new ImageAdapter(PictureCheckActivity.this, null, R.layout.image_item));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ImageAdapter adapter = (ImageAdapter) parent.getAdapter();
                        // Taps on an empty grid are ignored.
                        if (adapter.getDataSource() != null && adapter.getDataSource().size() > 0) {
                            Intent intent = new Intent(PictureCheckActivity.this, PhotoPagerActivity.class);
                            // The pager receives only non-empty urls, so the tapped position is
                            // shifted down once for each empty url before it. Example: urls [a,
                            // "", c] with position 2 gives photos [a, c] and currentItem 1, which
                            // opens c. Tapping the empty entry itself (position 1) also yields 1.
                            int currentItem = position;
                            int index = 0;
                            ArrayList<String> urls = new ArrayList<>();
                            for (PictureCheckBean.PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity currItem : adapter.getDataSource()) {
                                if (!TextUtils.isEmpty(currItem.getUrl())) {
                                    urls.add(currItem.getUrl());
                                } else if (index < position) {
                                    currentItem--;
                                }
                                index++;
                            }
                            // Extras "current_item" and "photos" are the keys PhotoPagerActivity
                            // is given here for the start page and the url list.
                            intent.putExtra("current_item", currentItem);
                            intent.putExtra("photos", urls);
                            startActivity(intent);
                        }

                    }
                });
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, PictureCheckBean.PhotoDocumentDetailsEntity item) {
                // The per-row change button appears only for a stage document whose action is 3.
                // Rows are bound only after uiHandler has set result and then the data, so
                // result is set here.
                if (result.isImportant() || result.getAction() != 3) {
                    holder.setVisible(R.id.change_photo_item, false);
                } else {
                    holder.setVisible(R.id.change_photo_item, true);
                    holder.setOnClickListener(R.id.change_photo_item, PictureCheckActivity.this);
                }
                holder.setText(R.id.name, item.getCreate_by());
                holder.setText(R.id.role, item.getRole_name());
                holder.setText(R.id.time, item.getCreate_date());
                holder.setText(R.id.stage, item.getNode_name());
                if (TextUtils.isEmpty(item.getProcess_name())) {
                    holder.setVisible(R.id.content, false);
                } else {
                    holder.setVisible(R.id.content, true);
                    holder.setText(R.id.content, item.getProcess_name());
                }
                // Photos from every group are joined in order into one grid. A null group list
                // sets null data, and groups with a null photo list are skipped.
                FixGridView gridView = (FixGridView) holder.getView(R.id.gv);
                ImageAdapter adapter = (ImageAdapter) gridView.getAdapter();
                if (adapter != null) {
                    List<PictureCheckBean.PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity> photoList = null;
                    if (item.getPhoto_group_list() != null) {
                        photoList = new ArrayList<>();
                        for (PictureCheckBean.PhotoDocumentDetailsEntity.PhotoGroupListEntity group : item.getPhoto_group_list()) {
                            if (group.getPhoto_list() != null) {
                                photoList.addAll(group.getPhoto_list());
                            }
                        }
                    }
                    adapter.setData(photoList);
                }
                // onClick reads this tag for change_photo_item and does nothing when it is null.
                // Important documents therefore never open the per-row editor, even though the
                // button is already hidden for them.
                if (result.isImportant()) {
                    holder.setTag(R.id.change_photo_item, null);
                } else {
                    holder.setTag(R.id.change_photo_item, item);
                }
            }
        };
        mListView.setAdapter(adapter);
        getCheckDetail(documentId);

    }

    /**
     * Grid adapter that only loads a thumbnail per photo url. Empty urls still get a cell, which
     * is why the click handler remaps positions.
     */
    class ImageAdapter extends CommonAdapter<PictureCheckBean.PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity> {

        public ImageAdapter(Context context, List<PictureCheckBean.PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity> dataSource, int itemLayoutId) {
            super(context, dataSource, itemLayoutId);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, PictureCheckBean.PhotoDocumentDetailsEntity.PhotoGroupListEntity.PhotoListEntity item) {
            ImageView imageView = (ImageView) holder.getView(R.id.image);
            ImageUtil.displayThumbnail(PictureCheckActivity.this, item.getUrl(), imageView);
        }
    }


    CommonAdapter<PictureCheckBean.PhotoDocumentDetailsEntity> adapter;
    CommonAdapter<PictureCheckBean.AuditRecordEntity> footAdapter;

    /**
     * Handles the detail response: fills the headings, both lists and the footer, then picks the
     * content, empty or error state.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            // result is assigned before the success check, so a failed response also replaces it.
            result = (PictureCheckBean) response.jsonBean;
            if (response.isSuccess() && result != null && result.getStatus() == 1) {
                if (result.isImportant()) {
                    // The heading depends on isImportant and ends with the action text from the
                    // response.
                    title.setText("重要工序照片" + result.getActionStr());
                } else {
                    title.setText("阶段照片" + result.getActionStr());
                }
                stage.setText(result.getStage_name());

                adapter.setData(result.getPhoto_document_details());
                footAdapter.setData(result.getAudit_record());
                // All three action sections are hidden first, then at most one is shown. Action 2
                // shows action2; action 3 shows the important or the stage variant; any other
                // action shows none.
                footview.setVisible(R.id.action2, false);
                footview.setVisible(R.id.action3_imporant, false);
                footview.setVisible(R.id.action3_stage, false);
                if (result.getAction() == 2) {
                    footview.setVisible(R.id.action2, true);
                } else if (result.getAction() == 3) {
                    if (result.isImportant()) {
                        footview.setVisible(R.id.action3_imporant, true);
                    } else {
                        footview.setVisible(R.id.action3_stage, true);
                    }
                }
                // With no detail rows, the empty view is shown even though the headings and footer
                // were filled.
                if (result.getPhoto_document_details() == null || result.getPhoto_document_details().isEmpty()) {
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
     * Shows the progress state, then sends the request with uiHandler as the callback. Any
     * exception while building or sending the request is logged, reported and shown as the error
     * view.
     */
    private void getCheckDetail(String documentId) {
        try {
            progressLayout.showProgress();
            RpcFramework.produce(ServiceApi.class, new JsonHandler(PictureCheckBean.class), uiHandler).getCheckDetail(documentId);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            progressLayout.showError();
        }
    }


    /**
     * Handles the submit response. Only success with status 1 closes the screen; every failure
     * just shows the failure message and stays.
     */
    UI_Handler<JsonResponse> uploadHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            closeProgress("提交失败", 2000);
        }

        @Override
        public void onResponse(JsonResponse response) {
            CommonMsgBean msgBean = (CommonMsgBean) response.jsonBean;
            if (response.isSuccess() && msgBean != null && msgBean.getStatus() == 1) {
                closeProgress("提交成功", 2000);
                // 2100 ms is just over the 2000 passed to closeProgress, so the finish comes after
                // the success message. RESULT_OK makes PictureCheckListActivity reload its list.
                postRunnable(2100, new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, null);
                        finish();
                    }
                });
            } else {
                closeProgress("提交失败", 2000);

            }
        }
    };


    /**
     * Sends the project id, the loaded document id, the note, the audit code and the current
     * location. Any exception during the call, including one from reading result or
     * currentProjectBean, ends in the failure message.
     */
    private void submitResult(String auditNote, int auditPass) {
        try {
            showProgress("正在提交数据...", false);
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonMsgBean.class), uploadHandler).uploadPictureCheck(
                    currentProjectBean.getProject_id()
                    , result.getProject_photo_document_id()
                    , auditNote, auditPass
                    , ConstructApp.getInstance().getLatAndLongitude());
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("提交失败", 2000);
        }
    }


    @Override
    public void onClick(View v) {
        // The same note box serves both the pass and fail buttons.
        EditText input = (EditText) footview.getView(R.id.audio_input);
        String auditNode = null;
        int auditResult = 0;
        switch (v.getId()) {
            case R.id.btn_pass:
                // Pass is sent as code 2, and the note may be empty.
                auditResult = 2;
                auditNode = input.getText().toString();
                break;
            case R.id.btn_unpass:
                // Fail is sent as code 3 and needs a non-empty note; otherwise a toast is shown
                // and nothing is submitted.
                auditResult = 3;
                auditNode = input.getText().toString();
                if (TextUtils.isEmpty(auditNode)) {
                    ToastUtil.showToast(this, "请输入审核意见！");
                    return;
                }
                break;
            case R.id.change_photo:
                // The footer change button always edits the first detail row, and only when rows
                // are loaded.
                if (result != null && result.getPhoto_document_details() != null && !result.getPhoto_document_details().isEmpty()) {
                    Intent intent = new Intent(this, EditCheckPictureActivity.class);
                    intent.putExtra("item", result.getPhoto_document_details().get(0));
                    startActivityForResult(intent, REQUEST_CODE);
                }
                return;
            case R.id.change_photo_item:
                // The row's item comes from the tag set in onBindViewHolder.
                PictureCheckBean.PhotoDocumentDetailsEntity item = (PictureCheckBean.PhotoDocumentDetailsEntity) v.getTag();
                if (item != null) {
                    Intent intent = new Intent(this, EditCheckPictureActivity.class);
                    intent.putExtra("item", item);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                return;
            case R.id.submit_result:
            case R.id.submit_result2:
                // Both submit buttons send code 1 with a null note.
                auditResult = 1;
                break;
        }
        // The change cases return above, so only the pass, fail and submit buttons reach here.
        submitResult(auditNode, auditResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQUEST_CODE == requestCode) {
            if (resultCode == RESULT_OK) {
                // A successful edit reloads the document so the new photos show.
                getCheckDetail(documentId);
            }
        }
    }
}
