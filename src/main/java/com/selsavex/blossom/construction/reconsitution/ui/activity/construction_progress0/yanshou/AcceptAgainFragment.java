/*
 * Lets the user add photos and short videos with a required remark, and submits them as a
 * re-acceptance record for one project node and process. Images are uploaded first through
 * UplaodImageView, whose onUploadStart, onUploadFinish and onUploadError callbacks drive a request
 * dialog. onUploadFinish then builds an InspectionTakePhotoUplaodModel and hands it to the
 * presenter. Videos are recorded on a separate screen and come back in onActivityResult,
 * collecting in mUploadVideos behind the video grid's adapter. The presenter answers with
 * submitSuccess, which posts a progress refresh and closes the activity, or with submitFail.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection_take_photo.InspectionTakePhotoUplaodModel;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.VideoPicPickDilaog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.blossom.modle.imple.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class AcceptAgainFragment extends PageReqFragment<AcceptAgainStructure.Presenter> implements
        AcceptAgainStructure.View, UplaodImageView.OnUploadFileListener,
        UplaodImageView.LastItemClickListener, VideoPicPickDilaog.PickListener {


    /**
     * Request code for the short video screen. onActivityResult adds a video only for this code
     * together with RESULT_OK.
     */
    private static final int SHORT_VIDEO_REQUESCODE = 101;
    @BindView(R.id.upload_image_view)
    UplaodImageView mUploadImageView;
    @BindView(R.id.comment_edit_text)
    EditText mComentEditText;
    @BindView(R.id.warningView)
    WarningLinearLayoutView mWarningLinearLayoutView;
    @BindView(R.id.fix_video_gridview)
    FixGridView mFixVideoGridview;
    private String mStageId;
    private String mProjectId;
    private VideoAdapter mVideoAdapter;
    private String nodeId;
    private String processId;
    /**
     * Videos to send with the submission. The video adapter is built over this list, and
     * submitBtnOnClick reads it to decide whether any media was picked.
     */
    private List<VideoModel> mUploadVideos = new ArrayList<>();

    public static AcceptAgainFragment getInstance() {
        return new AcceptAgainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accept_again;
    }

    @Override
    protected AcceptAgainStructure.Presenter buildPresenter() {
        return new AcceptAgainStructure.AcceptAgainPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // These keys match the ones AcceptAgainActivity.open writes; a missing extra leaves its
        // field null.
        mProjectId = intent.getStringExtra("intent.extra.project.id");
        mStageId = intent.getStringExtra("intent.extra.stage.id");
        nodeId = intent.getStringExtra("id-node");
        processId = intent.getStringExtra("id-process");
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // At most nine photos can be picked.
        mUploadImageView.setMaxCount(9);
        mUploadImageView.setOnUploadFileListener(this);
        mUploadImageView.setLastItemClickListener(this);
        mVideoAdapter = new VideoAdapter(getActivity(), mUploadVideos);
        // Tapping delete on a video removes that item through the adapter.
        mVideoAdapter.setDeleteOnClickListener(new VideoAdapter.DeleteOnClickListener() {
            @Override
            public void deleteOnClick(VideoModel videoModel, int type, int position) {
                mVideoAdapter.deleteItem(videoModel);
            }
        }, this);
        mFixVideoGridview.setAdapter(mVideoAdapter);

        ProjectBean currProjectInfo = ConstructApp.getInstance().getCurrProjectInfo();
        // The warning banner shows the current project's customer name and address only when the
        // app has a current project.
        if (currProjectInfo!=null){
            mWarningLinearLayoutView.setWarningInfo(currProjectInfo.getCustomer_name(),currProjectInfo.getAddress());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the image view first so it can handle any result meant for it; only
        // then is the video request code checked.
        mUploadImageView.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SHORT_VIDEO_REQUESCODE && resultCode == Activity.RESULT_OK) {
            VideoModel videoModel = new VideoModel();
            videoModel.setCanDelete(true);
            // The video takes both a server path and a local path from the short video screen's
            // result, and is marked deletable.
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
        // Checks run in order: a non-empty remark first, then at least one photo or video. Each
        // failure shows a toast and stops the submit.
        if (CheckUtils.checkStrHasEmpty(mComentEditText.getText().toString())) {
            ToastUtils.show("请填备注信息！");
            return;
        }

        if (!mUploadImageView.hasPickPhoto() && mUploadVideos.isEmpty()) {
            ToastUtils.show("至少上传一张图片或视频");
            return;
        }

        // With photos, the submission waits for the upload and continues in onUploadFinish. With
        // only videos, onUploadFinish is called directly with null, so the model carries no photo
        // list.
        if (mUploadImageView.hasPickPhoto()) {
            mUploadImageView.startUpload();
        } else {
            onUploadFinish(null);
        }
    }

    @Override
    public void submitSuccess() {
        new ProgressRefreshEvent().post();
        finishActivity();
    }

    @Override
    public void submitFail(String msg) {
        ToastUtils.show("补传照片失败：" + msg);
    }

    @Override
    public void onUploadFinish(List<ImageModel> images) {
        // Reached both after an image upload and directly from submitBtnOnClick; in the second
        // case images is null.
        closeRequestDialog("request.key.upload.image");
        InspectionTakePhotoUplaodModel model = new InspectionTakePhotoUplaodModel();
        model.setProjectId(mProjectId);

        model.setNodeId(nodeId);
        model.setProcessId(processId);

        model.setPhotoUplaod(true);
        model.setUploadPhotos(images);
        model.setComment(mComentEditText.getText().toString());
        // The GPS value is the last known location at submit time.
        model.setGps(BaseApplication.get(getActivity()).getLocationManager().getLastLocation());
        model.setUplaodVideos(mUploadVideos);
        // On this screen the photo flag and the check-finish flag are both always set to true.
        model.setIs_check_finish(true);
        mPersenter.submitProcessPhotos(model);
    }

    @Override
    public void onUploadError() {
        closeRequestDialog("request.key.upload.image");
        // After an upload failure nothing is submitted, and the user can press submit again.
        ToastUtils.show("上传图片失败");
    }

    @Override
    public void onUploadStart() {
        showRequestDialog("request.key.upload.image");
    }

    @Override
    public void onClickLastItem() {
        // The last grid cell opens a chooser, whose choice comes back through pickVideo or
        // pickPicture.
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

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }
}
