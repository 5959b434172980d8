/*
 * Drives one sign-in screen. It reads the project id and project GPS info from the launching
 * intent, starts a one-shot location fix, and passes each good fix to the presenter to check
 * against the project's range. Results come back through the SignInView methods, which store a
 * bound result, set a tips action code, and show the matching tips row and submit buttons. A
 * submit builds an upload model from the last good fix. Picked photos are uploaded first and
 * onUploadFinish submits; with no photos the presenter submits at once, and success posts an
 * EventBus event and closes the activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_in;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.model.image.ImageModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_in.SignInUploadModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.sign_in.DaggerSignInComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.SignInStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.utils.android.FillUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DateUtils;
import com.selsavex.blossom.modle.imple.ProjectBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignInFragment extends DialogReqFragment<SignInStructure.SignInPresenter>
        implements SignInStructure.SignInView, LocationManager.LocationCallback,
        UplaodImageView.OnUploadFileListener {
    //跳转到修改工地提交申请
    public static final int REQUEST_CHANGE_PROJECT_GPS_CODE = 1011;

    @BindView(R.id.tv_sign_time)
    TextView mTvSignTime;
    @BindView(R.id.tv_sign_address)
    TextView mTvSignAddress;
    @BindView(R.id.tv_sing_prejct)
    TextView mTvSingPrejct;
    @BindView(R.id.et_sign_note)
    EditText mEtSignNote;
    @BindView(R.id.btn_sign_submit)
    TextView mBtnSignSubmit;
    @BindView(R.id.ll_location_tips)
    LinearLayout mLlLocationTips;
    @BindView(R.id.view_location_tips_icon)
    View mViewLocationTpisIcon;
    @BindView(R.id.tv_location_tips)
    TextView mTvLocationTpis;
    @BindView(R.id.view_upload_image)
    UplaodImageView mUploadImageView;
    @BindView(R.id.btn_sign_submit_error)
    TextView mBtnSignSubmitError;
    @BindView(R.id.btn_sign_submit_force)
    TextView mBtnSignSubmitForce;
    //提交签到警告提示
    @BindView(R.id.warningView)
    WarningLinearLayoutView mWarningLinearLayoutView;
    //位置检查结果
    private int mBoundResult = -1;
    //Tips按钮跳转动作
    //0->不需要跳转
    //1->正常签到
    //2->不在范围内，重新定位
    //3->工地无定位信息，跳转工地定位
    //4->定位检查失败，重新定位
    //5->提示修改工地位置，跳转工地定位
    private int mTipsAction = 0;
    //签到提交信息
    private SignInUploadModel mSignInUploadModel;
    //工地ID
    private String mProjectId;
    //客户姓名
    private String mCustomerName;
    //工地定位信息
    private GpsModel mProjectInfo;
    //定位信息
    private GpsModel mLocationGps;
    /**
     * Application-wide instance fetched in initData. startOnce(this) runs on first view setup,
     * after a project GPS change succeeds, and from the tips row for actions 2 and 4.
     */
    private LocationManager mLocationManager;

    /**
     * Takes no arguments because the fragment reads its data from the intent in initData, so the
     * launching intent must carry the project id and project info extras.
     */
    public static SignInFragment getInstance() {
        SignInFragment fragment = new SignInFragment();
        return fragment;
    }

    @Override
    protected SignInStructure.SignInPresenter buildPresenter() {
        // Builds a new Dagger component each time and returns its presenter.
        return DaggerSignInComponent.create().getPresenter();
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        // The project info extra must be present, because getDescription is called on it on the
        // next line; that description serves as the customer name shown and submitted.
        mProjectId = data.getStringExtra("intent.extra.project.id");
        mProjectInfo = (GpsModel) data.getSerializableExtra("intent.extra.sign.in.project.info");
        mCustomerName = mProjectInfo.getDescription();
        mLocationManager = BaseApplication.get(getActivity()).getLocationManager();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mUploadImageView.setOnUploadFileListener(this);
        mTvSignTime.setText(DateUtils.getSignInTime());
        mTvSingPrejct.setText(mCustomerName + "/" + mProjectInfo.getAddress());
        // The tips row stays hidden and normal submit stays disabled until a range-check callback
        // decides which controls apply.
        mLlLocationTips.setVisibility(View.GONE);
        mBtnSignSubmit.setEnabled(false);
        // Starting the fix here drives the rest of the screen: the location callbacks lead to the
        // range check, and its result sets the buttons.
        mLocationManager.startOnce(this);
        //设置签到异常警告
        ProjectBean projectBean = ConstructApp.getInstance().getCurrProjectInfo();
        // The warning view is filled only when the app has a current project.
        if (null != projectBean){
            mWarningLinearLayoutView.setWarningInfo(projectBean.getCustomer_name(),projectBean.getAddress());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful project GPS change, location runs again so the range check uses the
        // new project position. A cancelled change and every other request go to the upload image
        // view.
        if (requestCode == REQUEST_CHANGE_PROJECT_GPS_CODE && resultCode == Activity.RESULT_OK) {
            mLocationManager.startOnce(this);
        } else {
            mUploadImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 允许提交[正常提交]
     */
    @Override
    public void locationInProjectRange(int boundResult) {
        this.mBoundResult = boundResult;
        // All three submit buttons are hidden first so that only the ones for this state show;
        // every range callback except tipsChangeProjectLocation does the same.
        FillUtils.goneViews(mBtnSignSubmit, mBtnSignSubmitError, mBtnSignSubmitForce);
        mLlLocationTips.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setBackgroundResource(R.drawable.true_icon_green);
        mTvLocationTpis.setTextColor(0xFF01C5C4);
        mTvLocationTpis.setText("当前签到为正常签到");
        mTipsAction = 1;
        // Only the normal submit is shown, and it always sends bound result 1 and realTime 1
        // whatever was stored here.
        mBtnSignSubmit.setEnabled(true);
        mBtnSignSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * 不在工地范围内[强制提交]
     */
    @Override
    public void locationOutsideProjectRnage(int boundResult) {
        this.mBoundResult = boundResult;
        FillUtils.goneViews(mBtnSignSubmit, mBtnSignSubmitError, mBtnSignSubmitForce);
        mLlLocationTips.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setBackgroundResource(R.drawable.warn_icon_read);
        mTvLocationTpis.setTextColor(0xFF333333);
        mTvLocationTpis.setText(StringUtils.getMatchKeywordColorStr("当前签到不在范围内，更新我的定位 >",
                "更新我的定位 >", 0, R.color.yellow_FFAE00));
        mTipsAction = 2;
        // The force and error buttons both submit the stored bound result; a tap on the tips row
        // (action 2) locates again.
        mBtnSignSubmitForce.setVisibility(View.VISIBLE);
        mBtnSignSubmitError.setVisibility(View.VISIBLE);
    }

    /**
     * 工地无定位信息，不允许提交
     */
    @Override
    public void loseProjectGpsInfo(int boundResult) {
        this.mBoundResult = boundResult;
        FillUtils.goneViews(mBtnSignSubmit, mBtnSignSubmitError, mBtnSignSubmitForce);
        mLlLocationTips.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setBackgroundResource(R.drawable.warn_icon_read);
        mTvLocationTpis.setTextColor(0xFF333333);
        mTvLocationTpis.setText(StringUtils.getMatchKeywordColorStr("当前工地无定位信息，请定位工地后再签到，工地定位 >",
                "工地定位 >", 0, R.color.yellow_FFAE00));
        mTipsAction = 3;
        // The normal button is shown but disabled, so no submit is possible in this state; the
        // tips row (action 3) opens the project GPS change screen.
        mBtnSignSubmit.setEnabled(false);
        mBtnSignSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * 获取定位信息失败或检查定位失败
     */
    @Override
    public void checkProjectInRangeError(int boundResult) {
        // Stores 0 whatever boundResult is passed, so the error and force buttons shown below
        // submit bound result 0.
        this.mBoundResult = 0;
        FillUtils.goneViews(mBtnSignSubmit, mBtnSignSubmitError, mBtnSignSubmitForce);
        mLlLocationTips.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setBackgroundResource(R.drawable.warn_icon_read);
        mTvLocationTpis.setTextColor(0xFF333333);
        mTvLocationTpis.setText(StringUtils.getMatchKeywordColorStr("定位检查失败，重新定位检查 >",
                "重新定位检查 >", 0, R.color.yellow_FFAE00));
        mTipsAction = 4;
        mBtnSignSubmitForce.setVisibility(View.VISIBLE);
        mBtnSignSubmitError.setVisibility(View.VISIBLE);
    }

    /**
     * 提示可以修改工地位置
     */
    @Override
    public void tipsChangeProjectLocation() {
        // Changes only the tips row and sets action 5. Buttons and mBoundResult stay as the
        // previous callback left them.
        mLlLocationTips.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setVisibility(View.VISIBLE);
        mViewLocationTpisIcon.setBackgroundResource(R.drawable.warn_icon_read);
        mTvLocationTpis.setTextColor(0xFF333333);
        mTvLocationTpis.setText(StringUtils.getMatchKeywordColorStr("当前工地GPS可能有误，仅可修改一次工地位置，请谨慎操作。修改工地位置 >",
                "修改工地位置 >", 0, R.color.yellow_FFAE00));
        mTipsAction = 5;
    }

    @OnClick(R.id.jump_layout_back)
    void jumpLayoutBackOnClick() {
        finishActivity();
    }

    @OnClick(R.id.ll_location_tips)
    void jumpLoayoutOnClick() {
        // Actions 2 and 4 locate again. Actions 3 and 5 open the GPS change screen with
        // REQUEST_CHANGE_PROJECT_GPS_CODE, so its result comes back through onActivityResult.
        // Actions 0 and 1 do nothing.
        switch (mTipsAction) {
            case 2:
            case 4:
                //跳回定位
                mLocationManager.startOnce(this);
                break;
            case 3:
            case 5:
                //跳转到提交定位界面
                NaviUtils.naviToChangeProjectGps(getActivity(), REQUEST_CHANGE_PROJECT_GPS_CODE,
                        mProjectId, mProjectInfo.getAddress());
                break;
            case 1:
                break;
        }
    }

    @OnClick(R.id.btn_sign_submit_error)
    void submitBtnErrorOnClick() {
        // Error submit sends the stored bound result with realTime 1; force submit sends the same
        // bound result with realTime 0.
        submitSignInfo(mBoundResult, 1);
    }

    @OnClick(R.id.btn_sign_submit_force)
    void submitBtnForceOnClick() {
        submitSignInfo(mBoundResult, 0);
    }

    @OnClick(R.id.btn_sign_submit)
    void submitBtnOnClick() {
        // Ignores mBoundResult and always sends bound result 1 with realTime 1.
        submitSignInfo(1, 1);
    }

    @Override
    public void submitSignInSuccess() {
        // The event is a plain String value, posted before the activity closes.
        EventBus.getDefault().post("eventbus_key_construction_progress_sign_in_success");
        finishActivity();
    }

    /**
     * 提交用户签到的信息
     */
    private void submitSignInfo(int boundResult, int realTime) {
        // mLocationGps is set only by onLocationChanged once address, latitude and longitude are
        // all non-empty. So null means no good fix has arrived yet, and nothing is built.
        if (mLocationGps == null) {
            ToastUtils.show(R.string.location_fail_tips);
            return;
        }
        if (mLocationGps != null &&
                (TextUtils.isEmpty(mLocationGps.getLatitude()) || TextUtils.isEmpty(mLocationGps.getLongitude()))) {
            ToastUtils.show(R.string.location_fail_tips);
            return;
        }
        // A new model is made on every submit. onUploadFinish reads this field, so it must be set
        // before startUpload is called.
        mSignInUploadModel = new SignInUploadModel();
        mSignInUploadModel.setLocationGps(mLocationGps);
        mSignInUploadModel.setProjectAddress(mProjectInfo.getAddress());
        mSignInUploadModel.setBoundResult(boundResult);
        mSignInUploadModel.setRealTime(realTime);
        mSignInUploadModel.setNote(mEtSignNote.getText().toString().trim());
        mSignInUploadModel.setProjectId(mProjectId);
        mSignInUploadModel.setProjectName(mCustomerName);
        // With photos picked, submission waits for onUploadFinish to add the photo list; otherwise
        // the model goes out without photos.
        if (mUploadImageView.hasPickPhoto()) {
            mUploadImageView.startUpload();
        } else {
            mPersenter.submitSignInInfo(mSignInUploadModel);
        }
    }

    @Override
    public void onLocationChanged(GpsModel locationInfo) {
        // If any of address, latitude or longitude is empty, the fix is treated as failed and
        // routed to onLocationFail with code -1. Any earlier good fix in mLocationGps is kept.
        if (CheckUtils.checkStrHasEmpty(locationInfo.getAddress(),
                locationInfo.getLatitude(), locationInfo.getLongitude())) {
            onLocationFail(-1, ResourceUtils.getString(R.string.sign_address_location_fail));
        } else {
            // The fix is stored before the range check, so a submit tapped after any result
            // callback uses this position.
            mLocationGps = locationInfo;
            mTvSignAddress.setText(locationInfo.getAddress());
            mPersenter.checkProjectInRange(mProjectId, locationInfo);
        }
    }

    @Override
    public void onLocationStart() {
        mTvSignAddress.setText(ResourceUtils.getString(R.string.sign_address_locationing));
    }

    /**
     * Left empty; nothing on screen depends on the stop event.
     */
    @Override
    public void onLocationStop() {

    }

    @Override
    public void onLocationFail(int errorCode, String locationDetail) {
        // The range check is still requested with a null location. mLocationGps is not cleared
        // here, so an earlier good fix can still be submitted.
        ToastUtils.show("获取签到位置失败，请保持网络畅通并打开WIFI开关后重试");
        mTvSignAddress.setText(R.string.sign_address_location_fail);
        //这里传地址信息为null
        mPersenter.checkProjectInRange(mProjectId, null);
    }

    //-----------------------------------上传图片回调--------------------------------------------------
    @Override
    public void onUploadFinish(List<ImageModel> urls) {
        // Uses the same dialog key as onUploadStart, so the dialog shown there is closed here
        // before the model, now with the returned photos, is submitted.
        closeRequestDialog("request.key.upload.image");
        mSignInUploadModel.setNotePhotos(urls);
        mPersenter.submitSignInInfo(mSignInUploadModel);
    }

    @Override
    public void onUploadError() {
        // Nothing is submitted after a failed upload. The user has to tap a submit button again,
        // which rebuilds the model.
        closeRequestDialog("request.key.upload.image");
        ToastUtils.show("上传图片失败");
    }

    @Override
    public void onUploadStart() {
        showRequestDialog("request.key.upload.image");
    }

    @Override
    protected PermissionsEnum[] requestPermissions() {
        // Camera is for picking note photos, and fine location is for the sign-in fix.
        return new PermissionsEnum[]{PermissionsEnum.CAMERA, PermissionsEnum.ACCESS_FINE_LOCATION};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_in;
    }

}
