/*
 * Builds a notice and posts it either to company staff (department, people, owners) or to owners
 * alone, depending on which segment is active. The selection screen is opened with request codes
 * 101–104, and its results fill the labels and the matching UploadNotifyBean. The photo grid is
 * filled from a photo picker using codes 1 and 2. On submit, the active tab's input is checked and
 * every picked photo is uploaded at once. Each success adds a server file record to uploadList,
 * and when that count equals the number of picked photos the notice is posted via RpcFramework.
 * lastID is the shared state that decides which bean, fields and checks apply, and a timestamp tag
 * ties upload callbacks to the latest batch.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.PhotoPickupGridAdapter;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.util.UploadUtil;
import com.selsavex.blossom.construction.common.widget.SegmentedRadioGroup;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.fragment.SelectBean;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.UploadImageServerBean;
import com.selsavex.blossom.modle.imple.UploadNotifyBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles both the clicks on the selector rows and submit, and the segment switch between the
 * company and owner tabs.
 */
public class CreateNotifyActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private LinearLayout company;
    private LinearLayout private_person;

    private TextView part_lable;
    private TextView person_lable;
    private TextView comtomer_lable;
    private TextView private_lable;

    private EditText input_content;
    private EditText input_private;

    private PhotoPickupGridAdapter mPhotoAdapter;
    /**
     * Start time of the current upload batch; every callback carries a copy, and only those
     * matching this value may add results or cancel the batch.
     */
    private long upLoadTag;

    /**
     * Each tab keeps its own bean, so switching tabs does not lose the other tab's selections; the
     * type strings are set once in onCreate and sent with the post.
     */
    UploadNotifyBean companyBean = new UploadNotifyBean();
    UploadNotifyBean privateBean = new UploadNotifyBean();

    private PhotoPickupGridAdapter.PhotoClickListener listener = new PhotoPickupGridAdapter.PhotoClickListener() {
        @Override
        public void pickupPhoto() {
            PhotoPickerIntent intent = new PhotoPickerIntent(CreateNotifyActivity.this);
            // The grid holds at most 50 photos in total; for example, with 12 already picked the
            // picker allows 38 more.
            intent.setPhotoCount(50 - mPhotoAdapter.getDatas().size());
            intent.setShowCamera(true);
            intent.setShowGif(true);
            // Result code 1 appends the picked photos to the grid.
            startActivityForResult(intent, 1);
        }

        @Override
        public void previewPhoto(Intent intent) {
            // Result code 2 comes from preview, where photos may have been removed, so
            // onActivityResult replaces the grid list with it.
            startActivityForResult(intent, 2);
        }
    };

    /**
     * Filled by upload callbacks; its size compared with the grid's photo count decides when the
     * notice is posted.
     */
    private ArrayList<UploadImageServerBean> uploadList = new ArrayList<>();

    /**
     * Handlers of the in-flight uploads, kept so that one failure can cancel the rest of the
     * batch.
     */
    private ArrayList<HttpHandler> httpHandlers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notify);

        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("创建通知");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CreateNotifyActivity.this.finish();

            }
        });
        SegmentedRadioGroup sr = (SegmentedRadioGroup) findViewById(R.id.segment);
        sr.setOnCheckedChangeListener(this);

        findViewById(R.id.submit).setOnClickListener(this);

        private_person = (LinearLayout) findViewById(R.id.private_person);
        // The company panel starts visible, matching the initial lastID of button_one.
        private_person.setVisibility(View.GONE);
        private_lable = (TextView) findViewById(R.id.private_lable);
        input_private = (EditText) findViewById(R.id.input_private);

        company = (LinearLayout) findViewById(R.id.company);
        company.setVisibility(View.VISIBLE);


        part_lable = (TextView) findViewById(R.id.part_lable);
        person_lable = (TextView) findViewById(R.id.person_lable);
        comtomer_lable = (TextView) findViewById(R.id.comtomer_lable);
        input_content = (EditText) findViewById(R.id.input_content);

        FixGridView gview = (FixGridView) findViewById(R.id.photo_grid);
        mPhotoAdapter = new PhotoPickupGridAdapter(this, null);
        mPhotoAdapter.setPhotoClickListener(listener);
        gview.setAdapter(mPhotoAdapter);
        companyBean.setType("公司");
        privateBean.setType("业主");

    }

    /**
     * Id of the active segment button; it drives clearData, the submit checks and which bean
     * uploadData sends.
     */
    int lastID = R.id.button_one;


    /**
     * Resets only the active tab's labels, text and bean fields, but always empties the photo grid
     * because both tabs share it; it runs after a successful post.
     */
    private void clearData() {
        if (lastID == R.id.button_one) {
            part_lable.setText("");
            person_lable.setText("");
            comtomer_lable.setText("");
            input_content.setText("");
            companyBean.setContent("");
            companyBean.setCustomer_ids(null);
            companyBean.setUser_ids(null);
            // Clearing the department also blocks person selection until a department is picked
            // again.
            companyBean.deapartment_id = null;
        } else if (lastID == R.id.button_two) {
            private_lable.setText("");
            input_private.setText("");
            privateBean.setContent("");
            privateBean.setCustomer_ids(null);
        }
        mPhotoAdapter.getDatas().clear();
        mPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The code is used both as the request code and as an extra on the intent; -1 is never
        // sent, because only cases that set an intent reach the launch.
        int request_code = -1;
        switch (v.getId()) {
            case R.id.part_select:
                intent = new Intent(getApplicationContext(), SelectActivity.class);
                intent.putExtra("title", "选择部门");
                request_code = 101;
                break;
            case R.id.person_slect:
                // People are chosen within a department, whose id is passed to the selection
                // screen, so a department must be picked first.
                if (companyBean.deapartment_id == null) {
                    ToastUtil.showToast(getApplicationContext(), "请保证对通知的部门已作出选择！");
                    return;
                }
                intent = new Intent(getApplicationContext(), SelectActivity.class);
                intent.putExtra("title", "选择人员");
                intent.putExtra("department_id", companyBean.deapartment_id
                );
                request_code = 102;
                break;
            case R.id.comtomer_select:
                intent = new Intent(getApplicationContext(), SelectActivity.class);
                intent.putExtra("title", "选择业主");
                request_code = 103;
                break;
            case R.id.private_select:
                intent = new Intent(getApplicationContext(), SelectActivity.class);
                intent.putExtra("title", "选择业主");
                request_code = 104;
                break;
            case R.id.submit:

                // For either tab a recipient list is required, and the notice needs text or at
                // least one photo; for the company tab only user ids are required and owner ids
                // stay optional.
                if (lastID == R.id.button_one) {
                    companyBean.setContent(input_content.getText().toString());
                    if (companyBean.getUser_ids() == null) {
                        ToastUtil.showToast(getApplicationContext(), "请选择要通知的人员");
                        return;
                    }
                    if (TextUtils.isEmpty(companyBean.getContent()) && (mPhotoAdapter.getDatas() == null || mPhotoAdapter.getDatas().isEmpty())) {
                        ToastUtil.showToast(getApplicationContext(), "请至少选择一项通知的内容");
                        return;
                    }


                } else if (lastID == R.id.button_two) {
                    privateBean.setContent(input_private.getText().toString());
                    if (privateBean.getCustomer_ids() == null) {
                        ToastUtil.showToast(getApplicationContext(), "请选择要通知的业主");
                        return;
                    }
                    if (TextUtils.isEmpty(privateBean.getContent()) && (mPhotoAdapter.getDatas() == null || mPhotoAdapter.getDatas().isEmpty())) {
                        ToastUtil.showToast(getApplicationContext(), "请至少选择一项通知的内容");
                        return;
                    }


                }

                upLoadImages();
                break;
            default:
                break;
        }
        if (intent != null) {
            intent.putExtra("request_code", request_code);
            startActivityForResult(intent, request_code);
        }
    }

    private void upLoadImages() {
        // The progress dialog is closed later, by postHandler or by an upload callback.
        showProgress("正在创建通知...",false);
        if (mPhotoAdapter.getDatas() != null && mPhotoAdapter.getDatas().size() > 0) {
            uploadList.clear();
            httpHandlers.clear();
            // A fresh tag makes callbacks from any earlier batch compare unequal and be ignored.
            upLoadTag = SystemClock.elapsedRealtime();
            // One callback instance is shared by every upload in this batch.
            UploadImageCallback callback = new UploadImageCallback();
            callback.setTag(upLoadTag);
            for (String filename : mPhotoAdapter.getDatas()) {
                HttpHandler httpHandler = UploadUtil.uploadPhoto(new File(filename), callback);
                // Only non-null handlers are kept for cancellation.
                if (httpHandler != null) {
                    httpHandlers.add(httpHandler);
                }
            }
        } else {
            // no photos: do not resend images left over from an earlier submit
            uploadList.clear();
            // With no photos, the notice is posted at once with an empty image list.
            uploadData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // Preview returns the full remaining selection, so the old list is dropped before
                // adding it.
                if (requestCode == 2) {
                    mPhotoAdapter.getDatas().clear();
                }
                if (photos != null) {
                    mPhotoAdapter.getDatas().addAll(photos);
                }
                mPhotoAdapter.notifyDataSetChanged();
            }
        } else {
            if (resultCode == RESULT_OK) {
                // Codes 101–104 come from the selection screen, which returns a serializable list
                // of SelectBean; an empty or missing list leaves the current selection unchanged.
                ArrayList<SelectBean> list_bean = (ArrayList<SelectBean>) data.getSerializableExtra("select_list");
                if (list_bean == null || list_bean.isEmpty())
                    return;
                // Ids and names are taken in the same order; ids go into the bean and names into
                // the label.
                String[] id_string = new String[list_bean.size()];

                StringBuilder resultBuilder = new StringBuilder();
                for (int i = 0; i < list_bean.size(); i++) {
                    SelectBean selectBean = list_bean.get(i);
                    id_string[i] = selectBean.getData_id();
                    // Names are joined with "、" and no trailing separator; for example, A, B and C
                    // become "A、B、C".
                    if (i == list_bean.size() - 1)
                        resultBuilder.append(selectBean.getName());
                    else
                        resultBuilder.append(selectBean.getName() + "、");
                }

                switch (requestCode) {
                    case 101:
                        part_lable.setText(resultBuilder.toString());
                        // Only the first selected id is kept as the department.
                        companyBean.deapartment_id = id_string[0];
                        break;
                    case 102:
                        person_lable.setText(resultBuilder.toString());
                        companyBean.setUser_ids(id_string);
                        break;
                    case 103:
                        comtomer_lable.setText(resultBuilder.toString());
                        companyBean.setCustomer_ids(id_string);
                        break;
                    case 104:
                        private_lable.setText(resultBuilder.toString());
                        privateBean.setCustomer_ids(id_string);
                        break;
                    default:
                        break;
                }

            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Re-selecting the active button returns early, so the slide animation does not replay.
        if (lastID == checkedId) {
            return;
        }
        // Switching tabs only changes visibility and lastID; data entered on the hidden tab stays
        // in its bean.
        switch (checkedId) {
            case R.id.button_one:
                company.setVisibility(View.VISIBLE);
                private_person.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.push_left_in);
                company.startAnimation(animation);
                lastID = R.id.button_one;
                break;

            case R.id.button_two:
                company.setVisibility(View.GONE);
                private_person.setVisibility(View.VISIBLE);
                Animation animation2 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.push_right_in);
                private_person.startAnimation(animation2);
                lastID = R.id.button_two;
                break;

            default:
                break;
        }
    }

    /**
     * Receives the result of the post made in uploadData.
     */
    UI_Handler<JsonResponse> postHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            closeProgress("创建通知失败!",2000L);
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if (CreateNotifyActivity.this == null || CreateNotifyActivity.this.isFinishing()) {
                return;
            } else {
                // JsonHandler parses into CommonResBean, and success requires both the response
                // flag and a non-empty confirm date.
                if (jsonResponse.isSuccess() && !TextUtils.isEmpty(((CommonResBean) jsonResponse.jsonBean).getConfirm_date())) {
                    closeProgress("创建通知完成",2000L);
                    // Only after success is the active tab reset, so a failed attempt keeps the
                    // user's input for a retry.
                    clearData();
                } else {
                    closeProgress("创建通知失败!",2000L);
                }

            }
        }
    };

    private void uploadData() {
        UploadNotifyBean bean = null;
        // The bean is chosen from lastID, matching the tab whose fields were checked on submit.
        if (lastID == R.id.button_one) {
            bean = companyBean;
        } else if (lastID == R.id.button_two) {
            bean = privateBean;
        }
        if (bean == null) return;

        try {
            // Builds a ServiceApi proxy that parses the reply as CommonResBean and delivers it to
            // postHandler; the same call sends user ids, owner ids, uploaded images, content and
            // type.
            RpcFramework
                    .produce(ServiceApi.class, new JsonHandler(CommonResBean.class), postHandler)
                    .postNotify(bean.getUser_ids(),
                            bean.getCustomer_ids(),
                            uploadList,
                            bean.getContent(),
                            bean.getType()
                    );
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions raised while sending are logged and reported to the statistics service.
            StatisticsManager.getInstance().sendException(e);
        }


    }

    /**
     * Collects upload results for one batch; its tag is compared with upLoadTag to drop responses
     * from superseded batches.
     */
    class UploadImageCallback extends RequestCallBack<String> {

        private long mTag;

        public void setTag(long tag) {
            this.mTag = tag;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // A success from an older batch is ignored, so it cannot add to the current
            // uploadList.
            if (upLoadTag != mTag) {
                return;
            }
            if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
                String fileID;
                String originName;
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    // Only the first entry of fileList is read; it gives the server file id and
                    // the original name.
                    JSONArray array = object.getJSONArray("fileList");
                    JSONObject obj = (JSONObject) array.get(0);
                    fileID = obj.getString("fileID");
                    originName = obj.getString("originName");
                    uploadList.add(new UploadImageServerBean(originName, fileID));
                } catch (JSONException e) {
                    e.printStackTrace();
                    failHandle();
                    closeProgress("创建通知失败!",2000L);
                    return;
                }
                // The lock is on the callback object, which is the same for every upload in the
                // batch, so the count check and the post happen under one lock.
                synchronized (this) {
                    // With three photos, the third successful reply makes the size 3 and triggers
                    // the post.
                    if (uploadList.size() == mPhotoAdapter.getDatas().size()) {
                        uploadData();
                    }
                }
                return;
            } else {
                failHandle();
                closeProgress("创建通知失败!",2000L);
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            error.printStackTrace();
            // Any upload failure cancels the remaining uploads of the batch and reports failure.
            failHandle();
            closeProgress("创建通知失败!",2000L);
        }

        /**
         * Cancels every tracked upload of the current batch and forgets them; the tag check keeps
         * a failure from an older batch from cancelling a newer one.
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

}
