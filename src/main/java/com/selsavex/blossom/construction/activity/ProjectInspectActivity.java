/*
 * Records a site inspection for one node of the current project: a description, a need-reform flag
 * and photos picked into a grid. The submit button checks the input, then upLoadImages starts one
 * upload per photo, all reporting to a single UploadImageCallback stamped with the current batch
 * tag. Each successful upload adds a server file record to uploadList, and once the record count
 * matches the grid's photo count, uploadData sends the inspection through ServiceApi. uiHandler
 * closes the progress dialog and, on success, posts "NEED_REFRESH" on the default EventBus and
 * closes the screen.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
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
import com.selsavex.blossom.construction.common.util.UploadUtil;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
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
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工地巡查
 */
public class ProjectInspectActivity extends BaseActivity{

	/**
	 * Read once in onCreate from the app's current project info and sent with every submission.
	 */
	private String mProjectId;
	private FixGridView mPhotoGv;
	private EditText mDescriptionEt;
	private CheckBox mReformCb;
	private PhotoPickupGridAdapter mPhotoAdapter;
	/**
	 * mNodeId, mNodeName and mStageName come from the launching intent's extras; only the id is
	 * sent, while the name and stage only build the header text.
	 */
	private String mNodeId;
	private String mNodeName;
	private String mStageName;
	/**
	 * mDescription and mIsReform are captured when submit is clicked, so uploadData sends the form
	 * as it was at that moment, even though it runs only after all uploads finish.
	 */
	private String mDescription;
	private boolean mIsReform;
	private Button mSubmitBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_inspect);
		mProjectId = ConstructApp.getInstance().getCurrProjectInfo().getProject_id();
		mNodeId = getIntent().getStringExtra("node_id");
		mNodeName = getIntent().getStringExtra("node_name");
		mStageName = getIntent().getStringExtra("stage_name");
		initTitleView();
		initView();
	}

	private void initTitleView() {
		mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
		mTitleLayout.setTitle(getString(R.string.title_activity_project_inspect));
		mTitleLayout.setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {
		TextView reformTitle = (TextView) findViewById(R.id.reform_title);
		// For stage "Foundation" and node "Pour" the header reads "[Foundation] Pour".
		reformTitle.setText("[" + mStageName + "] " + mNodeName);
		mPhotoGv = (FixGridView) findViewById(R.id.photo_grid);
		mDescriptionEt = (EditText) findViewById(R.id.question_desc);
		mReformCb = (CheckBox) findViewById(R.id.need_reform_cb);
		mPhotoAdapter = new PhotoPickupGridAdapter(this, null);
		mPhotoAdapter.setPhotoClickListener(listener);
		mPhotoGv.setAdapter(mPhotoAdapter);
		mSubmitBtn = (Button) findViewById(R.id.submit_btn);
		mSubmitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDescription = mDescriptionEt.getText().toString();
				mIsReform = mReformCb.isChecked();
				// With reform checked, both a description and at least one photo are required;
				// with it unchecked, nothing is checked and an empty inspection can be sent.
				if (mIsReform && (TextUtils.isEmpty(mDescription) || mPhotoAdapter.getDatas() == null
						|| mPhotoAdapter.getDatas().isEmpty())) {
					Utils.showToast(R.string.input_desc_or_photo);
					return;
				}
				upLoadImages();
			}
		});
	}

	/**
	 * The request codes matter: onActivityResult treats 2 (preview) as a replacement of the photo
	 * list and 1 (picker) as an addition.
	 */
	private PhotoPickupGridAdapter.PhotoClickListener listener = new PhotoPickupGridAdapter.PhotoClickListener() {
		@Override
		public void previewPhoto(Intent intent) {
			startActivityForResult(intent, 2);
		}

		@Override
		public void pickupPhoto() {
			PhotoPickerIntent photIntent = new PhotoPickerIntent(ProjectInspectActivity.this);
			// Keeps the grid at no more than 50 photos: with 12 already picked, the picker allows
			// 38 more.
			photIntent.setPhotoCount(50- mPhotoAdapter.getDatas().size());
			photIntent.setShowCamera(true);
			photIntent.setShowGif(true);
			startActivityForResult(photIntent, 1);
		}
	};
	
	private void upLoadImages() {
		showProgress(R.string.submit_data_ing, true);
		if (mPhotoAdapter.getDatas() != null && mPhotoAdapter.getDatas().size() > 0) {
			uploadList.clear();
			httpHandlers.clear();
			// The elapsed-realtime stamp names this batch; callbacks carrying an older stamp are
			// ignored, so a late result from an earlier submit cannot add to this batch's list.
			upLoadTag = SystemClock.elapsedRealtime();
			UploadImageCallback reqCallback = new UploadImageCallback();
			reqCallback.setTag(upLoadTag);
			List<String> datas = mPhotoAdapter.getDatas();
			for (String urlPath : datas) {
				// Only non-null handlers are kept, so failHandle can cancel the uploads that
				// started.
				HttpHandler httpHandler = UploadUtil.uploadPhoto(new File(urlPath), reqCallback);
				if (httpHandler != null) {
					httpHandlers.add(httpHandler);
				}
			}
		} else {
			// With no photos, the inspection is sent at once with an empty file list.
			uploadList.clear();
			uploadData();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
			List<String> photos = null;
			if (data != null) {
				photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
			}
			// The preview result is treated as the complete new set, so the old list is cleared
			// first; picker results are appended.
			if (requestCode == 2) {
				mPhotoAdapter.getDatas().clear();
			}
			if (photos != null) {
				mPhotoAdapter.getDatas().addAll(photos);
			}
			mPhotoAdapter.notifyDataSetChanged();
		}
	}
	
	private void uploadData() {
		try {
			RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), uiHandler).submitProjectInspect(mProjectId, mNodeId, mDescription, uploadList, mIsReform);
		} catch (Exception e) {
			e.printStackTrace();
			StatisticsManager.getInstance().sendException(e);
		}
	}
	
	/**
	 * Server file records, filled in the order the upload callbacks arrive rather than in grid
	 * order.
	 */
	private ArrayList<UploadImageServerBean> uploadList = new ArrayList<UploadImageServerBean>();
	private ArrayList<HttpHandler> httpHandlers = new ArrayList<HttpHandler>();
	private long upLoadTag;
	UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			error.printStackTrace();
			closeProgress(R.string.submit_fail, 2000L);
		}

		@Override
		public void onResponse(JsonResponse response) {
			if (response.isSuccess()) {
				closeProgress(R.string.submit_success, 2000L);
				EventBus.getDefault().post("NEED_REFRESH");
				finish();
			} else {
				closeProgress(R.string.submit_fail, 2000L);
			}
		}

	};
	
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
			if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result);
					JSONArray jsonArray = jsonObject.getJSONArray("fileList");
					// Only the first entry of fileList is read, since each upload sends a single
					// file.
					JSONObject object = (JSONObject) jsonArray.get(0);
					String fileId = object.getString("fileID");
					String originName = object.getString("originName");
					uploadList.add(new UploadImageServerBean(originName, fileId));
				} catch (JSONException e) {
					e.printStackTrace();
					failHandle();
					closeProgress(R.string.submit_fail, 2000L);
					return;
				}
				// With 3 photos, the third successful callback brings uploadList to 3, which
				// equals the grid size of 3, and triggers the single submit.
				synchronized (this) {
					// submit once every photo has been uploaded
					if (uploadList.size() == mPhotoAdapter.getDatas().size()) {
						uploadData();
					}
				}
			} else {
				// A null or empty response body counts as a failed upload.
				failHandle();
				closeProgress(R.string.submit_fail, 2000L);
			}
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			error.printStackTrace();
			failHandle();
			closeProgress(R.string.submit_fail, 2000L);
		}

		/**
		 * Cancels every upload still running in the current batch and drops the handlers; a
		 * callback from an older batch returns early, so it never cancels a newer batch.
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
