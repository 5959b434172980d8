/*
 * Shows one issue's rectification details and lets the user submit a stage-specific action with a
 * remark and photos. onCreate reads the issue id and calls getReformDetail. The shared uiHandler
 * then fills in the details and shows the action panel for the issue stage. Pressing an action
 * button validates the input and sets mOperaType, then upLoadImages uploads each selected photo.
 * UploadImageCallback collects the server file ids in uploadList and calls uploadData once every
 * photo has returned. A successful submit posts a refresh event and closes the screen, and
 * mSubmitting tells uiHandler whether a failure came from loading or from submitting.
 */
package com.selsavex.blossom.construction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoGridAdapter;
import com.selsavex.blossom.construction.adapter.PhotoPickupGridAdapter;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.util.UploadUtil;
import com.selsavex.blossom.construction.common.widget.DynamicPhotoLayout;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommentAndPhotoBean;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.ProjectIssueDetailBean;
import com.selsavex.blossom.modle.imple.UploadImageServerBean;
import com.selsavex.marklin.library.ProgressLayout;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题整改Activity
 */
public class ReformActivity extends BaseActivity implements View.OnClickListener {

    private PhotoPickupGridAdapter mPhotoAdapter;
    /**
     * pickupPhoto opens the picker with request code 1 and limits it to the photos still allowed
     * under 50. For example, with 12 already selected the picker allows 38 more. previewPhoto uses
     * request code 2, so onActivityResult replaces the selection instead of appending to it.
     */
    private PhotoPickupGridAdapter.PhotoClickListener listener = new PhotoPickupGridAdapter.PhotoClickListener() {
        @Override
        public void pickupPhoto() {
            PhotoPickerIntent intent = new PhotoPickerIntent(ReformActivity.this);
            intent.setPhotoCount(50 - mPhotoAdapter.getDatas().size());
            intent.setShowCamera(true);
            intent.setShowGif(true);
            startActivityForResult(intent, 1);
        }

        @Override
        public void previewPhoto(Intent previewIntent) {
            startActivityForResult(previewIntent, 2);
        }
    };
    private TextView problemTitleTv;//问题标题
    private TextView problemDescTv;//问题描述
    private TextView mCreateTimeTv;//创建时间
    private TextView mCreatePersonTv;//创建整改的人
    private PhotoGridAdapter problemAdapter;//问题图片
    private DynamicPhotoLayout processedLayout;//整改信息

    /**
     * onResponse shows or hides these containers according to the issue stage. Only the container
     * for the current stage 1, 2 or 3 becomes visible.
     */
    private LinearLayout mContainer1, mContainer2, mContainer3, mEditContainer;
    private EditText mDescriptionEt;

    private String mIssueId;
    private String mProjectId;

    /**
     * Gets one entry per successful upload in the current batch. Its size is compared with the
     * selected photo count to decide when to submit.
     */
    private ArrayList<UploadImageServerBean> uploadList = new ArrayList<UploadImageServerBean>();//上传的文件列表
    /**
     * Kept so that failHandle can cancel the uploads of a batch that is still running when one
     * upload fails.
     */
    private ArrayList<HttpHandler> httpHandlers = new ArrayList<>();//正在进行中的http请求
    /**
     * Set to elapsedRealtime when a batch starts. Callbacks carrying a different tag belong to an
     * earlier batch and are ignored.
     */
    private long upLoadTag;//上传标识

