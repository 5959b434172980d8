/*
 * Shows a node's earlier quality-check records and lets the user submit a new check made of a
 * description and photos. On create it loads the earlier checks through the RPC service into
 * processedLayout. On submit, each picked photo is uploaded on its own through UploadUtil, and
 * each good upload adds a file id and name pair to uploadList. Once that list is as long as the
 * picked photo list, uploadData sends it with the description. Both RPC calls report to uiHandler,
 * which tells them apart by the parsed bean type, and upLoadTag marks the current upload batch so
 * results from an older batch are dropped.
 */
package com.selsavex.blossom.construction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoPickupGridAdapter;
import com.selsavex.blossom.construction.common.util.Logger;
import com.selsavex.blossom.construction.common.util.UploadUtil;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.DynamicPhotoLayout;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonBean;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommentAndPhotoBean;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.ManagerCheckBean;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 节点质检
 */
public class NodeManagerCheckActivity extends BaseActivity {

    private EditText mDescriptionEt;//描述editText
    private Button mSubmitBtn;

    private PhotoPickupGridAdapter mPhotoAdapter;
    private DynamicPhotoLayout processedLayout;
    private View divideView;

    /**
     * mProjectId comes from the app's current project and the node fields come from intent extras;
     * mDescription is only read from the text box when submit is pressed.
     */
    private String mProjectId,
            mNodeId,
            mNodeName,
            mDescription,
            mStageName;//阶段名称

