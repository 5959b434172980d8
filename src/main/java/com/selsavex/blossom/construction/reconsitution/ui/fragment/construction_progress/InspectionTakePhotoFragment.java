/*
 * Runs an inspection photo screen where the user adds photos or short videos, marks the inspection
 * as passed or needing rectification, and submits. initData reads the project, stage, process and
 * customer from the launching Intent. submitBtnOnClick validates the form and then starts the
 * photo upload, or goes straight to onUploadFinish when no photo is picked; onUploadFinish builds
 * the upload model and hands it to the presenter, and submitSuccess posts refresh events and
 * closes the activity. Saved photos and videos arrive from the presenter in mDataList; a delete is
 * sent to the presenter by server id, and its notify callbacks then remove the entry locally.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcessModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection_take_photo.InspectionTakePhotoUplaodModel;
import com.selsavex.blossom.construction.reconsitution.model.process_take_photo.ProcessTakePhotoItemModel;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.InspectionTakePhotoPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectionTakePhotoStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.PhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.process_take_photo.ProcessTakePhotoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.VideoPicPickDilaog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.MutilRadioGroup;
import com.selsavex.blossom.construction.reconsitution.utils.android.FillUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检拍照
 */
public class InspectionTakePhotoFragment extends PageReqFragment<InspectionTakePhotoStructure.InspectionTakePhotoPresenter>
        implements InspectionTakePhotoStructure.InspectionTakePhotoView, UplaodImageView.OnUploadFileListener, PhotoAdapter.DeleteOnClickListener, VideoAdapter.DeleteOnClickListener, MutilRadioGroup.OnCheckedChangeListener, UplaodImageView.LastItemClickListener, VideoPicPickDilaog.PickListener {
    /**
     * Request code for the short video screen: pickVideo starts it and onActivityResult matches
     * it, so its results are kept apart from those the upload view handles.
     */
    private static final int SHORT_VIDEO_REQUESCODE = 101;
    @BindView(R.id.node_name_tv)
    TextView mNodeNameTv;
    @BindView(R.id.process_name_tv)
    TextView mProcessNameTv;
    @BindView(R.id.fix_listview)
    FixListView mFixListview;
    @BindView(R.id.upload_image_view)
    UplaodImageView mUploadImageView;
    @BindView(R.id.comment_edit_text)
    EditText mComentEditText;
    @BindView(R.id.rb_pass)
    RadioButton mRbPass;
    @BindView(R.id.view_pass_line)
    View mViewPassLine;
    @BindView(R.id.rb_unpass)
    RadioButton mRbUnpass;
    @BindView(R.id.view_unpass_line)
    View mViewUnpassLine;
    @BindView(R.id.rg_inspect)
    MutilRadioGroup mRgInspect;
    @BindView(R.id.submit_btn)
    TextView mSubmitBtn;
    @BindView(R.id.fix_video_gridview)
    FixGridView mFixVideoGridview;
    @BindView(R.id.tv_customer_name)
    TextView mCustomerName;
    @BindView(R.id.tv_address)
    TextView mAddress;

    /**
     * Read from the Intent, but replaced by the customer model's project id when that model is
     * present; it goes into the upload model and into the stage refresh event.
     */
    private String mProjectId;
    private String mStageId;
    private String mStageName;
    private ConstrProcessModel mConstrProcessModel;
    private CustomerInfoModel mCustomerInfoModel;

    //数据源
    private List<ProcessTakePhotoItemModel> mDataList;
    //显示的Adapter
    private ProcessTakePhotoAdapter mDisplayAdapter;

    private VideoAdapter mVideoAdapter;
    //待上传的视频
    private List<VideoModel> mUploadVideos = new ArrayList<>();

    public static InspectionTakePhotoFragment getInstance() {
        InspectionTakePhotoFragment fragment = new InspectionTakePhotoFragment();
        return fragment;
    }

    @Override
    protected InspectionTakePhotoStructure.InspectionTakePhotoPresenter buildPresenter() {
        return new InspectionTakePhotoPresenterImpl();
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        // These are the keys getLaunchPageParameter writes, except the customer model, which it
        // does not pass on.
        mProjectId = data.getStringExtra("intent.extra.project.id");
        mStageId = data.getStringExtra("intent.extra.stage.id");
        mStageName = data.getStringExtra("intent.extra.stage.name");
        mConstrProcessModel = (ConstrProcessModel) data.getSerializableExtra("intent.extra.process.model");
        mCustomerInfoModel = (CustomerInfoModel) data.getSerializableExtra("intent.extra.customer.info.model");
        // The customer's project id takes precedence over the project id extra.
        if (mCustomerInfoModel != null) {
            mProjectId = mCustomerInfoModel.getProjectId();
        }
    }

    @Override
    protected void initView(View mainView) {
        super.initView(mainView);
        // Caps picked photos at nine; picking and upload progress come back through the listener
        // callbacks of this fragment.
        mUploadImageView.setMaxCount(9);
        mUploadImageView.setOnUploadFileListener(this);
        mUploadImageView.setLastItemClickListener(this);
        // Starts with no data until showProcessPhotos supplies it; this fragment is registered as
        // both the photo and the video delete listener for the rows.
        mDisplayAdapter = new ProcessTakePhotoAdapter(getActivity(), null);
        mDisplayAdapter.setDeleteOnClickListener(this, this);
        mDisplayAdapter.setVideoDeleteListener(this, this);
        mFixListview.setAdapter(mDisplayAdapter);

        mVideoAdapter = new VideoAdapter(getActivity(), mUploadVideos);
        // Newly recorded videos in the grid are removed only locally, with no presenter call,
        // unlike saved videos in the list, which are deleted by server id.
        mVideoAdapter.setDeleteOnClickListener(new VideoAdapter.DeleteOnClickListener() {
            @Override
            public void deleteOnClick(VideoModel model, int position, int index) {
                mVideoAdapter.deleteItem(model);
            }
        },this);
        mFixVideoGridview.setAdapter(mVideoAdapter);

        mRgInspect.setOnCheckedChangeListener(this);
        // The listener is registered before the default selection so that the pass state can go
        // through onCheckedChanged like any later change.
        mRgInspect.check(mRbPass.getId());
        if (mCustomerInfoModel != null) {
            mCustomerName.setText(mCustomerInfoModel.getCustomerName());
            mAddress.setText(mCustomerInfoModel.getProjectAddress());
        }
    }

    @Override
    public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
        // Only one underline is visible at a time; INVISIBLE keeps its space in the layout, and
        // the hint and button text switch between a plain remark and a rectification request.
        if (group.getCheckedRadioButtonId() == mRbPass.getId()) {
            mViewPassLine.setVisibility(View.VISIBLE);
            mViewUnpassLine.setVisibility(View.INVISIBLE);
            mComentEditText.setHint("请填写备注信息");
            mSubmitBtn.setText("确认提交");
        } else if (group.getCheckedRadioButtonId() == mRbUnpass.getId()) {
            mViewPassLine.setVisibility(View.INVISIBLE);
            mViewUnpassLine.setVisibility(View.VISIBLE);
            mComentEditText.setHint("请填写整改说明，并上传需要整改的照片");
            mSubmitBtn.setText("创建整改");
        }
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        // The customer model is left out, so a page relaunched from these values keeps the project
        // id extra as it is.
        ParameterMap params = new ParameterMap();
        params.put("intent.extra.project.id", mProjectId);
        params.put("intent.extra.stage.id", mStageId);
        params.put("intent.extra.stage.name", mStageName);
        params.put("intent.extra.process.model", mConstrProcessModel);
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the upload view first so it can handle its own picker codes; a
        // video is added only for the short video code with RESULT_OK, storing the server path as
        // url and the device path as local url.
        mUploadImageView.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SHORT_VIDEO_REQUESCODE && resultCode == Activity.RESULT_OK) {
            VideoModel videoModel = new VideoModel();
            videoModel.setCanDelete(true);
            videoModel.setUrl(data.getStringExtra("intent.extra.SHORT_VIDEO_SERVICE_PATH"));
            videoModel.setLoaclUrl(data.getStringExtra("intent.extra.SHORT_VIDEO_PATH"));
            mVideoAdapter.addItem(videoModel);
        }

    }


    @Override
    protected PermissionsEnum[] requestPermissions() {
        return new PermissionsEnum[]{
                PermissionsEnum.CAMERA,
                PermissionsEnum.RECORD_AUDIO,
                PermissionsEnum.READ_PHONE_STATE,
                PermissionsEnum.WRITE_EXTERNAL_STORAGE,
                PermissionsEnum.ACCESS_FINE_LOCATION
        };
    }

    @OnClick(R.id.submit_btn)
    void submitBtnOnClick() {
        // Checks run in order: a rectification needs a non-empty comment, then at least one photo
        // or video must exist. Picked photos are uploaded first and the upload view calls
        // onUploadFinish; with only videos, onUploadFinish gets null as its photo list.
        if ((mRgInspect.getCheckedRadioButtonId() == mRbUnpass.getId())
                && CheckUtils.checkStrHasEmpty(mComentEditText.getText().toString())) {
            ToastUtils.show("请填写整改说明");
            return;
        }
        if (!mUploadImageView.hasPickPhoto() && mUploadVideos.isEmpty()) {
            ToastUtils.show("至少上传一张图片或视频");
            return;
        }
        if (mUploadImageView.hasPickPhoto()) {
            mUploadImageView.startUpload();
        } else {
            onUploadFinish(null);
        }
    }

    @Override
    public void showTopTitle(String processName, String nodeName) {
        // Both title views are hidden whatever names are passed in.
        FillUtils.goneViews(mNodeNameTv, mProcessNameTv);
    }

    @Override
    public void showProcessPhotos(List<ProcessTakePhotoItemModel> dataList) {
        mDataList = dataList;
        mDisplayAdapter.setData(dataList);
    }

    @Override
    public void submitSuccess() {
        //刷新施工进度列表
        ConstrProgressRefreshEvent progressRefreshEvent = new ConstrProgressRefreshEvent(mProjectId, mStageId);
        // Both events are posted before the activity finishes, so other screens can refresh the
        // project and stage lists.
        progressRefreshEvent.post();
        //刷新进度
        ProgressRefreshEvent progressRefreshEvent1 = new ProgressRefreshEvent();
        progressRefreshEvent1.post();

        finishActivity();
    }

    @Override
    public void notifyListViwe(int groupPosition, int childPosition) {
        // Negative positions are ignored. After the child is removed, a group with no photos and
        // no videos is dropped. For example, group 0 holding one photo and no videos is removed
        // from mDataList when that photo goes.
        if (groupPosition < 0 || childPosition < 0) {
            return;
        }
        ProcessTakePhotoItemModel itemModel = mDataList.get(groupPosition);
        if (itemModel == null) {
            return;
        }
        List<ImageModel> photoList = itemModel.getPhotoList();
        if (CheckUtils.checkCollectionIsEmpty(photoList)) {
            return;
        }
        photoList.remove(childPosition);
        if (CheckUtils.checkCollectionIsEmpty(photoList) && CheckUtils.checkCollectionIsEmpty(itemModel.getVideoList())) {
            mDataList.remove(groupPosition);
        }
        mDisplayAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyVideoListViwe(int groupPositon, int childPositon) {
        // Mirrors notifyListViwe for videos: the group is dropped once its video list and its
        // photo list are both empty.
        if (groupPositon < 0 || childPositon < 0) {
            return;
        }
        ProcessTakePhotoItemModel itemModel = mDataList.get(groupPositon);
        if (itemModel == null) {
            return;
        }
        List<VideoModel> videoModels = itemModel.getVideoList();
        if (CheckUtils.checkCollectionIsEmpty(videoModels)) {
            return;
        }
        videoModels.remove(childPositon);
        if (CheckUtils.checkCollectionIsEmpty(videoModels) && CheckUtils.checkCollectionIsEmpty(itemModel.getPhotoList())) {
            mDataList.remove(groupPositon);
        }
        mDisplayAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadFinish(List<ImageModel> uploadPhotos) {
        // Closes the dialog that onUploadStart opened under the same key; the no-photo path in
        // submitBtnOnClick also arrives here.
        closeRequestDialog("request.key.upload.image");
        InspectionTakePhotoUplaodModel uplaodModel = new InspectionTakePhotoUplaodModel();
        uplaodModel.setProjectId(mProjectId);
        uplaodModel.setNodeId(mConstrProcessModel.getNodeId());
        uplaodModel.setProcessId(mConstrProcessModel.getProcessId());
        uplaodModel.setPhotoUplaod(true);
        uplaodModel.setUploadPhotos(uploadPhotos);
        uplaodModel.setComment(mComentEditText.getText().toString());
        // Uses the last location the application's location manager holds when the user submits.
        uplaodModel.setGps(BaseApplication.get(getActivity()).getLocationManager().getLastLocation());
        uplaodModel.setUplaodVideos(mUploadVideos);
        // Any selection other than pass, which means unpass, marks the submission as needing
        // rectification.
        if (mRgInspect.getCheckedRadioButtonId() == mRbPass.getId()) {
            uplaodModel.setNeedAdjust(false);
        } else {
            uplaodModel.setNeedAdjust(true);
        }
        mPersenter.submitProcessPhotos(uplaodModel);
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

    @Override
    public void onClickLastItem() {
        // The upload view's last cell opens a chooser, which calls back pickVideo or pickPicture.
        showDialog(VideoPicPickDilaog.getInstance().setPickListener(this));
    }

    @Override
    public void pickVideo() {
        NaviUtils.naviToShortVideoPreview(getActivity(), SHORT_VIDEO_REQUESCODE);
    }

    @Override
    public void pickPicture() {
        mUploadImageView.startPhotoPicke();
    }

    /**
     * Only photos with a non-empty server id are sent to the presenter, which later calls
     * notifyListViwe with the same group and index; photos without an id are ignored here.
     */
    @Override
    public void deleteOnClick(ImageModel model, int groupPosition, int index) {
        ProcessTakePhotoItemModel itemModel = mDataList.get(groupPosition);
        if (itemModel == null) {
            return;
        }
        List<ImageModel> photoList = itemModel.getPhotoList();
        if (CheckUtils.checkCollectionIsEmpty(photoList)) {
            return;
        }
        ImageModel imageModel = photoList.get(index);
        if (CheckUtils.checkStrHasEmpty(imageModel.getId())) {
            return;
        }
        mPersenter.deleteImageItem(groupPosition, index, imageModel.getId());
    }

    /**
     * Same rule for videos: only those with a non-empty video id reach the presenter, which later
     * calls notifyVideoListViwe.
     */
    @Override
    public void deleteOnClick(VideoModel model, int position, int index) {
        ProcessTakePhotoItemModel itemModel = mDataList.get(position);
        if (itemModel == null) {
            return;
        }
        List<VideoModel> videoList = itemModel.getVideoList();
        if (CheckUtils.checkCollectionIsEmpty(videoList)) {
            return;
        }
        VideoModel videoModel = videoList.get(index);
        if (CheckUtils.checkStrHasEmpty(videoModel.getVideoId())) {
            return;
        }
        mPersenter.deleteVideoItem(position, index, videoModel.getVideoId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_take_photo;
    }
}
