/*
 * Starts a new inspection for a node within a project stage. initData reads the project, stage and
 * node ids and names from intent extras. initView shows the names and the current project's
 * customer and address, sets up the image and video pickers and starts a one-shot location
 * request. Submit starts the image upload, and onUploadFinish then builds an InspectUplaodModel
 * from the uploaded images, comment, public flag, location and videos for the presenter. On
 * submitSuccess a ConstrProgressRefreshEvent for this project and stage is posted and the activity
 * closes.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.image.VideoModel;
import com.selsavex.blossom.construction.reconsitution.model.inspect.InspectUplaodModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress.DaggerInspectComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectStructure;
import com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto.VideoAdapter;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.VideoPicPickDilaog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.modle.imple.ProjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * purpose:发起巡检 View层
 */

public class InspectFragment extends DialogReqFragment<InspectStructure.InspectPresenter> implements
        InspectStructure.InspectView, UplaodImageView.OnUploadFileListener, UplaodImageView.LastItemClickListener,
        LocationManager.LocationCallback,VideoPicPickDilaog.PickListener{
    /**
     * Field names and view ids differ: this field shows the stage name but binds node_name_tv, and
     * the next one shows the node name under process_name_tv.
     */
    @BindView(R.id.node_name_tv)
    TextView mStageNameTv;
    @BindView(R.id.process_name_tv)
    TextView mNodeNameTv;
    @BindView(R.id.fix_video_gridview)
    FixGridView mFixVideoGridview;
    @BindView(R.id.upload_image_view)
    UplaodImageView mUploadImageView;
    @BindView(R.id.is_show_customer_check_box)
    CheckBox mIsShowCustomerCheckBox;
    @BindView(R.id.warningView)
    WarningLinearLayoutView mWarningLinearLayoutView;
    @BindView(R.id.comment_edit_text)
    EditText mComentEditText;

    /**
     * Values read from the launching intent in initData; any missing extra stays null.
     */
    private String mProjectId;
    private String mStageId;
    private String mStageName;
    private String mNodeId;
    private String mNodeName;
    private VideoAdapter mVideoAdapter;
    /**
     * Request code given to the short-video screen; onActivityResult adds a video only when both
     * this code and RESULT_OK match.
     */
    private final static int SHORT_VIDEO_REQUESCODE=101;

    /**
     * Latest location fix; it stays null until onLocationChanged fires and is passed to the upload
     * model as is.
     */
    private GpsModel mLocationGps;
    /**
     * Handed to VideoAdapter at construction and sent as the inspection's videos in
     * onUploadFinish.
     */
    private List<VideoModel> mUploadVideos=new ArrayList<>();

    public static InspectFragment getInstance() {
        return new InspectFragment();
    }

    @Override
    protected InspectStructure.InspectPresenter buildPresenter() {
        return DaggerInspectComponent.create().getInspectPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mProjectId = intent.getStringExtra("intent.extra.project.id");
        mStageId = intent.getStringExtra("intent.extra.stage.id");
        mStageName = intent.getStringExtra("intent.extra.stage.name");
        mNodeId = intent.getStringExtra("intent.extra.node.id");
        mNodeName = intent.getStringExtra("intent.extra.node.name");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        StringUtils.fillStr2TextView(mStageNameTv, mStageName);
        StringUtils.fillStr2TextView(mNodeNameTv, mNodeName);
        mUploadImageView.setOnUploadFileListener(this);
        mUploadImageView.setLastItemClickListener(this);
        mVideoAdapter=new VideoAdapter(getActivity(),mUploadVideos);
        mVideoAdapter.setDeleteOnClickListener(new VideoAdapter.DeleteOnClickListener() {
            @Override
            public void deleteOnClick(VideoModel mVideoModel, int positon, int id) {
                mVideoAdapter.deleteItem(mVideoModel);
            }
        },this);
        mFixVideoGridview.setAdapter(mVideoAdapter);
        // The warning header shows the customer name and address of the app's current project;
        // with no current project it is left untouched.
        ProjectBean projectBean = ConstructApp.getInstance().getCurrProjectInfo();
        if (projectBean != null) {
            mWarningLinearLayoutView.setWarningInfo(projectBean.getCustomer_name(), projectBean.getAddress());
        }
        // Only one location is requested, and it arrives through onLocationChanged; a submit made
        // before then sends a null location.
        BaseApplication.get(getActivity()).getLocationManager().startOnce(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the upload view first, whatever its request code; the short-video
        // check runs after it.
        mUploadImageView.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SHORT_VIDEO_REQUESCODE && resultCode == Activity.RESULT_OK) {
            VideoModel mVideoModel=new VideoModel();
            mVideoModel.setCanDelete(true);
            // The server path and the local path of the clip come from two separate extras.
            mVideoModel.setUrl(data.getStringExtra("intent.extra.SHORT_VIDEO_SERVICE_PATH"));
            mVideoModel.setLoaclUrl(data.getStringExtra("intent.extra.SHORT_VIDEO_PATH"));
            mVideoAdapter.addItem(mVideoModel);
        }
    }

    @Override
    protected PermissionsEnum[] requestPermissions() {
        return new PermissionsEnum[]{PermissionsEnum.CAMERA, PermissionsEnum.ACCESS_FINE_LOCATION};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect;
    }

    @OnClick(R.id.submit_btn)
    void submitBtnOnClick() {
        // The presenter is not called here; onUploadFinish submits once the image upload
        // completes.
        mUploadImageView.startUpload();
    }

    @Override
    public void submitSuccess() {

        // The event carries the project and stage ids taken from the intent.
        new ConstrProgressRefreshEvent(mProjectId, mStageId).post();
        finishActivity();
    }

    @Override
    public void onUploadFinish(List<ImageModel> uplaodImageModels) {
        closeRequestDialog("request.key.upload.image");
        InspectUplaodModel inspectUplaodModel = new InspectUplaodModel();
        inspectUplaodModel.setProjectId(mProjectId);
        inspectUplaodModel.setNodeId(mNodeId);
        // Only the freshly uploaded images are sent, since a new inspection has no existing remote
        // images.
        inspectUplaodModel.setUplaodPhotoList(uplaodImageModels);
        inspectUplaodModel.setDescription(mComentEditText.getText().toString().trim());
        // This screen always sends the project-manager push flag as false.
        inspectUplaodModel.setPushProjectManager(false);
        inspectUplaodModel.setPublic_to_customer(mIsShowCustomerCheckBox.isChecked());
        inspectUplaodModel.setLocationGps(mLocationGps);
        inspectUplaodModel.setVideos(mUploadVideos);//加入视频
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
     * The start, stop and failure callbacks do nothing, so a failed request leaves mLocationGps
     * null.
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
        // The chooser opened from the grid's last cell calls back pickVideo or pickPicture.
        VideoPicPickDilaog mPickDilaog=VideoPicPickDilaog.getInstance();
        showDialog(mPickDilaog.setPickListener(this));
    }

    @Override
    public void pickVideo() {
        // The result comes back under SHORT_VIDEO_REQUESCODE and is handled in onActivityResult.
        NaviUtils.naviToShortVideoPreview(getActivity(),SHORT_VIDEO_REQUESCODE);
    }

    @Override
    public void pickPicture() {
        mUploadImageView.startPhotoPicke();
    }
}