    /**
     * Request code 1 adds newly picked photos and code 2 replaces the list after preview. The
     * picker is capped so the total stays at 50: with 12 photos already chosen, at most 38 more
     * can be picked.
     */
    private PhotoPickupGridAdapter.PhotoClickListener listener = new PhotoPickupGridAdapter.PhotoClickListener() {
        @Override
        public void pickupPhoto() {
            PhotoPickerIntent intent = new PhotoPickerIntent(NodeManagerCheckActivity.this);
            intent.setPhotoCount(50 - mPhotoAdapter.getDatas().size());
            intent.setShowCamera(true);
            intent.setShowGif(true);
            startActivityForResult(intent, 1);
        }

        @Override
        public void previewPhoto(Intent intent) {
            startActivityForResult(intent, 2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_process_photo);
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        divideView = findViewById(R.id.divide_line);
        // The app's current project info must be set before this screen opens, or this call
        // throws.
        mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
        mNodeId = getIntent().getStringExtra("node_id");
        mNodeName = getIntent().getStringExtra("node_name");
        mStageName = getIntent().getStringExtra("stage_name");

        initTitleView();
        initView();

        // Runs after initView because uiHandler writes to processedLayout and divideView.
        getProcessPhotos();
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle(getString(R.string.title_activity_manager_check));
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.process_title);
        tvTitle.setText("[" + mStageName + "] " + mNodeName);

        mDescriptionEt = (EditText) findViewById(R.id.question_desc);
        processedLayout = (DynamicPhotoLayout) findViewById(R.id.reform_process_ll);

        FixGridView gridView = (FixGridView) findViewById(R.id.photo_grid);
        mPhotoAdapter = new PhotoPickupGridAdapter(this, null);
        mPhotoAdapter.setPhotoClickListener(listener);
        gridView.setAdapter(mPhotoAdapter);
        mSubmitBtn = (Button) findViewById(R.id.submit_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty description is not checked for; only the photo list must be non-empty.
                mDescription = mDescriptionEt.getText().toString();
                upLoadImages();
            }
        });

        findViewById(R.id.need_reform_cb).setVisibility(View.GONE);
    }

    /**
     * Starts a new upload batch: it clears the last batch's results and handlers, then stamps a
     * fresh tag into one shared callback. Every file gets its own request, so the results come
     * back one at a time in any order.
     */
    private void upLoadImages() {
        if (mPhotoAdapter.getDatas() == null || mPhotoAdapter.getDatas().size() <= 0) {
            Utils.showToast(R.string.input_photo);
        } else {
            showProgress(R.string.submit_data_ing, true);
            uploadList.clear();
            httpHandlers.clear();
            // elapsedRealtime gives each batch a different tag, so callbacks from an earlier
            // submit fail the upLoadTag check.
            upLoadTag = SystemClock.elapsedRealtime();
            UploadImageCallback callback = new UploadImageCallback();
            callback.setTag(upLoadTag);
            for (String path : mPhotoAdapter.getDatas()) {
                HttpHandler handler = UploadUtil.uploadPhoto(new File(path), callback);
                // A null handler means no request is tracked for cancelling, and that file may
                // never add to uploadList.
                if (handler != null) {
                    httpHandlers.add(handler);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 appends the picked paths. Code 2 first clears the list and then adds back what
        // the preview returned, so a null result after preview leaves the grid empty.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 2)) {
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
     * Shared by the load and the submit calls. The JsonHandler bean class passed to each call
     * decides which branch of onResponse runs.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            Logger.e("获取失败");
            // The submit call only goes out once uploadList matches a non-empty photo list, so an
            // empty uploadList means the first load failed and the error page is shown. Otherwise
            // the submit failed and the progress dialog closes with a failure message.
            if (uploadList.isEmpty()) {
                progressLayout.showError();
            } else {
                closeProgress(R.string.submit_fail, 2000L);
            }
        }

        @Override
        public void onResponse(JsonResponse data) {

            JsonBean bean = data.jsonBean;
            if (bean instanceof ManagerCheckBean) {
                if (data.isSuccess()) {
                    progressLayout.showContent();
                    ArrayList<CommentAndPhotoBean> processedList = ((ManagerCheckBean) bean).getManager_checks();
                    // A node with no earlier checks hides both the history block and its divider.
                    if (processedList == null || processedList.size() == 0) {
                        processedLayout.setVisibility(View.GONE);
                        divideView.setVisibility(View.GONE);
                    } else {
                        processedLayout.addViews(processedList);
                    }
                } else {
                    progressLayout.showError();
                }

            } else if (bean instanceof CommonResBean) {
                if (data.isSuccess()) {
                    // The plain string event tells any EventBus subscriber that the data changed;
                    // the screen then closes.
                    EventBus.getDefault().post("NEED_REFRESH");
                    NodeManagerCheckActivity.this.finish();
                    closeProgress(R.string.submit_success, 2000L);
                } else {
                    closeProgress(R.string.submit_fail, 2000L);
                }
            }
        }
    };

    /**
     * Tag of the current upload batch; it is compared with each callback's mTag.
     */
    private long upLoadTag;
    /**
     * Server file references collected from good uploads. Its size is checked against the picked
     * photo count to know when every file is done.
     */
    private ArrayList<UploadImageServerBean> uploadList = new ArrayList<UploadImageServerBean>();
    /**
     * Requests of the current batch, kept so one failure can cancel the rest.
     */
    private ArrayList<HttpHandler> httpHandlers = new ArrayList<HttpHandler>();

    /**
     * One instance serves every file in a batch, and mTag holds the batch's tag.
     */
    class UploadImageCallback extends RequestCallBack<String> {
        private long mTag;

        public void setTag(long tag) {
            mTag = tag;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // A result from an older batch is ignored, so it can't add to the current uploadList.
            if (upLoadTag != mTag) {
                return;
            }
            if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    JSONArray fileList = jsonObject.getJSONArray("fileList");
                    if (fileList != null) {
                        // Only the first entry is read, since each request carries a single file.
                        // An empty fileList makes get(0) throw JSONException, which goes to the
                        // failure path.
                        JSONObject object = (JSONObject) fileList.get(0);
                        String token = object.getString("fileID");
                        String name = object.getString("originName");
                        uploadList.add(new UploadImageServerBean(name, token));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    failHandle();
                    closeProgress(R.string.submit_fail, 2000L);
                    return;
                }
                // Locks the one shared callback while it checks the count. With 3 photos, the
                // third good upload makes the size 3 and the submit is sent.
                synchronized(this){
                    if (uploadList.size() == mPhotoAdapter.getDatas().size()) {
                        uploadData();

                    }
                }

            } else {
                failHandle();
                closeProgress(R.string.submit_fail, 2000L);
            }
        }

        /**
         * Any failed file cancels the whole batch and shows the failure message.
         */
        @Override
        public void onFailure(HttpException error, String msg) {
            error.printStackTrace();
            failHandle();
            closeProgress(R.string.submit_fail, 2000L);
        }

        /**
         * Skips the cancel when the callback belongs to an older batch, so a stale failure cannot
         * cancel the current uploads.
         */
        private void failHandle() {
            if (upLoadTag != mTag) {
                return;
            }
            for (HttpHandler handler : httpHandlers) {
                handler.cancel();
            }
            httpHandlers.clear();
        }
    }

    /**
     * Parses the reply as CommonResBean, so the answer reaches the CommonResBean branch of
     * uiHandler.
     */
    private void uploadData() {
        try {
            ServiceApi service = RpcFramework.produce(ServiceApi.class, new JsonHandler(
                    CommonResBean.class), uiHandler);
            service.submitManagerCheck(mProjectId, mNodeId, mDescription, uploadList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the reply as ManagerCheckBean for the history branch of uiHandler; the loading view
     * is shown once the request has gone out.
     */
    private void getProcessPhotos() {
        try {
            ServiceApi service = RpcFramework.produce(ServiceApi.class, new JsonHandler(
                    ManagerCheckBean.class), uiHandler);
            service.getManagerCheck(mProjectId, mNodeId);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
