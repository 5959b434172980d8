/*
 * Creates a notice for the current project: the user picks recipients through SelectActivity,
 * writes text and picks photos, then submits. The header shows the project's customer, address,
 * designers and dates, with null fields shown as empty text. Submitting checks that recipients
 * were chosen and that there is text or at least one photo. upLoadImages then uploads each photo
 * with one batch-tagged callback, and once every photo has a server record, uploadData posts the
 * recipient ids, file records, text and project id through ServiceApi. On a confirmed success,
 * postHandler clears the form so another notice can be written.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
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
import com.selsavex.blossom.construction.common.widget.AutoScaleTextView;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.fragment.SelectBean;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.ProjectBean;
import com.selsavex.blossom.modle.imple.UploadImageServerBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick acts on views with the ids properson_select and submit; other ids fall through to the
 * default case and do nothing.
 */
public class ProjectNotifyActivity extends BaseActivity implements View.OnClickListener {
	private AutoScaleTextView customer_name;
	private AutoScaleTextView address;
	private AutoScaleTextView designer;
	private AutoScaleTextView product_designer;
	private AutoScaleTextView start_date;
	private AutoScaleTextView end_date;
	private ProjectBean currentProjectBean;
	/**
	 * The data ids of the chosen recipients, filled from SelectActivity's result; null means none
	 * are chosen yet, and submit is refused until it is set.
	 */
	private String[] properson_ids;
	private EditText input_content;
	/**
	 * Shows the names of the chosen recipients joined by "、".
	 */
	private TextView properson_lable;
	private PhotoPickupGridAdapter mPhotoAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_notify);
		// The project is read once here; the header and the submitted project id both come from
		// this bean.
		currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
		mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
		mTitleLayout.setTitle("创建通知");
		mTitleLayout.setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		customer_name = (AutoScaleTextView) findViewById(R.id.customer_name);
		address = (AutoScaleTextView) findViewById(R.id.address);
		designer = (AutoScaleTextView) findViewById(R.id.designer);
		product_designer = (AutoScaleTextView) findViewById(R.id.product_designer);
		start_date = (AutoScaleTextView) findViewById(R.id.start_date);
		end_date = (AutoScaleTextView) findViewById(R.id.end_date);
		refreshHeadView();
		properson_lable = (TextView) findViewById(R.id.properson_lable);
		input_content = (EditText) findViewById(R.id.input_content);
		FixGridView photo_grid = (FixGridView) findViewById(R.id.photo_grid);
		mPhotoAdapter = new PhotoPickupGridAdapter(this,null);
		mPhotoAdapter.setPhotoClickListener(listener);
		photo_grid.setAdapter(mPhotoAdapter);
	}

	private void refreshHeadView() {
		customer_name.setText(currentProjectBean.getCustomer_name() == null ? "" : currentProjectBean.getCustomer_name());
		address.setText(currentProjectBean.getAddress() == null ? "" : currentProjectBean.getAddress());
		designer.setText(currentProjectBean.getDesigner() == null ? "" : currentProjectBean.getDesigner());
		product_designer.setText(currentProjectBean.getProduct_designer() == null ? "" : currentProjectBean.getProduct_designer());
		start_date.setText(currentProjectBean.getStart_date() == null ? "" : currentProjectBean.getStart_date());
		end_date.setText(currentProjectBean.getEnd_date() == null ? "" : currentProjectBean.getEnd_date());
	}

	/**
	 * Resets the whole form after a successful notice: recipients, text and photos, then redraws
	 * the grid.
	 */
	private void clearData() {
		properson_lable.setText("");
		properson_ids = null;
		input_content.setText("");
		mPhotoAdapter.getDatas().clear();
		mPhotoAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.properson_select:
			intent = new Intent(getApplicationContext(), SelectActivity.class);
			intent.putExtra("title", "选择人员");
			intent.putExtra("project_id", currentProjectBean.getProject_id());
			// The same code, 105, is passed in the extras and used as the request code;
			// onActivityResult sends every code other than 1 and 2 to the recipient branch.
			intent.putExtra("request_code", 105);
			break;
		case R.id.submit:
			if (properson_ids == null) {
				ToastUtil.showToast(getApplicationContext(), "请选择要通知的人员");
				return;
			}
			// Recipients are always required, but either text or photos is enough for the content:
			// text alone, photos alone, or both pass.
			if (TextUtils.isEmpty(input_content.getText().toString()) && (mPhotoAdapter.getDatas() == null || mPhotoAdapter.getDatas().isEmpty())) {
				ToastUtil.showToast(getApplicationContext(), "请至少选择一项通知的内容");
				return;
			}
			upLoadImages();
			break;
		default:
			break;
		}
		// Only the recipient case sets an intent, so only it starts an activity here; submit
		// either returns early or starts the upload.
		if (intent != null) {
			startActivityForResult(intent, 105);
		}
	}

	private PhotoPickupGridAdapter.PhotoClickListener listener = new PhotoPickupGridAdapter.PhotoClickListener() {
		@Override
		public void previewPhoto(Intent intent) {
			startActivityForResult(intent, 2);
		}

		@Override
		public void pickupPhoto() {
			PhotoPickerIntent photIntent = new PhotoPickerIntent(ProjectNotifyActivity.this);
			// Keeps the grid at no more than 50 photos: with 20 already picked, the picker allows
			// 30 more.
			photIntent.setPhotoCount(50- mPhotoAdapter.getDatas().size());
			photIntent.setShowCamera(true);
			photIntent.setShowGif(true);
			startActivityForResult(photIntent, 1);
		}
	};
	
	private void upLoadImages() {
		showProgress("正在创建通知...",false);
		if (mPhotoAdapter.getDatas() != null && mPhotoAdapter.getDatas().size() > 0) {
			uploadList.clear();
			httpHandlers.clear();
			// Stamps this batch with the elapsed-realtime clock; callbacks from an earlier submit
			// carry an older stamp and are ignored.
			upLoadTag = SystemClock.elapsedRealtime();
			UploadImageCallback reqCallback = new UploadImageCallback();
			reqCallback.setTag(upLoadTag);
			List<String> datas = mPhotoAdapter.getDatas();
			for (String urlPath : datas) {
				HttpHandler httpHandler = UploadUtil.uploadPhoto(new File(urlPath), reqCallback);
				if (httpHandler != null) {
					httpHandlers.add(httpHandler);
				}
			}
		} else {
			// With no photos, the notice is posted at once with an empty file list.
			uploadList.clear();
			uploadData();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 1 and 2 come from the photo picker and the preview; 2 replaces the photo list and
		// 1 appends to it.
		if (requestCode == 1 || requestCode == 2) {
			if (resultCode == RESULT_OK) {
				List<String> photos = null;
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
		} else {
			// Any other code is handled as the recipient picker result; a canceled result keeps
			// the earlier recipients, and an empty list returns without changing them.
			if (resultCode == RESULT_OK) {
				ArrayList<SelectBean> beans = (ArrayList<SelectBean>) data.getSerializableExtra("select_list");
				if (beans == null || beans.isEmpty()) {
					return;
				}
				// Builds the ids and label in the same order: for beans named A and B with ids a
				// and b, the ids become [a, b] and the label "A、B"; the separator is skipped after
				// the last name.
				String[] select_ids = new String[beans.size()];
				StringBuilder input = new StringBuilder();
				for (int i = 0; i < beans.size(); i++) {
					SelectBean bean = beans.get(i);
					select_ids[i] = bean.getData_id();
					if (i == beans.size() - 1) {
						input.append(bean.getName());
					} else {
						input.append(bean.getName() + "、");
					}
				}
				properson_lable.setText(input.toString());
				properson_ids = select_ids;
			}
		}
	}
	
	private void uploadData() {
		try {
			// The text is read from the input again here, after the uploads, rather than captured
			// at submit.
			RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), postHandler).postProjectNotify(properson_ids, uploadList, input_content.getText().toString(),currentProjectBean.getProject_id());
		} catch (Exception e) {
			e.printStackTrace();
			StatisticsManager.getInstance().sendException(e);
		}
	}
	
	/**
	 * Server file records for the current batch, added as each upload succeeds; its size is
	 * compared with the grid's photo count to decide when to post.
	 */
	private ArrayList<UploadImageServerBean> uploadList = new ArrayList<UploadImageServerBean>();
	private ArrayList<HttpHandler> httpHandlers = new ArrayList<HttpHandler>();
	private long upLoadTag;
	UI_Handler<JsonResponse> postHandler = new UI_Handler<JsonResponse>() {
		@Override
		public void onErrorResponse(VolleyError error) {
			error.printStackTrace();
			closeProgress("创建通知失败!", 2000L);
		}

		@Override
		public void onResponse(JsonResponse response) {
			// Once the screen is finishing, a late response does not touch the progress dialog or
			// the form.
			if (isFinishing()) {
				return;
			}
			if (response.isSuccess()) {
				// Success needs both a success flag and a non-empty confirm date in the response
				// bean; a success without a date is reported as a failure.
				String datatTime = ((CommonResBean) response.jsonBean).getConfirm_date();
				if (!TextUtils.isEmpty(datatTime)) {
					closeProgress("创建通知成功", 2000L);
					// The screen stays open for another notice. clearData also clears properson_ids,
					// so the next submit needs the recipients to be chosen again.
					clearData();
				} else {
					closeProgress("创建通知失败!", 2000L);
				}
			} else {
				closeProgress("创建通知失败!", 2000L);
			}
		}
	};

	/**
	 * One instance serves every upload of a batch; mTag records which batch it belongs to.
	 */
	class UploadImageCallback extends RequestCallBack<String> {

		private long mTag;

		public void setTag(long tag) {
			mTag = tag;
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			// A result from an older batch is dropped, so it neither adds to uploadList nor
			// triggers the post.
			if (upLoadTag != mTag) {
				return;
			}
			if (responseInfo != null && !TextUtils.isEmpty(responseInfo.result)) {
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result);
					JSONArray jsonArray = jsonObject.getJSONArray("fileList");
					// Only the first fileList entry is read, since each upload sends one file.
					JSONObject object = (JSONObject) jsonArray.get(0);
					String fileId = object.getString("fileID");
					String originName = object.getString("originName");
					uploadList.add(new UploadImageServerBean(originName, fileId));
				} catch (JSONException e) {
					e.printStackTrace();
					failHandle();
					closeProgress("创建通知失败!", 2000L);
					return;
				}
				// For a notice with 2 photos, the second successful callback makes uploadList 2,
				// which equals the grid's 2, and the notice is posted once.
				synchronized (this) {
					// submit once every photo has been uploaded
					if (uploadList.size() == mPhotoAdapter.getDatas().size()) {
						uploadData();
					}
				}
			} else {
				// A null or empty response body is handled like a failed upload: the rest of the
				// batch is canceled and the failure is shown.
				failHandle();
				closeProgress("创建通知失败!", 2000L);
			}
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			error.printStackTrace();
			failHandle();
			closeProgress("创建通知失败!", 2000L);
		}

		/**
		 * Cancels every upload still tracked for the current batch and empties the list; an older
		 * batch's callback returns early, so it cannot cancel a newer batch's uploads.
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
