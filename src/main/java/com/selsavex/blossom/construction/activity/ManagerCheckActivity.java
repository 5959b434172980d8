/*
 * Lets a user attach photos to a check of one process node and submit them, and shows earlier
 * confirmation photos that can be deleted. The intent extras and views are set up first, and then
 * the earlier confirmations are requested and shown in processedLayout. Photo paths picked in
 * onActivityResult fill the grid adapter, and each photo's EXIF time and GPS go into imageInfoMap,
 * keyed by file name. On submit, every photo is uploaded with one shared callback. Each server
 * reply is merged with its EXIF entry into uploadList, and the batch is sent with acceptance2 once
 * every photo has a reply.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.media.ExifInterface;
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
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.util.UploadUtil;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.DeleteDynamicPhotoLayout;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManagerCheckActivity extends BaseActivity
		implements DeleteDynamicPhotoLayout.DeleteCallback {
	private EditText mDescriptionEt;

	private Button mSubmitBtn;

	private String mProjectId;

	private String mProcessId;

	private String mNodeId;
	private String mNodeName;
	private String mStageName;
	private String mStageId;

	private String mDescription;

	private PhotoPickupGridAdapter mPhotoAdapter;
	private DeleteDynamicPhotoLayout processedLayout;
	/**
	 * EXIF details per picked photo, keyed by the bare file name that scanfExifInfo stores; upload
	 * replies find their entry by the server's originName.
	 */
	private HashMap<String, UploadImageServerBean> imageInfoMap = new HashMap<>();
	/**
	 * EXIF writes DateTime with colons in the date part; this parser reads that form, and
	 * newTimeFormat rewrites it with hyphens for the server.
	 */
	private SimpleDateFormat orignTimeFromat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
	private SimpleDateFormat newTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private PhotoPickupGridAdapter.PhotoClickListener listener = new PhotoPickupGridAdapter.PhotoClickListener() {
		@Override
		public void pickupPhoto() {
			PhotoPickerIntent intent = new PhotoPickerIntent(ManagerCheckActivity.this);
			// The picker may add only up to a total of 50 photos; with 12 already in the grid it
			// allows 38 more.
			intent.setPhotoCount(50 - mPhotoAdapter.getDatas().size());
			intent.setShowCamera(true);
			intent.setShowGif(true);
			// Request code 1 appends the picked paths in onActivityResult, while request code 2
			// (preview) replaces the whole list.
			startActivityForResult(intent, 1);
		}

		@Override
		public void previewPhoto(Intent intent) {
			startActivityForResult(intent, 2);
		}
	};
	/**
	 * Server-side results of the current submit round, filled by UploadImageCallback; its size is
	 * compared with the photo count to decide when to send.
	 */
	private ArrayList<UploadImageServerBean> uploadList = new ArrayList<>();
	/**
	 * Live upload requests of the current round, kept so that failHandle can cancel the rest after
	 * one fails.
	 */
	private ArrayList<HttpHandler> httpHandlers = new ArrayList<>();
	/**
	 * Stamp of the latest submit round; callbacks carrying an older stamp skip their work, so a
	 * resubmit is not mixed with leftovers of an earlier round.
	 */
	private long upLoadTag;

	UI_Handler<JsonResponse> deleteHandler = new UI_Handler<JsonResponse>() {
		@Override
		public void onErrorResponse(VolleyError e) {
			e.printStackTrace();
			closeProgress("删除失败", 2000L);
		}

		@Override
		public void onResponse(JsonResponse response) {
			CommonResBean jsonBean = (CommonResBean) response.jsonBean;
			if (response.isSuccess() && jsonBean != null && jsonBean.getStatus() == 1) {
				// Success closes the dialog after 1000 ms, and failure after 2000 ms.
				closeProgress("删除成功", 1000L);
			} else {
				closeProgress("删除失败", 2000L);
			}
		}
	};

	UI_Handler<JsonResponse> uploadHandler = new UI_Handler<JsonResponse>() {
		@Override
		public void onErrorResponse(VolleyError e) {
			e.printStackTrace();
			Logger.e("获取失败");
			closeProgress(R.string.submit_fail, 2000L);
		}

		@Override
		public void onResponse(JsonResponse response) {
			CommonResBean jsonBean = (CommonResBean) response.jsonBean;
			if (response.isSuccess() && jsonBean != null && jsonBean.getStatus() == 1) {
				// Two refresh signals go out: a plain string event on the default bus and a
				// progress refresh for this project and stage.
				EventBus.getDefault().post("NEED_REFRESH");
                new ConstrProgressRefreshEvent(mProjectId,mStageId).post();
				finish();
				closeProgress(R.string.submit_success, 2000L);
			} else {
				if (jsonBean != null && !TextUtils.isEmpty(jsonBean.getMessage())) {
					ToastUtil.showToast(ManagerCheckActivity.this, jsonBean.getMessage());
				}
				closeProgress(R.string.submit_fail, 2000L);
			}
		}
	};

	UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

		@Override
		public void onErrorResponse(VolleyError e) {
			e.printStackTrace();
			progressLayout.showError();
		}

		@Override
		public void onResponse(JsonResponse response) {
			JsonBean jsonBean = response.jsonBean;
			if (response.isSuccess()) {
				progressLayout.showContent();
				ProcessPhotoBean processPhotoBean = ((ProcessPhotoBean) jsonBean);
				ArrayList<CommentAndPhotoBean> processList = processPhotoBean.getConfirms();
				// With no earlier confirmations, both the list and its divider are hidden rather
				// than left empty.
				if (processList == null || processList.size() == 0) {
					processedLayout.setVisibility(View.GONE);
					divideView.setVisibility(View.GONE);
				} else {
					processedLayout.addViews(processList);
				}
			} else {
				progressLayout.showError();
			}
		}
	};
	private View divideView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_process_photo_delete);
		progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
		divideView = findViewById(R.id.divide_line);
		mProjectId = getIntent().getStringExtra("project_id");
		mStageId = getIntent().getStringExtra("stage_id");
		mProcessId = getIntent().getStringExtra("process_id");
		mNodeId = getIntent().getStringExtra("node_id");
		mNodeName = getIntent().getStringExtra("node_name");
		mStageName = getIntent().getStringExtra("stage_name");

		// The title and views must exist before getProcessPhotos, whose handler writes to
		// processedLayout and divideView.
		initTitleView();
		initView();
		getProcessPhotos();
		progressLayout.showContent();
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
		TextView title = (TextView) findViewById(R.id.process_title);
		title.setText("[" + mStageName + "] " + mNodeName);

		mDescriptionEt = (EditText) findViewById(R.id.question_desc);
		mDescriptionEt.setVisibility(View.GONE);

		processedLayout = (DeleteDynamicPhotoLayout) findViewById(R.id.reform_process_ll);
		processedLayout.setDeleteCallback(this);
		FixGridView grid1 = (FixGridView) findViewById(R.id.photo_grid);
		mPhotoAdapter = new PhotoPickupGridAdapter(this, null);
		mPhotoAdapter.setPhotoClickListener(listener);
		grid1.setAdapter(mPhotoAdapter);

		mSubmitBtn = (Button) findViewById(R.id.submit_btn);
		mSubmitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDescription = mDescriptionEt.getText().toString();
				upLoadImages();
			}
		});

		findViewById(R.id.need_reform_cb).setVisibility(View.GONE);
	}

	private void upLoadImages() {
		// Submitting without photos only shows a hint and sends nothing.
		if (mPhotoAdapter.getDatas() == null || mPhotoAdapter.getDatas().size() <= 0) {
			Utils.showToast(R.string.input_photo);
			return;
		}
		showProgress(R.string.submit_data_ing, true);
		// Both lists are cleared so that replies from this round are not counted with earlier
		// ones.
		uploadList.clear();
		httpHandlers.clear();

		upLoadTag = SystemClock.elapsedRealtime();

		UploadImageCallback uploadCallBack = new UploadImageCallback();
		// One callback object serves every upload of the round, so its tag and its synchronized
		// block are shared by all of them.
		uploadCallBack.setTag(upLoadTag);

		for (String path : mPhotoAdapter.getDatas()) {
			HttpHandler handler = UploadUtil.uploadPhoto(new File(path), uploadCallBack);
			// A null handler is just not tracked, so failHandle cannot cancel that upload.
			if (handler != null)
				httpHandlers.add(handler);
		}
	}

	class UploadImageCallback extends RequestCallBack<String> {
		private long mTag;

		public void setTag(long tag) {
			this.mTag = tag;
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			// 防止后面重复提交
			if (upLoadTag != mTag)
				return;

			if (responseInfo == null || TextUtils.isEmpty(responseInfo.result)) {
				failHandle();
				closeProgress(R.string.submit_fail, 2000L);
				return;
			}

			try {
				JSONObject fileListObject = new JSONObject(responseInfo.result);
				// Only the first entry of fileList is read, because each request carries a single
				// file.
				JSONArray jsonArray = fileListObject.getJSONArray("fileList");
				JSONObject jsonObject = (JSONObject) jsonArray.get(0);
				String picUrl = jsonObject.getString("fileID");

				String originName = jsonObject.getString("originName");

				UploadImageServerBean bean = imageInfoMap.get(originName);
				// A new bean, without EXIF details, is made when the name has no EXIF entry or
				// when that bean is already in the list. The second case happens when two photos
				// share one file name, and it keeps the same object from being added twice.
				if (bean == null || uploadList.contains(bean)) {
					bean = new UploadImageServerBean(originName, picUrl);
				} else {
					bean.setUrl(picUrl);
					bean.setName(originName);
				}

				uploadList.add(bean);
			} catch (JSONException e) {
				e.printStackTrace();
				failHandle();
				closeProgress(R.string.submit_fail, 2000L);
				return;
			}

			synchronized (this) {
				// The batch is sent only when the reply count equals the photo count. With three
				// photos, the third successful reply calls uploadData, and the check is made while
				// holding this callback's lock.
				if (uploadList.size() == mPhotoAdapter.getDatas().size()) {
					uploadData();
				}
			}
		}

		@Override
		public void onFailure(HttpException e, String message) {
			// Unlike onSuccess, this path does not check the tag first; failHandle checks it
			// before it cancels anything.
			e.printStackTrace();
			failHandle();
			closeProgress(R.string.submit_fail, 2000L);
		}

		private void failHandle() {
			// 防止后面重复提交
			if (upLoadTag != mTag)
				return;

			// Cancels the remaining uploads of the round and then forgets them.
			for (HttpHandler handler : httpHandlers) {
				handler.cancel();
			}
			httpHandlers.clear();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK)
			return;

		// Only the picker (1) and the preview (2) results change the grid.
		if (requestCode != 1 && requestCode != 2)
			return;

		List<String> photoList = null;
		if (data != null)
			photoList = data.getStringArrayListExtra("SELECTED_PHOTOS");
		if (requestCode == 2) {
			// The preview returns the full list that is kept, so the old list is cleared before it
			// is added back.
			mPhotoAdapter.getDatas().clear();
		}

		if (photoList != null) {
			mPhotoAdapter.getDatas().addAll(photoList);
			for (String path : photoList) {
				// Every returned path is scanned again, so EXIF entries for re-added photos are
				// rebuilt under the same file-name key.
				scanfExifInfo(path);
			}
		}

		mPhotoAdapter.notifyDataSetChanged();
	}

	private void scanfExifInfo(String path) {
		File file = new File(path);
		// A missing file gets no map entry, so its upload reply makes a bean without time or GPS.
		if (!file.exists())
			return;

		try {
			ExifInterface exifInterface = new ExifInterface(file.getCanonicalPath());
			UploadImageServerBean bean = new UploadImageServerBean();

			String timeString = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
			String time;
			try {
				time = newTimeFormat.format(orignTimeFromat.parse(timeString));
			} catch (Exception e) {
				// A missing or badly formed DateTime tag, which includes a null string, leaves the
				// photo time null instead of failing the scan.
				time = null;
				e.printStackTrace();
			}
			bean.setPhoto_time(time);

			float[] latlong = new float[2];
			exifInterface.getLatLong(latlong);
			// The array stays at 0,0 when the photo has no GPS tag, so a zero pair is taken as no
			// location; for example 31.2 and 121.5 become "31.2,121.5".
			if (latlong[0] != 0 || latlong[1] != 0) {
				bean.setGps(latlong[0] + "," + latlong[1]);
			} else {
				bean.setGps(null);
			}

			// A later photo with the same file name replaces this entry.
			imageInfoMap.put(file.getName(), bean);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void deleteImageItem(String imageUrl) {
		try {
			showProgress("正在删除...", false);
			// The server result arrives in deleteHandler, which closes the progress dialog.
			RpcFramework.produce(ServiceApi.class, new JsonHandler(
					CommonResBean.class), deleteHandler).deleteImageItem(imageUrl);
		} catch (Exception e) {
			e.printStackTrace();
			StatisticsManager.getInstance().sendException(e);
			closeProgress("删除失败", 2000L);
		}
	}

	@Override
	public void deleteCallback(String url) {
		deleteImageItem(url);
	}

	private void uploadData() {

		try {
                // Sends the customer id of the current project, the process and node ids, a true
                // flag, the device's current position with a provider label, and every uploaded
                // image. The reply goes to uploadHandler.
                RpcFramework
                        .produce(ServiceApi.class, new JsonHandler(
                                CommonResBean.class), uploadHandler)
                        .acceptance2(ConstructApp.getInstance().getCurrProjectInfo().getCustomer_id(), 
							mProcessId, mNodeId, true,
							ConstructApp.getInstance().getLatAndLongitude(), "高德",
                                uploadList);
		} catch (Exception e) {
			e.printStackTrace();
			// A failure here is only logged and reported to statistics.
			StatisticsManager.getInstance().sendException(e);
		}
	}

	private void getProcessPhotos() {
		try {
			RpcFramework
					.produce(ServiceApi.class, new JsonHandler(
							ProcessPhotoBean.class), uiHandler)
					.getProcessPhotos(mProjectId, mProcessId);
			// The progress view is shown only after the request has been queued without an
			// exception.
			progressLayout.showProgress();
		} catch (Exception e) {
			e.printStackTrace();
			StatisticsManager.getInstance().sendException(e);

		}
	}

}
