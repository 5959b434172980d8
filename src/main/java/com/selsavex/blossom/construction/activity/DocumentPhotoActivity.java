/*
 * Lets the user choose up to 50 photos in a grid, uploads each file on its own, then submits the
 * returned file IDs for this project and process in one request. The submit button calls
 * upLoadImages, which starts one upload per selected path and gives every upload the same
 * UploadImageCallback. Each successful callback parses the server's file record into uploadList.
 * When uploadList holds as many entries as the grid has photos, uploadData sends the batch.
 * upLoadTag, uploadList and httpHandlers are shared by the activity and the callback, and each new
 * submission resets all three. On success the screen posts refresh events and finishes.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoPickupGridAdapter;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.util.UploadUtil;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.UploadImageServerBean;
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

public class DocumentPhotoActivity extends BaseActivity {

    private FixGridView mPhotoGv;
    private Button mSubmitBtn;

    private String mProjectId;
    private String mStageId;
    private String mProcessId;
    private String mProcessName;
    private String mNodeName;
    private PhotoPickupGridAdapter mPhotoAdapter;

    /**
     * Grid callbacks use request code 1 for the picker and 2 for the preview, and onActivityResult
     * tells the two results apart by these codes.
     */
    private PhotoPickupGridAdapter.PhotoClickListener listener = new PhotoPickupGridAdapter.PhotoClickListener() {
        @Override
        public void pickupPhoto() {
            PhotoPickerIntent intent = new PhotoPickerIntent(DocumentPhotoActivity.this);
            // The picker is limited to the room left under 50: with 12 photos already chosen, it
            // allows 38 more.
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
    /**
     * Server-side records of the uploaded files, filled by the callback, in the order the uploads
     * finish.
     */
    private ArrayList<UploadImageServerBean> uploadList = new ArrayList<UploadImageServerBean>();
    // Identifies the current submission; callbacks from an earlier one are ignored
    private long upLoadTag;
    /**
     * Handles of the uploads started for the current submission, kept so that one failure can
     * cancel the rest.
     */
    private ArrayList<HttpHandler> httpHandlers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_photo);
        this.mProjectId = getIntent().getStringExtra("project_id");
        this.mStageId = getIntent().getStringExtra("stage_id");
        this.mProcessId = getIntent().getStringExtra("process_id");
        this.mProcessName = getIntent().getStringExtra("process_name");
        this.mNodeName = getIntent().getStringExtra("node_name");
        initTitleView();
        initView();
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle(getString(R.string.title_activity_document_photo));
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DocumentPhotoActivity.this.finish();
            }
        });
    }


    private void initView() {

        TextView titleTV = (TextView) findViewById(R.id.document_upload_title);
        // Heading in the form "[node] process"; a missing extra prints as "null".
        titleTV.setText("[" + mNodeName + "] " + mProcessName);

        mPhotoGv = (FixGridView) findViewById(R.id.photo_grid);
        mPhotoAdapter = new PhotoPickupGridAdapter(this, null);
        mPhotoAdapter.setPhotoClickListener(listener);
        mPhotoGv.setAdapter(mPhotoAdapter);

        mSubmitBtn = (Button) findViewById(R.id.submit_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadImages();
            }
        });
    }

    private void upLoadImages() {
        // With no photo selected, only a toast is shown and no request is made.
        if (mPhotoAdapter.getDatas() != null && mPhotoAdapter.getDatas().size() > 0) {
            showProgress(R.string.submit_data_ing, true);
            uploadList.clear();
            httpHandlers.clear();
            // A fresh tag for each submission lets callbacks left over from an earlier press
            // recognise themselves and stop.
            upLoadTag = SystemClock.elapsedRealtime();
            // One callback object serves every upload in this batch, so all of them carry the same
            // tag.
            UploadImageCallback uploadImageCallback = new UploadImageCallback();
            uploadImageCallback.setTag(upLoadTag);
            for (String path : mPhotoAdapter.getDatas()) {
                HttpHandler httpHandler = UploadUtil.uploadPhoto(new File(path), uploadImageCallback);
                if (httpHandler != null) {
                    httpHandlers.add(httpHandler);
                }
            }
        } else {
            Utils.showToast(R.string.input_photo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result adds the chosen paths to the list, and a preview result replaces the
        // whole list with the paths the preview returns.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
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
     * Receives the response to the final submit. It counts as success only when the response
     * succeeded and the bean's status is 1. In any other case the server's message, if there is
     * one, is shown as a toast and the progress dialog closes with a failure text.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            closeProgress(R.string.submit_fail, 2000L);
        }

        @Override
        public void onResponse(JsonResponse response) {
            CommonResBean resultBean = (CommonResBean) response.jsonBean;
            if (response.isSuccess() && resultBean != null && resultBean.getStatus() == 1) {
                closeProgress(R.string.submit_success, 2000L);
                // Two events are posted, a plain "NEED_REFRESH" string and a progress event for
                // this project and stage, so other screens can reload before this one finishes.
                EventBus.getDefault().post("NEED_REFRESH");
                new ConstrProgressRefreshEvent(mProjectId, mStageId).post();
                DocumentPhotoActivity.this.finish();
            } else {
                if (resultBean != null && !TextUtils.isEmpty(resultBean.getMessage())) {
                    ToastUtil.showToast(DocumentPhotoActivity.this, resultBean.getMessage());
                }
                closeProgress(R.string.submit_fail, 2000L);
            }
        }
    };


    /**
     * Sends the project ID, the process ID, the collected upload records and the current location.
     * The result arrives in uiHandler. An exception thrown while building or sending the request
     * is logged and reported to statistics.
     */
    private void uploadData() {
        try {
            ConstructApp app = ConstructApp.getInstance();
            ServiceApi api = RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), uiHandler);
            api.submitDocumentPhotos(mProjectId, mProcessId, uploadList, app.getLatAndLongitude());
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    /**
     * Receives the result of one photo upload. mTag records which submission the callback belongs
     * to.
     */
    class UploadImageCallback extends RequestCallBack<String> {
        private long mTag;

        public void setTag(long tag) {
            mTag = tag;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // A callback from an earlier submission does nothing, so it cannot add records to the
            // current batch.
            if (upLoadTag != mTag) {
                return;
            }
            if (responseInfo == null || TextUtils.isEmpty(responseInfo.result)) {
                failHandle();
                closeProgress(R.string.submit_fail, 2000L);
                return;
            }

            JSONObject jsonObject;
            String responseID;
            String originName;
            try {
                jsonObject = new JSONObject(responseInfo.result);
                // Only the first entry of fileList is read, because each request uploads a single
                // file.
                jsonObject = (JSONObject) jsonObject.getJSONArray("fileList").get(0);
                responseID = jsonObject.getString("fileID");
                originName = jsonObject.getString("originName");

                uploadList.add(new UploadImageServerBean(originName, responseID));
            } catch (JSONException e) {
                e.printStackTrace();
                failHandle();
                closeProgress(R.string.submit_fail, 2000L);
                return;
            }

            // The lock is this callback object, which all uploads of a batch share. The batch is
            // sent once the count matches the grid's count: with 3 photos, the third parsed
            // response triggers uploadData.
            synchronized (this) {
                if (uploadList.size() == mPhotoAdapter.getDatas().size()) {
                    uploadData();
                }
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            error.printStackTrace();
            failHandle();
            closeProgress(R.string.submit_fail, 2000L);
        }

        /**
         * Cancels every upload still held for the current submission and empties the list, so the
         * next failure has nothing left to cancel. A stale callback leaves a newer batch alone.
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

}