    private String mDescription;//用户录入的描述
    private View divideView;
    /**
     * Set to 1 through 5 by the button pressed in onClick, and sent unchanged by uploadData.
     */
    private int mOperaType = 0;
    /**
     * False while loading the details and true while submitting. onErrorResponse uses it to choose
     * between the error page and only a failure toast.
     */
    private boolean mSubmitting;//当前请求是否为提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform);
        // The same id is used both to fetch the details and to submit the action.
        mIssueId = getIntent().getStringExtra("project_issue_id");
        mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
        initTitleView();
        initView();
        getReformDetail();
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle(this.getString(R.string.title_activity_reform));
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReformActivity.this.finish();
            }
        });
    }

    private void initView() {
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        divideView = findViewById(R.id.divide_line);
        problemTitleTv = (TextView) findViewById(R.id.problem_title);//问题描述标题
        problemDescTv = (TextView) findViewById(R.id.problem_desc);//问题描述
        mCreateTimeTv = (TextView) findViewById(R.id.create_time);//问题描述创建时间
        mCreatePersonTv = (TextView) findViewById(R.id.create_person);//问题描述创建用户
        mContainer1 = (LinearLayout) findViewById(R.id.ll_container_1);
        mContainer2 = (LinearLayout) findViewById(R.id.ll_container_2);
        mContainer3 = (LinearLayout) findViewById(R.id.ll_container_3);
        mEditContainer = (LinearLayout) findViewById(R.id.edit_container);

        findViewById(R.id.container1_submit).setOnClickListener(this);
        findViewById(R.id.container1_close).setOnClickListener(this);
        findViewById(R.id.container2_submit).setOnClickListener(this);
        findViewById(R.id.container3_resolve).setOnClickListener(this);
        findViewById(R.id.container3_unresolve).setOnClickListener(this);


        FixGridView problemPhotoGridView = (FixGridView) findViewById(R.id.problem_photo_gv);//问题图片列表
        problemAdapter = new PhotoGridAdapter(this);
        problemPhotoGridView.setAdapter(problemAdapter);

        processedLayout = (DynamicPhotoLayout) findViewById(R.id.reform_process_ll);//整改流程图片与文字

        // Both the empty view and the error view retry the same detail request.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReformDetail();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getReformDetail();
            }
        });


        FixGridView uploadGridView = (FixGridView) findViewById(R.id.upload_process_photo_gv);//需要上传的图片
        mPhotoAdapter = new PhotoPickupGridAdapter(this, null);
        mPhotoAdapter.setPhotoClickListener(listener);
        uploadGridView.setAdapter(mPhotoAdapter);

        mDescriptionEt = (EditText) findViewById(R.id.question_desc);

    }

    //先上传已选图片，全部成功后再提交整改数据；无图片时直接提交
    private void upLoadImages() {
        // The progress is shown before branching, so both the upload path and the direct-submit
        // path close it through closeProgress later.
        showProgress(R.string.submit_data_ing, true);
        if (mPhotoAdapter.getDatas() != null && mPhotoAdapter.getDatas().size() > 0) {
            // Clears the state of any previous batch and stamps a new tag, so late callbacks from
            // an earlier attempt cannot add to uploadList.
            uploadList.clear();
            httpHandlers.clear();
            upLoadTag = SystemClock.elapsedRealtime();
            // One callback instance serves every upload in the batch, so its tag and its
            // synchronized block apply to all of them.
            UploadImageCallback callback = new UploadImageCallback();
            callback.setTag(upLoadTag);
            for (String filename : mPhotoAdapter.getDatas()) {
                File file = new File(filename);
                // The uploads run concurrently. Only non-null handles are tracked and can be
                // cancelled.
                HttpHandler httpHandler = UploadUtil.uploadPhoto(file, callback);
                if (httpHandler != null) {
                    httpHandlers.add(httpHandler);
                }
            }
            // Submitting is deferred until UploadImageCallback sees the last upload succeed.
            return;
        }
        // With no photos, an empty list is submitted directly. onClick only reaches this path for
        // the close action, opera type 2.
        uploadList.clear();
        uploadData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 adds the picked photos to the selection. Request 2 returns the list left after
        // preview, so the current selection is cleared first.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == 1 || requestCode == 2)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (requestCode == 2) {
                mPhotoAdapter.getDatas().clear();
            }
            if (photos != null) {
                mPhotoAdapter.getDatas().addAll(photos);
            }
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the response of each photo upload in a batch. It parses the server file id, records
     * it in uploadList and triggers uploadData after the last one.
     */
    class UploadImageCallback extends RequestCallBack<String> {
        private long mTag;

        public void setTag(long tag) {
            mTag = tag;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // A response from an earlier batch is dropped, so it cannot count toward the current
            // batch.
            if (upLoadTag != mTag) {
                return;
            }
            if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    // Reads only the first entry of fileList. A missing array or key throws
                    // JSONException, which takes the failure path.
                    Object fileList = json.getJSONArray("fileList").get(0);
                    String imageid = ((JSONObject) fileList).getString("fileID");
                    String image = ((JSONObject) fileList).getString("originName");
                    uploadList.add(new UploadImageServerBean(image, imageid));
                } catch (JSONException e) {
                    e.printStackTrace();
                    failHandle();
                    closeProgress(R.string.submit_fail, 2000L);
                    return;
                }
                // Locks on the shared callback, so the count check runs for one response at a
                // time. For example, with 3 photos uploadData runs when the third success brings
                // uploadList to size 3.
                synchronized (this) {
                    if (uploadList.size() == mPhotoAdapter.getDatas().size()) {
                        uploadData();
                    }
                }
                return;
            }
            // An empty or missing response body is treated as a failed upload.
            failHandle();
            closeProgress(R.string.submit_fail, 2000L);
        }

        @Override
        public void onFailure(HttpException e, String info) {
            e.printStackTrace();
            failHandle();
            closeProgress(R.string.submit_fail, 2000L);
        }

        /**
         * Cancels every tracked upload of the current batch and forgets them. A stale callback
         * returns early through the tag check.
         */
        private void failHandle() {
            if (upLoadTag != mTag) {
                return;
            }
            for (HttpHandler httpHandler : httpHandlers) {
                httpHandler.cancel();
            }
            httpHandlers.clear();
        }
    }

    /**
     * Serves both the detail request and the submit request, and tells them apart by the bean type
     * that JsonHandler produced.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            Logger.e("获取失败");
            // A failed submit leaves the loaded content on screen. A failed load replaces it with
            // the error page.
            if (!mSubmitting) {
                progressLayout.showError();
            }
            closeProgress(R.string.submit_fail, 2000L);
        }

        @Override
        public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                if (response.jsonBean instanceof ProjectIssueDetailBean) {
                    progressLayout.showContent();
                    ProjectIssueDetailBean detailBean = (ProjectIssueDetailBean) response.jsonBean;
                    if (detailBean != null) {
                        // Builds the title as the stage name in brackets followed by the node
                        // name, for example "[Foundation] Rebar".
                        problemTitleTv.setText("[" + detailBean.getProject_stage_name() + "] " + detailBean.getNode_name());
                        problemDescTv.setText(detailBean.getIssue_description());
                        mCreateTimeTv.setText(detailBean.getCreate_date());
                        mCreatePersonTv.setText(detailBean.getUser_name());
                        problemAdapter.setData(detailBean.getPhoto_urls());

                        // Earlier rectification records are appended to processedLayout. With
                        // none, the layout and its divider are hidden.
                        ArrayList<CommentAndPhotoBean> inspectList = detailBean.getFixed_list();
                        if (inspectList != null && inspectList.size() != 0) {
                            processedLayout.addViews(inspectList);
                        } else {
                            processedLayout.setVisibility(View.GONE);
                            divideView.setVisibility(View.GONE);
                        }
                        // Resets every panel before the stage check, so only the matching
                        // container ends up visible.
                        mEditContainer.setVisibility(View.VISIBLE);
                        mContainer1.setVisibility(View.GONE);
                        mContainer2.setVisibility(View.GONE);
                        mContainer3.setVisibility(View.INVISIBLE);
                        //按问题阶段显示对应的操作区
                        if (detailBean.getIssue_stage() == 1) {
                            mContainer1.setVisibility(View.VISIBLE);
                        } else if (detailBean.getIssue_stage() == 2) {
                            mContainer2.setVisibility(View.VISIBLE);
                        } else if (detailBean.getIssue_stage() == 3) {
                            mContainer3.setVisibility(View.VISIBLE);
                        } else {
                            // Any stage other than 1 to 3 hides the whole editing area, so no
                            // action can be submitted.
                            mEditContainer.setVisibility(View.GONE);
                        }

                    }
                } else if (response.jsonBean instanceof CommonResBean) {
                    // A successful submit posts the "NEED_REFRESH" string on the default EventBus
                    // so subscribers can reload, then closes the screen.
                    closeProgress(R.string.submit_success, 2000L);
                    EventBus.getDefault().post("NEED_REFRESH");
                    ReformActivity.this.finish();
                }
            } else {
                // A failed response with a CommonResBean is a failed submit, and the server
                // message is shown when present. Any other failure is a failed detail load.
                if (response.jsonBean instanceof CommonResBean) {
                    CommonResBean resBean = (CommonResBean) response.jsonBean;
                    if (!TextUtils.isEmpty(resBean.getMessage())) {
                        ToastUtil.showToast(ReformActivity.this, resBean.getMessage());
                    }
                    closeProgress(R.string.submit_fail, 2000L);
                } else {
                    progressLayout.showError();
                }
            }
        }
    };

    private void getReformDetail() {
        try {
            // Cleared before the request so that errors from this call show the error page.
            mSubmitting = false;
            ServiceApi sApi = RpcFramework.produce(ServiceApi.class, new JsonHandler(ProjectIssueDetailBean.class), uiHandler);
            sApi.getReformDetail(mIssueId);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    private void uploadData() {
        try {
            // Set before the request so that uiHandler treats errors as a failed submit.
            // mDescription was captured in onClick, and uploadList holds the file ids of the
            // finished batch.
            mSubmitting = true;
            ServiceApi sApi = RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), uiHandler);
            sApi.submitReformProcess(mProjectId, mIssueId, mDescription, mOperaType,uploadList,ConstructApp.getInstance().getLatAndLongitude());
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }


    /**
     * A remark is always required. Photos are required for every button except container1_close.
     * For example, pressing container3_resolve with a remark but no photo shows a toast and
     * uploads nothing.
     */
    @Override
    public void onClick(View v) {
        mDescription = mDescriptionEt.getText().toString();
        if (TextUtils.isEmpty(mDescription)) {
            ToastUtil.showToast(this, "请输入备注信息");
            return;
        }
        // Evaluated before the switch. The close action then overrides it so it can be submitted
        // without photos.
        boolean hasImgUrl = checkImageSize();
        switch (v.getId()) {
            case R.id.container1_submit:
                mOperaType = 1;
                break;
            case R.id.container1_close:
                mOperaType = 2;
                hasImgUrl = true;
                break;
            case R.id.container2_submit:
                mOperaType = 3;
                break;
            case R.id.container3_resolve:
                mOperaType = 4;
                break;
            case R.id.container3_unresolve:
                mOperaType = 5;
                break;
        }

        if (!hasImgUrl){
            ToastUtil.showToast(this, "请提交必要说明照片");
            return;
        }
        upLoadImages();
    }


    //是否已选择图片
    private boolean checkImageSize(){
        // True only when the selection exists and holds at least one path.
        return mPhotoAdapter.getDatas() != null && mPhotoAdapter.getDatas().size() > 0;

    }
}
