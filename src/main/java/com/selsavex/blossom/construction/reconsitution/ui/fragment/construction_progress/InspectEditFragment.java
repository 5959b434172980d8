/*
 * Edits an existing inspection record that arrives as JSON. initData parses the record, and
 * initView fills the comment, the public checkbox, the remote images and the videos from it, then
 * starts a one-shot location request. Pressing submit only starts the image upload in
 * UplaodImageView. Its onUploadFinish callback merges the new uploads with the remote images still
 * kept and hands an InspectEditUploadModel to the presenter. When the presenter calls
 * submitSuccess, a ProgressRefreshEvent is posted and the activity closes. The image grid's last
 * item opens a dialog that picks either a photo or a short video, and the video comes back through
 * onActivityResult.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;
import com.selsavex.blossom.construction.reconsitution.model.inspect.InspectEditUploadModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection.InspectionRecordModel;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.InspectEditPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectEditStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.VideoPicPickDilaog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectEditFragment extends DialogReqFragment<InspectEditStructure.InspectEditPresenter> implements
        InspectEditStructure.InspectEditView, UplaodImageView.OnUploadFileListener, UplaodImageView.LastItemClickListener,
        LocationManager.LocationCallback, VideoPicPickDilaog.PickListener {
    @BindView(R.id.comment_edit_text)
    EditText mComentEditText;
    @BindView(R.id.is_show_customer_check_box)
    CheckBox mIsShowCustomerCheckBox;
    @BindView(R.id.upload_image_view)
    UplaodImageView mUploadImageView;
    @BindView(R.id.fix_video_gridview)
    FixGridView mFixVideoGridview;
    private VideoAdapter mVideoAdapter;
    /**
     * Request code given to the short-video screen and checked in onActivityResult; a video is
     * added only when both this code and RESULT_OK match.
     */
    private final static int SHORT_VIDEO_REQUESCODE = 101;

    /**
     * Record being edited, parsed in initData and read by initView and onUploadFinish, so initData
     * has to run before either of them.
     */
    InspectionRecordModel.InspectionRecord mRecord;

    /**
     * Latest fix from the location manager; it stays null until onLocationChanged fires, and then
     * the upload leaves out all GPS fields.
     */
    private GpsModel mLocationGps;
    /**
     * Handed to VideoAdapter when the adapter is built, and later sent as the record's videos in
     * onUploadFinish.
     */
    private List<VideoModel> mUploadVideos = new ArrayList<>();

    public static InspectEditFragment getInstance() {
        return new InspectEditFragment();
    }

    @Override
    protected InspectEditStructure.InspectEditPresenter buildPresenter() {
        return new InspectEditPresenterImpl();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The record comes as a JSON string under the "inspect-record" extra and is read back into
        // an InspectionRecord.
        String json = intent.getStringExtra("inspect-record");
        mRecord = JsonUtils.read(json, InspectionRecordModel.InspectionRecord.class);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mIsShowCustomerCheckBox.setChecked(mRecord.getIs_public());
        mComentEditText.setText(mRecord.getContent());
        mUploadImageView.setOnUploadFileListener(this);
        mUploadImageView.setLastItemClickListener(this);
        // Kept as a field so that onUploadFinish can drop the images the user removed and resend
        // the rest with the new uploads.
        mOriImageList = mRecord.getInspectionImage().getPublicImageList();
        mUploadImageView.addRemoteImageModels(mOriImageList);


        // 加入视频
        List<VideoModel> videoModelList = mRecord.getInspectionVideo().getPublicVideoList();
        // A null or empty video list leaves mUploadVideos empty; otherwise the record's videos are
        // appended before the adapter is built around the list.
        if (videoModelList != null && videoModelList.size() > 0) {
            mUploadVideos.addAll(videoModelList);
        }
        mVideoAdapter = new VideoAdapter(getActivity(), mUploadVideos);
        mVideoAdapter.setDeleteOnClickListener(new VideoAdapter.DeleteOnClickListener() {
            @Override
            public void deleteOnClick(VideoModel mVideoModel, int positon, int id) {
                // Deletion goes only through the adapter; the position and id arguments are not
                // used.
                mVideoAdapter.deleteItem(mVideoModel);
            }
        }, this);
        mFixVideoGridview.setAdapter(mVideoAdapter);
        // startOnce asks for a single location, which arrives later through onLocationChanged, so
        // a submit made before then carries no GPS.
        BaseApplication.get(getActivity()).getLocationManager().startOnce(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the upload view first, whatever its request code; the short-video
        // check below runs after it.
        mUploadImageView.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SHORT_VIDEO_REQUESCODE && resultCode == Activity.RESULT_OK) {
            VideoModel mVideoModel = new VideoModel();
            mVideoModel.setCanDelete(true);
            // The server path and the local path come from two separate extras of the short-video
            // result, and the item is flagged as deletable.
            mVideoModel.setUrl(data.getStringExtra("intent.extra.SHORT_VIDEO_SERVICE_PATH"));
            mVideoModel.setLoaclUrl(data.getStringExtra("intent.extra.SHORT_VIDEO_PATH"));
            mVideoAdapter.addItem(mVideoModel);
        }
    }

    @Override
    protected PermissionsEnum[] requestPermissions() {
        // Camera and fine location match the photo and video capture and the one-shot location
        // request in initView.
        return new PermissionsEnum[]{PermissionsEnum.CAMERA, PermissionsEnum.ACCESS_FINE_LOCATION};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect_edit;
    }

    @OnClick(R.id.submit_btn)
    void submitBtnOnClick() {
        // Submit does not call the presenter directly; it starts the image upload, and the real
        // submit happens in onUploadFinish once the images are uploaded.
        mUploadImageView.startUpload();
    }

    @Override
    public void submitSuccess() {
        // The event carries no ids and is posted before the activity finishes.
        new ProgressRefreshEvent().post();
        finishActivity();
    }

    /**
     * Remote images shown at start; set in initView and trimmed of the deleted ones in
     * onUploadFinish.
     */
    List<ImageModel> mOriImageList ;
    @Override
    public void onUploadFinish(List<ImageModel> uplaodImageModels) {
        // Same dialog key as the one opened in onUploadStart and closed in onUploadError.
        closeRequestDialog("request.key.upload.image");
        InspectEditUploadModel inspectUplaodModel = new InspectEditUploadModel();
        inspectUplaodModel.setProject_inspection_id(mRecord.getId());
        inspectUplaodModel.setComment(mComentEditText.getText().toString().trim());
        // GPS fields are filled only when a fix has arrived; otherwise they keep the model's
        // defaults.
        if (mLocationGps != null) {
            inspectUplaodModel.setGps_type(mLocationGps.getType());
            inspectUplaodModel.setLatitude(mLocationGps.getLatitude());
            inspectUplaodModel.setLongitude(mLocationGps.getLongitude());
            inspectUplaodModel.setGps_address(mLocationGps.getAddress());
        }
        // Remote images the user deleted are removed from the original list. For example, with
        // originals [A, B, C], B deleted and new uploads N1 and N2, the photos sent are [N1, N2,
        // A, C].
        List<ImageModel> deletedImages = mUploadImageView.getDeleteRemoteImageModels();
        if (deletedImages.size() > 0) {
            mOriImageList.removeAll(deletedImages);
        }
        // New uploads come first, then the surviving remote images; a null upload list adds
        // nothing.
        List<ImageModel> photoList = new ArrayList<>();
        if (uplaodImageModels != null) {
            photoList.addAll(uplaodImageModels);
        }
        if (mOriImageList != null) {
            photoList.addAll(mOriImageList);
        }
        inspectUplaodModel.setIs_public(mIsShowCustomerCheckBox.isChecked());
        inspectUplaodModel.setPhotos(photoList);
        inspectUplaodModel.setVideos(mUploadVideos);
        // On success the presenter answers through submitSuccess.
        mPersenter.submitInspect(inspectUplaodModel);
    }

    @Override
    public void onUploadError() {
        closeRequestDialog("request.key.upload.image");
        // A failed upload only closes the dialog and shows a toast; nothing is submitted.
        ToastUtils.show("上传图片失败");
    }

    @Override
    public void onUploadStart() {
        showRequestDialog("request.key.upload.image");
    }

    /**
     * The start, stop and failure callbacks do nothing. Only onLocationChanged stores a fix, so a
     * failed request leaves mLocationGps null.
     */
    @Override
    public void onLocationStart() {

    }

    @Override
    public void onLocationChanged(GpsModel locationGps) {
        mLocationGps = locationGps;
    }

    @Override
    public void onLocationStop() {

    }

    @Override
    public void onLocationFail(int code, String e) {

    }

    @Override
    public void onClickLastItem() {
        // Tapping the grid's last cell opens a chooser, which calls back pickVideo or pickPicture
        // on this fragment.
        VideoPicPickDilaog mPickDilaog = VideoPicPickDilaog.getInstance();
        showDialog(mPickDilaog.setPickListener(this));
    }

    @Override
    public void pickVideo() {
        // The result comes back under SHORT_VIDEO_REQUESCODE and is handled in onActivityResult.
        NaviUtils.naviToShortVideoPreview(getActivity(), SHORT_VIDEO_REQUESCODE);
    }

    @Override
    public void pickPicture() {
        mUploadImageView.startPhotoPicke();
    }
}
