/*
 * Lets a user photograph a construction process step, add a comment and submit it, while checking
 * the user's location against the project site. initData reads the project, process and stage ids
 * and creates the photo list adapter. initView wires the upload view and starts a one-shot
 * location fix whose result goes to the presenter's range check, and the range check answers
 * through the tip methods that set the icon and text. Submitting first uploads the images;
 * onUploadFinish then builds the upload model for the presenter, and submitSuccess posts a refresh
 * event and closes the page. Existing photos can be deleted through the presenter and are then
 * removed locally by notifyListViwe.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoItemModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoUploadModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerProcessTakePhotoComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProcessTakePhotoStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.process_take_photo.ProcessTakePhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

/**
 * 施工工艺 拍照
 */
public class ProcessTakePhotoFragment extends PageReqFragment<ProcessTakePhotoStructure.ProcessTakePhotoPresenter> implements ProcessTakePhotoStructure.ProcessTakePhotoView,
		UplaodImageView.OnUploadFileListener, PhotoAdapter.DeleteOnClickListener,LocationManager.LocationCallback {

	@BindView(R.id.process_name_tv)
	TextView mProcessNameTv;
	@BindView(R.id.node_name_tv)
	TextView mNodeNameTv;
	@BindView(R.id.comment_edit_text)
	EditText mComentEditText;
	@BindView(R.id.upload_image_view)
	UplaodImageView mUploadImageView;
	@BindView(R.id.is_show_customer_check_box)
	CheckBox mIsShowCustomerCheckBox;

	@BindView(R.id.tv_location_tips)
	TextView mTvLocationTips;
	@BindView(R.id.view_location_tips_icon)
	View mViewLocationTipsIcon;
	@BindView(R.id.fix_listview)
	FixListView mFixListview;
	private ProcessTakePhotoAdapter mDisplayAdapter;
	/**
	 * The last list from showProcessPhotos; deleteOnClick and notifyListViwe index into it with
	 * the adapter's group and child positions.
	 */
	private List<ProcessTakePhotoItemModel> mDataList;
	private String mProcessId;
	private String mProjectId;
	private String mStageId;
	private LocationManager mLocationManager;

	public static ProcessTakePhotoFragment getInstance() {
		return new ProcessTakePhotoFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_process_take_photo;
	}

	@Override
	protected ProcessTakePhotoStructure.ProcessTakePhotoPresenter buildPresenter() {
		return DaggerProcessTakePhotoComponent.create().getProcessTakePhotoPresenter();
	}

	@Override
	protected void initData(Intent intent) {
		super.initData(intent);
		// The project and stage ids also go into the refresh event posted on success.
		this.mProjectId = intent.getStringExtra("intent.extra.project.id");
		this.mProcessId = intent.getStringExtra("intent.extra.process.id");
		this.mStageId = intent.getStringExtra("intent.extra.stage.id");
		// The adapter starts with no data until the presenter calls showProcessPhotos, and delete
		// taps come back to deleteOnClick.
		this.mDisplayAdapter = new ProcessTakePhotoAdapter(getActivity(), null);
		mDisplayAdapter.setDeleteOnClickListener(this, this);
		// The application's shared location manager; onUploadFinish reads its last location for
		// the upload.
		mLocationManager = BaseApplication.get(getActivity()).getLocationManager();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		mUploadImageView.setOnUploadFileListener(this);
		// A single submission can carry at most 9 images.
		mUploadImageView.setMaxCount(9);
		mFixListview.setAdapter(mDisplayAdapter);
		// Asks for one location fix; the result arrives through onLocationChanged or
		// onLocationFail.
		mLocationManager.startOnce(this);
	}

	@Override
	public ParameterMap getLaunchPageParameter() {
		// Only the project and process ids form the page request parameters; the stage id is used
		// only for the refresh event.
		ParameterMap paramMap = new ParameterMap();
		paramMap.put("intent.extra.project.id", this.mProjectId);
		paramMap.put("intent.extra.process.id", this.mProcessId);
		return paramMap;
	}

	/**
	 * Every activity result goes to the upload view, which handles the camera and picker results
	 * it started.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mUploadImageView.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected PermissionsEnum[] requestPermissions() {
		return new PermissionsEnum[] { PermissionsEnum.CAMERA };
	}

	/**
	 * Submitting only starts the image upload; the actual submission happens in onUploadFinish
	 * once the images are uploaded.
	 */
	@OnClick(R.id.submit_btn)
	void submitBtnOnClick() {
		mUploadImageView.startUpload();
	}

	/**
	 * Tapping the tip icon runs a new one-shot location check.
	 */
	@OnClick(R.id.view_location_tips_icon)
	void locationTipeOnClick() {
		mLocationManager.startOnce(this);
	}

	@Override
	public void onLocationChanged(GpsModel gps) {
		// A fix missing any of address, latitude or longitude counts as a failure, so the retry
		// message is shown instead of asking the presenter.
		if (CheckUtils.checkStrHasEmpty(gps.getAddress(), gps.getLatitude(), gps.getLongitude())) {
			onLocationFail(-1, "获取不到您当前位置");
			return;
		}
		mPersenter.checkProjectInRange(mProjectId, gps);
	}

	/**
	 * Every location failure shows the same retry message, whatever the error code.
	 */
	@Override
	public void onLocationFail(int errorCode, String errorInfo) {
		checkProjectInRangeError();
	}

	@Override
	public void onLocationStart() {
		startLocation();
	}

	@Override
	public void onLocationStop() {

	}

	/**
	 * Shows neutral grey text while a fix is pending and leaves the icon as it was.
	 */
	public void startLocation() {
		mTvLocationTips.setTextColor(Color.parseColor("#333333"));
		mTvLocationTips.setText("正在获取您当前的位置...");
	}

	@Override
	public void locationInProjectRange() {
		mViewLocationTipsIcon.setBackgroundResource(R.drawable.true_icon_green);
		mTvLocationTips.setTextColor(Color.parseColor("#01C5C4"));
		mTvLocationTips.setText("当前操作为正常操作");
	}

	@Override
	public void locationOutsideProjectRnage() {
		mViewLocationTipsIcon.setBackgroundResource(R.drawable.warn_icon_read);
		mTvLocationTips.setTextColor(Color.parseColor("#333333"));
		// The second argument is the trailing action phrase within the tip text, which is drawn in
		// the yellow color so it reads as a link.
		mTvLocationTips.setText(StringUtils
				.getMatchKeywordColorStr("当前操作在工地范围外，更新我的定位 >", "更新我的定位 >", 0, R.color.yellow_FFAE00));
	}

	@Override
	public void checkProjectInRangeError() {
		mViewLocationTipsIcon.setBackgroundResource(R.drawable.warn_icon_read);
		mTvLocationTips.setTextColor(Color.parseColor("#333333"));
		mTvLocationTips.setText(StringUtils
				.getMatchKeywordColorStr("定位检查失败，重新定位检查 >", "重新定位检查 >", 0, R.color.yellow_FFAE00));
	}

	@Override
	public void loseProjectGpsInfo() {
		mViewLocationTipsIcon.setBackgroundResource(R.drawable.warn_icon_read);
		mTvLocationTips.setTextColor(Color.parseColor("#333333"));
		mTvLocationTips.setText(StringUtils
				.getMatchKeywordColorStr("当前工地无定位信息，请定位工地后再签到，工地定位 >", "工地定位 >", 0, R.color.yellow_FFAE00));
	}

	@Override
	public void tipsChangeProjectLocation() {
		mViewLocationTipsIcon.setBackgroundResource(R.drawable.warn_icon_read);
		mTvLocationTips.setTextColor(Color.parseColor("#333333"));
		mTvLocationTips.setText(StringUtils.getMatchKeywordColorStr(
				"当前工地gps存在一定误差，您仅可以修改一次工地的位置，请谨慎操作。修改工地位置 >", "修改工地位置 >", 0, R.color.yellow_FFAE00));
	}

	@Override
	public void showTopTitle(String nodeName, String processName) {
		StringUtils.fillStr2TextView(mNodeNameTv, nodeName);
		StringUtils.fillStr2TextView(mProcessNameTv, processName);
	}

	@Override
	public void showProcessPhotos(List<ProcessTakePhotoItemModel> dataList) {
		this.mDataList = dataList;
		mDisplayAdapter.setData(dataList);
	}

	@Override
	public void submitSuccess() {
		// The event is posted before the activity finishes, so other screens can refresh this
		// project's stage.
		new ConstrProgressRefreshEvent(mProjectId, mStageId).post();
		finishActivity();
	}

	/**
	 * Removes one photo after a delete and ignores negative positions. When the last photo of a
	 * group goes, the group itself is removed; for example, deleting child 0 of a group at index 2
	 * that holds a single photo removes group 2, and later groups shift up by one.
	 */
	@Override
	public void notifyListViwe(int parentPos, int childPos) {
		if (parentPos < 0 || childPos < 0) {
			return;
		}
		ProcessTakePhotoItemModel currentModel = mDataList.get(parentPos);
		if (currentModel == null) {
			return;
		}
		List<ImageModel> imageList = currentModel.getPhotoList();
		if (CheckUtils.checkCollectionIsEmpty(imageList)) {
			return;
		}
		imageList.remove(childPos);
		if (CheckUtils.checkCollectionIsEmpty(imageList)) {
			mDataList.remove(parentPos);
		}
		mDisplayAdapter.notifyDataSetChanged();
	}

	/**
	 * Closes the dialog opened in onUploadStart under the same key. The upload model then combines
	 * the uploaded images, the trimmed comment, the customer-visibility flag and the last GPS fix.
	 */
	@Override
	public void onUploadFinish(List<ImageModel> uploadedImageList) {
		closeRequestDialog("request.key.upload.image");
		ProcessTakePhotoUploadModel uploadModel = new ProcessTakePhotoUploadModel();
		uploadModel.setProjectId(mProjectId);
		uploadModel.setProcessId(mProcessId);
		uploadModel.setUplaodPhotos(uploadedImageList);
		uploadModel.setComment(mComentEditText.getText().toString().trim());
		uploadModel.setPublic(mIsShowCustomerCheckBox.isChecked());
		uploadModel.setGps(BaseApplication.get(getActivity()).getLocationManager().getLastLocation());
		mPersenter.submitProcessPhotos(uploadModel);
	}

	@Override
	public void onUploadError() {
		closeRequestDialog("request.key.upload.image");
		ToastUtils.show("上传图片失败");
	}

	@Override
	public void onUploadStart() {
		showRequestDialog("request.key.upload.image");
	}

	/**
	 * Sends only images with a non-empty id to the presenter, using the same group and child
	 * positions that notifyListViwe takes.
	 */
	@Override
	public void deleteOnClick(ImageModel imageModel, int parentPos, int childPos) {
		ProcessTakePhotoItemModel currentModel = mDataList.get(parentPos);
		if (currentModel == null) {
			return;
		}
		List<ImageModel> imageList = currentModel.getPhotoList();
		if (CheckUtils.checkCollectionIsEmpty(imageList)) {
			return;
		}
		ImageModel currentImageModel = imageList.get(childPos);
		if (CheckUtils.checkStrHasEmpty(currentImageModel.getId())) {
			return;
		}
		mPersenter.deleteImageItem(parentPos, childPos, currentImageModel.getId());
	}
}
