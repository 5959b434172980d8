/*
 * Lets a user attach construction photos to one process of a project and submit them with a
 * description and a rework flag, and shows photos already confirmed for that process, with delete
 * support. onCreate reads ids from the intent and loads the confirmed photos. Picked paths fill
 * the grid adapter, and scanfExifInfo stores each file's EXIF time and GPS by file name. Submit
 * uploads every path with one shared UploadImageCallback; once each has a server file id in
 * uploadList, uploadData sends the record. uiHandler serves both the load and the submit, told
 * apart by submitFlag and response type.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.util.UploadUtil;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.DeleteDynamicPhotoLayout;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonBean;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommentAndPhotoBean;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.ProcessPhotoBean;
import com.selsavex.blossom.modle.imple.UploadImageServerBean;
import com.selsavex.marklin.library.ProgressLayout;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessPhotoActivity extends BaseActivity implements DeleteDynamicPhotoLayout.DeleteCallback {

    private String mProcessName;
    private String mNodeName;
    private String mProjectId;

    private String mDescription;
    private String mStageId;
    private String mProcessId;

    private EditText mDescriptionEt;
    private Button mSubmitBtn;
    private CheckBox mReformCb;

    private PhotoPickupGridAdapter mPhotoAdapter;

    /**
     * EXIF details for each picked photo, keyed by file name only. onSuccess looks beans up by the
     * originName the server returns, so two photos with the same name from different folders share
     * one entry.
     */
    private HashMap<String, UploadImageServerBean> imageInfoMap = new HashMap<>();
    private boolean mIsReform;
    /**
     * EXIF stores DateTime with colons in the date part. scanfExifInfo parses with this pattern
     * and reformats with newTimeFormat, which turns the date colons into hyphens and keeps the
     * time part unchanged.
     */
    private SimpleDateFormat orignTimeFromat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
    private SimpleDateFormat newTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Grid callbacks: picking opens the photo picker with camera and GIFs allowed, and previewing
     * launches the given intent. Both results come back to onActivityResult by request code.
     */
    private PhotoPickupGridAdapter.PhotoClickListener listener  = new PhotoPickupGridAdapter.PhotoClickListener() {
        public void pickupPhoto() {
            PhotoPickerIntent intent = new PhotoPickerIntent(ProcessPhotoActivity.this);
            // Caps the picker so the selection totals at most 50; with 3 already selected, 47 more
            // may be picked. Submit separately rejects more than 9.
            intent.setPhotoCount(50-mPhotoAdapter.getDatas().size());
            intent.setShowCamera(true);
            intent.setShowGif(true);
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        }

        public void previewPhoto(Intent intent) {
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    };
    private View divideView;
    /**
     * Shows photos already confirmed on the server and reports delete taps back through
     * deleteCallback. It is hidden together with divideView when there are none.
     */
    private DeleteDynamicPhotoLayout processedLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_photo_delete);
        progressLayout = (ProgressLayout)findViewById(R.id.progress_layout);
        divideView = findViewById(R.id.divide_line);

        // The ids are not checked here; a missing extra stays null and is passed on to the service
        // calls.
        Intent intent = getIntent();
        mProjectId = intent.getStringExtra("project_id");
        mStageId = intent.getStringExtra("stage_id");
        mProcessId = getIntent().getStringExtra("process_id");
        mProcessName = getIntent().getStringExtra("process_name");
        mNodeName = getIntent().getStringExtra("node_name");
        initTitleView();
        initView();
        getProcessPhotos();
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle(getString(R.string.title_activity_process_photo));
        mTitleLayout.setBackClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        TextView name = (TextView) findViewById(R.id.process_name);
        name.setText(mProcessName);
        TextView title = (TextView)findViewById(R.id.process_title);
        title.setText("[" + mNodeName + "] ");
        mDescriptionEt = (EditText)findViewById(R.id.question_desc);

        mReformCb = (CheckBox)findViewById(R.id.need_reform_cb);
        // The rework flag defaults to checked; its state is read only when submit is pressed.
        mReformCb.setChecked(true);
        processedLayout = (DeleteDynamicPhotoLayout)findViewById(R.id.reform_process_ll);
        processedLayout.setDeleteCallback(this);
        // Both the empty and the error state of the progress layout retry the same load.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProcessPhotos();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProcessPhotos();
            }
        });
        FixGridView gridView = (FixGridView)findViewById(R.id.photo_grid);
        // The adapter is created with null data; onActivityResult later changes its list in place.
        mPhotoAdapter = new PhotoPickupGridAdapter(this, null);
        mPhotoAdapter.setPhotoClickListener(listener);
        gridView.setAdapter(mPhotoAdapter);

        mSubmitBtn = (Button)findViewById(R.id.submit_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: no photos shows one dialog, more than 9 adapter items
                // shows the limit dialog, and otherwise the description and rework state are
                // captured before uploading, so later edits do not change this submission.
                if(mPhotoAdapter.getDatas() == null || mPhotoAdapter.getDatas().size() <= 0) {
                    showPicNullDialog();
                } else if(mPhotoAdapter.getCount() > 9) {
                    showPicExceedDialog();
                } else {
                    mDescription = mDescriptionEt.getText().toString();
                    mIsReform = mReformCb.isChecked();
                    upLoadImages();
                }
            }
        });
    }

    private void showPicNullDialog() {
        CommonConfirmMDialog dialog = CommonConfirmMDialog.getInstance();
        dialog.setContent("请上传工序对应的施工照片");
        dialog.show(getSupportFragmentManager(), "showPicNullDialog");
    }

    private void showPicExceedDialog() {
        CommonConfirmMDialog dialog = CommonConfirmMDialog.getInstance();
        dialog.setContent("上传最多超过9张图片");
        dialog.show(getSupportFragmentManager(), "showPicExceedDialog");
    }

    private static final int REQUEST_CAMERA_CODE = 1;
    private static final int REQUEST_PREVIEW_CODE = 2;
    /**
     * Identifies the current upload batch; see upLoadImages.
     */
    private long upLoadTag;
    /**
     * Server file entries from the current batch's successful uploads, in completion order.
     */
    private ArrayList<UploadImageServerBean> uploadList = new ArrayList<>();
    /**
     * Handles of the current batch's uploads, kept so failHandle can cancel them.
     */
    private ArrayList<HttpHandler> httpHandlers = new ArrayList<>();
    /**
     * True when the last uiHandler request was the submit and false after a load; onErrorResponse
     * uses it to choose how to report an error.
     */
    private boolean submitFlag;

    private void upLoadImages() {
        // This repeats the submit check, so an empty list only shows a toast.
        if(mPhotoAdapter.getDatas() != null && mPhotoAdapter.getDatas().size()>0) {
            showProgress(R.string.submit_data_ing,true);
            uploadList.clear();
            httpHandlers.clear();
            // Each batch gets a fresh callback tagged with the current elapsed time. Callbacks
            // from an older batch compare unequal and are ignored.
            upLoadTag = SystemClock.elapsedRealtime();
            UploadImageCallback callback = new UploadImageCallback();
            callback.setTag(upLoadTag);
            for (String path : mPhotoAdapter.getDatas()) {
                // A null handle is not tracked, so that upload cannot be cancelled by failHandle.
                HttpHandler handler = UploadUtil.uploadPhoto(new File(path), callback);
                if(handler != null) {
                    httpHandlers.add(handler);
                }
            }
        } else {
            Utils.showToast(R.string.input_photo);

        }
    }


    /**
     * One instance serves all uploads of a batch; completion is detected by counting entries in
     * uploadList.
     */
    class UploadImageCallback extends RequestCallBack<String> {
        private long mTag;

        public void setTag(long tag) {
            mTag = tag;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            if (upLoadTag != mTag) {
                return;
            }
            if (responseInfo == null || TextUtils.isEmpty(responseInfo.result)) {
                failHandle();
                closeProgress(R.string.submit_fail,2000L);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(responseInfo.result);
                // Only the first entry of fileList is read. A missing array or field throws
                // JSONException and fails the whole batch.
                JSONObject fileItemJson = (JSONObject) jsonObject.getJSONArray("fileList").get(0);
                String fileID = fileItemJson.getString("fileID");
                String originName = fileItemJson.getString("originName");
                UploadImageServerBean bean = imageInfoMap.get(originName);
                // The EXIF bean is reused unless it is missing or already in uploadList. For
                // example, if two files are both named a.jpg, the second success gets a new bean
                // with only name and id, without time or GPS.
                if(bean == null || uploadList.contains(bean)) {
                    bean = new UploadImageServerBean(originName, fileID);
                } else {
                    bean.setUrl(fileID);
                    bean.setName(originName);
                }
                uploadList.add(bean);
            } catch (JSONException e) {
                e.printStackTrace();
                failHandle();
                closeProgress(R.string.submit_fail,2000L);
                return;
            }
            // When the count equals the number of selected paths, the record is submitted; with 4
            // photos, uploadData runs on the fourth success. After any failure the count never
            // reaches the total, so nothing is submitted.
            synchronized (this) {
                if (uploadList.size() == mPhotoAdapter.getDatas().size()) {
                    uploadData();
                }
            }
        }

        /**
         * Cancels every tracked upload of the current batch and drops the handles; a callback from
         * an older batch does nothing here.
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

        @Override
        public void onFailure(HttpException e, String s) {
            e.printStackTrace();
            failHandle();
            closeProgress(R.string.submit_fail,2000L);
        }
    }

    /**
     * Delete result: success needs a successful response, a CommonResBean and status 1. Anything
     * else closes the progress with the failure text.
     */
    UI_Handler<JsonResponse> deleteHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            closeProgress("删除失败",2000L);
        }

        @Override
        public void onResponse(JsonResponse response) {
            CommonResBean bean = (CommonResBean) response.jsonBean;
            if (!response.isSuccess() || bean == null || bean.getStatus() != 1) {
                closeProgress("删除失败",2000L);
            } else {
                closeProgress("删除成功",1000L);
            }
        }
    };

    /**
     * Shared by the load and the submit request. onResponse tells them apart by the bean class
     * given to JsonHandler, and onErrorResponse by submitFlag.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            if(submitFlag)
                closeProgress(R.string.submit_fail,2000L);
            else
                progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            JsonBean bean = response.jsonBean;
            if(bean instanceof ProcessPhotoBean) {
                if(response.isSuccess()) {
                    progressLayout.showContent();
                    ArrayList<CommentAndPhotoBean> beanArrayList = ((ProcessPhotoBean) bean).getConfirms();
                    // With no confirmed photos, the list and its divider are hidden; otherwise the
                    // photos are added to processedLayout.
                    if(beanArrayList == null || beanArrayList.size() == 0) {
                        processedLayout.setVisibility(View.GONE);
                        divideView.setVisibility(View.GONE);
                    } else {
                        processedLayout.addViews(beanArrayList);
                    }
                } else {
                    progressLayout.showError();
                }
            } else if(bean instanceof CommonResBean){
                CommonResBean commonBean = (CommonResBean)bean;
                if (!response.isSuccess() || commonBean == null || commonBean.getStatus() != 1) {
                    closeProgress(R.string.submit_fail,2000L);
                    if(!TextUtils.isEmpty(commonBean.getMessage())) {
                        ToastUtil.showToast(ProcessPhotoActivity.this, commonBean.getMessage());
                    }
                } else {
                    // On success, subscribers are told to refresh this project's stage, and then
                    // the screen closes.
                    EventBus.getDefault()
                            .post(new ConstrProgressRefreshEvent(mProjectId, mStageId));
                    finish();
                    closeProgress(R.string.submit_success,2000L);
                }
            }
        }
    };

    /**
     * Sends uploadList with the description, the rework flag, the app's current location (passed
     * for two parameters) and a fixed provider label. submitFlag is set first, so a network error
     * closes the progress instead of showing the error page.
     */
    private void uploadData() {
        try {
            submitFlag = true;
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class),uiHandler)
                    .submitProcessPhotos(mProjectId, mProcessId, mDescription, uploadList, mIsReform,
                            ConstructApp.getInstance().getLatAndLongitude(), ConstructApp.getInstance().getLatAndLongitude(), "高德");
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    private void getProcessPhotos() {
        try {
            // Marks the next response as a load, so errors show the error page. The progress view
            // is shown after the request is made.
            submitFlag = false;
            RpcFramework.produce(ServiceApi.class, new JsonHandler(ProcessPhotoBean.class),uiHandler).getProcessPhotos(mProjectId,mProcessId);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }


    // 删除图片
    private void deleteImageItem(String itemId) {
        try {
            // The result arrives in deleteHandler; if building the request throws, the progress is
            // closed here with the failure text.
            showProgress("正在删除...",false);
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class),deleteHandler).deleteImageItem(itemId);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("删除失败",2000L);
        }
    }

    /**
     * Called by processedLayout, which was registered in initView, with the id of the item to
     * delete.
     */
    @Override
    public void deleteCallback(String itemId) {
        deleteImageItem(itemId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results from the picker or the preview are handled. Preview results
        // replace the selection: the list is cleared first, so a preview with no data leaves it
        // empty. Picker results are appended, and every returned path is scanned for EXIF.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CAMERA_CODE || requestCode == REQUEST_PREVIEW_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (requestCode == REQUEST_PREVIEW_CODE) {
                mPhotoAdapter.getDatas().clear();
            }
            if(photos != null) {
                mPhotoAdapter.getDatas().addAll(photos);
                for (String path : photos) {
                    scanfExifInfo(path);
                }
            }
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Missing files are skipped and read errors are only logged, so such a photo has no entry in
     * imageInfoMap.
     */
    private void scanfExifInfo(String filePath) {
        File file = new File(filePath);
        if(!file.exists()) {
            return;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(file.getCanonicalPath());
            UploadImageServerBean bean = new UploadImageServerBean();
            String time = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            String timeLong = null;
            try {
                // A missing or malformed DateTime makes parse throw, which leaves photo_time null.
                timeLong = newTimeFormat.format(orignTimeFromat.parse(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.setPhoto_time(timeLong);

            float[] latLong = new float[2];
            // getLatLong leaves the array at zeros when the file has no GPS, so 0,0 is taken as no
            // location. Otherwise the value is stored as latitude,longitude, for example
            // 30.5,114.25.
            exifInterface.getLatLong(latLong);
            if(latLong[0] ==0 && latLong[1] == 0) {
                bean.setGps(null);
            } else {
                bean.setGps(latLong[0] + "," + latLong[1]);
            }

            // The entry is keyed by file name to match originName in the upload response; a later
            // file with the same name overwrites it.
            imageInfoMap.put(file.getName(), bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
