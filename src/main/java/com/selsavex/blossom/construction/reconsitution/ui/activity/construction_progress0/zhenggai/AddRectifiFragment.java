/*
 * Collects a rectification: a description, up to nine photos and recorded short videos, sent with
 * the customer and node ids and the last known location. Submitting has two stages:
 * UplaodImageView uploads the photos first, and its onUploadFinish callback builds the
 * AddRectifiBody and passes it to the presenter. When there are only videos, onUploadFinish is
 * called directly with null photos. The presenter's reply ends in submitSuccess, which closes the
 * screen, or submitFail, which shows a toast.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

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
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.AddRectifiBody;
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

/**
 * 创建整改
 */
public class AddRectifiFragment extends PageReqFragment<AddRectifiStructure.Presenter> implements AddRectifiStructure.View, UplaodImageView.OnUploadFileListener, UplaodImageView.LastItemClickListener, VideoPicPickDilaog.PickListener {
    /**
     * Request code for the short-video recorder; onActivityResult matches on it to add the
     * returned video.
     */
    private static final int SHORT_VIDEO_REQUESCODE = 101;
    @BindView(R.id.comment_edit_text)
    EditText mComentEditText;
    @BindView(R.id.upload_image_view)
    UplaodImageView mUploadImageView;
    @BindView(R.id.fix_video_gridview)
    FixGridView mFixVideoGridview;
    @BindView(R.id.warningView)
    WarningLinearLayoutView mWarningLinearLayoutView;
    private String customer_id;
    private String project_node_id;
    private VideoAdapter mVideoAdapter;
    /**
     * Videos to send. The list is handed to VideoAdapter at creation and is read by the submit
     * check and by onUploadFinish.
     */
    private List<VideoModel> mUploadVideos = new ArrayList<>();

    public static AddRectifiFragment getInstance(){
        return new AddRectifiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_rectifi;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        customer_id = intent.getStringExtra("id_customer");
        project_node_id = intent.getStringExtra("id_node");
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
        ProjectBean mProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        if (mProjectBean != null) {
            mWarningLinearLayoutView.setWarningInfo(mProjectBean.getCustomer_name(),mProjectBean.getAddress());
        }
        // Caps photo picks at nine. This fragment also receives upload progress and taps on the
        // grid's last cell.
        mUploadImageView.setMaxCount(9);
        mUploadImageView.setOnUploadFileListener(this);
        mUploadImageView.setLastItemClickListener(this);
        mVideoAdapter = new VideoAdapter(getActivity(),mUploadVideos);
        mVideoAdapter.setDeleteOnClickListener(new VideoAdapter.DeleteOnClickListener() {

            @Override
            public void deleteOnClick(VideoModel videoModel, int itemPosition, int deleteCheckImgId) {
                mVideoAdapter.deleteItem(videoModel);
            }
        },AddRectifiFragment.this);
        mFixVideoGridview.setAdapter(mVideoAdapter);

    }

    @Override
    protected AddRectifiStructure.Presenter buildPresenter() {
        return new AddRectifiStructure.AddRectifiPresenter();
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        return null;
    }

    @Override
    protected PermissionsEnum[] requestPermissions() {
        // Camera and audio serve photo and video capture; fine location backs the gps value sent
        // with the body.
        return  new PermissionsEnum[]{PermissionsEnum.CAMERA, PermissionsEnum.RECORD_AUDIO, PermissionsEnum.READ_PHONE_STATE, PermissionsEnum.WRITE_EXTERNAL_STORAGE, PermissionsEnum.ACCESS_FINE_LOCATION};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the photo view first, so its own picker requests are handled there.
        // Only code 101 with RESULT_OK adds a video.
        mUploadImageView.onActivityResult(requestCode,resultCode,data);
        if (requestCode==SHORT_VIDEO_REQUESCODE&&Activity.RESULT_OK == resultCode) {
            VideoModel videoModel = new VideoModel();
            videoModel.setCanDelete(true);
            // The server-side path becomes url and the device path becomes loaclUrl; canDelete
            // marks the video as removable from the grid.
            videoModel.setUrl(data.getStringExtra("intent.extra.SHORT_VIDEO_SERVICE_PATH"));
            videoModel.setLoaclUrl(data.getStringExtra("intent.extra.SHORT_VIDEO_PATH"));
            mVideoAdapter.addItem(videoModel);
        }
    }

    @Override
    public void submitSuccess() {
        finishActivity();
    }

    @Override
    public void submitFail(String msg) {
        // A null message shows only the fixed prefix.
        ToastUtils.show("创建整改失败："+(msg == null ? "" : msg));
    }

    @Override
    public void onUploadFinish(List<ImageModel> list) {
        // Closes the dialog that onUploadStart opened under the same key.
        closeRequestDialog("request.key.upload.image");
        AddRectifiBody addRectifiBody = new AddRectifiBody();
        addRectifiBody.setCustomer_id(customer_id);
        addRectifiBody.setProject_node_id(project_node_id);
        addRectifiBody.setDescription(mComentEditText.getText().toString());
        // list is null on the video-only path from submitBtnOnClick.
        addRectifiBody.setPhotos(list);
        addRectifiBody.setVideos(mUploadVideos);
        // Uses whatever location the manager last recorded, read at submit time.
        addRectifiBody.setGps(BaseApplication.get(getActivity()).getLocationManager().getLastLocation());
        // The outcome comes back through submitSuccess or submitFail.
        mPersenter.addRectifi(addRectifiBody);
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
        // Tapping the grid's last cell offers a choice between recording a video and picking
        // photos.
        showDialog(VideoPicPickDilaog.getInstance().setPickListener(this));
    }

    @Override
    public void pickVideo() {
        // Uses SHORT_VIDEO_REQUESCODE so the recorder's result reaches onActivityResult.
        NaviUtils.naviToShortVideoPreview(getActivity(), SHORT_VIDEO_REQUESCODE)  ;
    }

    @Override
    public void pickPicture() {
        mUploadImageView.startPhotoPicke();
    }

    @OnClick(R.id.submit_btn)
    void submitBtnOnClick(){
        // Checks run in order: the description first, then at least one photo or video. An empty
        // form therefore reports the missing description.
        if (CheckUtils.checkStrHasEmpty(mComentEditText.getText().toString())) {
            ToastUtils.show("请填写整改说明");
            return;
        }
        if (!mUploadImageView.hasPickPhoto()&&mUploadVideos.isEmpty()) {
            ToastUtils.show("至少上传一张图片或视频");
            return;
        }
        // Example: two photos and no video start the upload and submit from its callback; no
        // photos and one video submit at once.
        if (mUploadImageView.hasPickPhoto()) {
            mUploadImageView.startUpload();
        } else {
            //仅视频上传走下面逻辑
            onUploadFinish(null);
        }
    }

}
