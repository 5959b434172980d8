/*
 * Screen for uploading bill photos for one project stage, with a category and a description. On
 * start it takes the project id from the app-wide current project and the stage id and name from
 * intent extras, then loads the stage's existing photo groups and category types into uiHandler.
 * Photos chosen through the picker or preview fill the adapter's path list. Submit uploads each
 * file separately, collects the returned server file ids in uploadList, and sends the whole bill
 * once every file has an id. uiHandler serves both the load and the submit: the type of the parsed
 * bean picks the success branch, and submitFlag picks the error branch.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoPickupGridAdapter;
import com.selsavex.blossom.construction.common.util.UploadUtil;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.StageBillsPhotoLayout;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonBean;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.OneSubmitEntity;
import com.selsavex.blossom.modle.imple.StageBillsBean;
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

public class UploadBillsActivity extends BaseActivity implements StageBillsPhotoLayout.DeleteCallback {

    /**
     * Hidden when the server returns no existing photo groups.
     */
    private View divideView;
    /**
     * Shows photo groups already submitted for this stage; a delete there comes back through
     * deleteCallback with the server file id.
     */
    private StageBillsPhotoLayout photoLayout;
    private EditText mDescriptionEt;

    private String mProjectId;
    private String mStageId;
    private String mStageName;
    private String mContent;
    /**
     * Text of the checked category radio button; each upload pairs it with its file id at the
     * moment that upload succeeds.
     */
    private String mCheckCategoryString;

    private RadioGroup mCategoryRg;
    private PhotoPickupGridAdapter mPhotoAdapter;
    private Button mSubmitBtn;
    /**
     * Pick asks for at most what is left of 50 photos: with 12 already chosen the picker allows
     * 38. Request code 1 (pick) and 2 (preview) are matched in onActivityResult.
     */
    private PhotoPickupGridAdapter.PhotoClickListener listener = new PhotoPickupGridAdapter.PhotoClickListener() {
        @Override
        public void pickupPhoto() {
            PhotoPickerIntent intent = new PhotoPickerIntent(UploadBillsActivity.this);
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

    //上传成功服务器返回的id
    private ArrayList<UploadImageServerBean> uploadList = new ArrayList<UploadImageServerBean>();
    /**
     * Kept so that failHandle can cancel the uploads still running in the batch after one of them
     * fails.
     */
    private ArrayList<HttpHandler> httpHandlers = new ArrayList<HttpHandler>(); //用于上传过程中停止
    /**
     * Time stamp of the current upload batch; a callback carrying an older stamp ignores its
     * success, so a previous submit cannot add ids to the current batch.
     */
    private long upLoadTag;
    /**
     * True while uiHandler waits on a submit and false during a load; on a network error it
     * chooses a failure toast over the error page.
     */
    private boolean submitFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_bills);
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        divideView= findViewById(R.id.divide_line);

        mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
        mStageId = getIntent().getStringExtra("stage_id");
        mStageName = getIntent().getStringExtra("stage_name");


        initTitleView();
        initView();
        // Runs after initView because its response fills photoLayout, mCategoryRg and divideView.
        getBillData();
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("上传工程单据");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        TextView processTitle = (TextView) findViewById(R.id.process_title);
        processTitle.setText(mStageName);

        mCategoryRg = (RadioGroup) findViewById(R.id.rg_bill_category);
        mCategoryRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button can be null, for example when the check is cleared and
                // checkedId is -1, so the old text is kept.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (radioButton != null) {
                    mCheckCategoryString = radioButton.getText().toString();
                }
            }
        });

        mDescriptionEt = (EditText) findViewById(R.id.question_desc);
        photoLayout = (StageBillsPhotoLayout) findViewById(R.id.view_bill_layout);
        photoLayout.setDeleteCallback(this);
        // The empty and error pages both retry the initial load.
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBillData();
            }
        });
        setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBillData();
            }
        });

        FixGridView fixGridView = (FixGridView) findViewById(R.id.photo_grid);
        mPhotoAdapter = new PhotoPickupGridAdapter(UploadBillsActivity.this, null);
        mPhotoAdapter.setPhotoClickListener(listener);
        fixGridView.setAdapter(mPhotoAdapter);

        mSubmitBtn = (Button) findViewById(R.id.submit_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is captured when the button is pressed, before any upload
                // starts; edits made during the upload are not sent.
                mContent = mDescriptionEt.getText().toString();
                upLoadImages();
            }
        });
    }

    /**
     * 上传照片
     */
    private void upLoadImages() {
        // At least one photo is required; otherwise only a toast is shown and nothing is sent.
        if (mPhotoAdapter.getDatas() != null && mPhotoAdapter.getDatas().size() > 0) {
            showProgress(R.string.submit_data_ing, true);
            // Clearing both lists and taking a new stamp starts a fresh batch; a single callback
            // carrying that stamp is shared by every file in the batch.
            uploadList.clear();
            httpHandlers.clear();
            upLoadTag = SystemClock.elapsedRealtime();
            UploadImageCallback callback = new UploadImageCallback();
            callback.setTag(upLoadTag);
            for (String filePath : mPhotoAdapter.getDatas()) {
                HttpHandler handler = UploadUtil.uploadPhoto(new File(filePath), callback);
                // A null handler is not recorded, so failHandle cannot cancel that upload.
                if (handler != null) {
                    httpHandlers.add(handler);
                }
            }
        } else {
            Utils.showToast(R.string.input_photo);
        }
    }

    /**
     * Sends a delete request for one server file id; the result arrives in deleteHandler. If
     * building or sending the request throws, the progress dialog closes with the failure message.
     */
    private void deleteImageItem(String fileId){
        try {
            showProgress("正在删除...", false);
            ServiceApi serviceApi = RpcFramework.produce(ServiceApi.class,
                    new JsonHandler<CommonResBean>(CommonResBean.class), deleteHandler);
            serviceApi.deleteImageItem(fileId);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("删除失败", 2000L);
        }
    }
    UI_Handler<JsonResponse> deleteHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            closeProgress("删除失败", 2000L);
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            CommonResBean bean = (CommonResBean) jsonResponse.jsonBean;
            // Counts as deleted only with a successful response, a non-null bean and status 1;
            // nothing in this handler removes the photo view.
            if (!jsonResponse.isSuccess() || (bean == null) || (bean.getStatus() != 1)) {
                closeProgress("删除失败", 2000L);
                return;
            }
            closeProgress("删除成功", 1000L);
        }
    };

    @Override
    public void deleteCallback(String fileId) {
        deleteImageItem(fileId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes return the selection under "SELECTED_PHOTOS". A pick appends to the
        // list and a preview replaces it: 3 chosen plus 2 picked gives 5, and a preview returning
        // 4 leaves 4.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // the preview returns the full remaining selection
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
     * Shared by getBillData (the response parses to StageBillsBean) and uploadData
     * (CommonResBean); any other bean type is ignored.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            if (submitFlag) {
                closeProgress(R.string.submit_fail, 2000L);
            } else {
                progressLayout.showError();
            }
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
           JsonBean jsonBean = jsonResponse.jsonBean;
           if (jsonBean instanceof StageBillsBean) {
               if ( jsonResponse.isSuccess() ) {
                   progressLayout.showContent();
                   StageBillsBean stageBillsBean = (StageBillsBean) jsonBean;
                   // Each returned group becomes one view in photoLayout.
                   if (stageBillsBean.getPhoto_groups() != null && stageBillsBean.getPhoto_groups().size() > 0) {
                       for (OneSubmitEntity oneSubmitEntity : stageBillsBean.getPhoto_groups() ) {
                           photoLayout.addViews(oneSubmitEntity);
                       }
                   } else {
                       divideView.setVisibility(View.GONE);
                   }

                   // Buttons get ids 0 to n-1, matching their index, so check(0) selects the first
                   // type and fires the listener that sets mCheckCategoryString. With no types the
                   // error page replaces the content just shown.
                   if (stageBillsBean.getTypes() != null && stageBillsBean.getTypes().length > 0) {
                       for (int i = 0 ; i < stageBillsBean.getTypes().length; i++) {
                           String type = stageBillsBean.getTypes()[i];
                           RadioButton radioButton = new RadioButton(UploadBillsActivity.this);
                           radioButton.setText(type);
                           radioButton.setId(i);
                           mCategoryRg.addView(radioButton);
                       }
                       mCategoryRg.check(0);
                   } else {
                       progressLayout.showError();
                   }

               } else {
                   progressLayout.showError();
               }
           } else if (jsonBean instanceof CommonResBean) {
               if ( jsonResponse.isSuccess() ) {
                    // Subscribers on the default bus receive the string "NEED_REFRESH" before this
                    // screen finishes.
                    EventBus.getDefault().post("NEED_REFRESH");
                    finish();
                   closeProgress(R.string.submit_success, 2000L);
               } else {
                   closeProgress(R.string.submit_fail, 2000L);
               }
           }
        }
    };

    /**
     * Sends project, stage, description and the collected type and file-id pairs. It sets
     * submitFlag first so that a network error shows the submit-failure toast.
     */
    private void uploadData() {
        try {
            submitFlag = true;
            ServiceApi serviceApi = RpcFramework.produce(ServiceApi.class, new JsonHandler<CommonResBean>(CommonResBean.class) , uiHandler);
            serviceApi.upLoadStageBillData(mProjectId,mStageId, mContent, uploadList);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    /**
     * Clears submitFlag so that a network error shows the error page; the progress view is shown
     * only after the request is dispatched.
     */
    private void getBillData() {
        try {
            submitFlag = false;
            ServiceApi serviceApi = RpcFramework.produce(ServiceApi.class, new JsonHandler<StageBillsBean>(StageBillsBean.class) , uiHandler);
            serviceApi.getStageBillData(mProjectId, mStageId);
            progressLayout.showProgress();
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    /**
     * Callback for every file upload in one batch; mTag is compared with upLoadTag to tell current
     * results from stale ones.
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
            // The body must be JSON with a "fileList" array whose first element holds "fileID". An
            // empty body or a parse error fails the whole batch.
            if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    JSONArray jsonArray = jsonObject.getJSONArray("fileList");
                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(0);
                    String fileId = jsonObject2.getString("fileID");
                    // The category is read when each response arrives, not when submit was
                    // pressed.
                    String type = mCheckCategoryString;
                    uploadList.add(new UploadImageServerBean(type, fileId));
                } catch (JSONException e) {
                    e.printStackTrace();
                    failHandle();
                    closeProgress(R.string.submit_fail, 2000L);
                    return;
                }
                synchronized (this) {
                    // Submits once the id count reaches the number of selected photos: with 3
                    // photos, the third success calls uploadData.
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
         * A network failure on any one file cancels the rest of the batch and shows the failure
         * toast.
         */
        @Override
        public void onFailure(HttpException error, String msg) {
            error.printStackTrace();
            failHandle();
            closeProgress(R.string.submit_fail, 2000L);
        }

        /**
         * Acts only for the current batch: it cancels every recorded handler and empties the list.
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
