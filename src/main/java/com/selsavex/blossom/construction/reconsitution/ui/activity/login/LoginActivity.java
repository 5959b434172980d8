/*
 * Runs the login entry screen: initView creates the account and phone login fragments, shows the
 * phone one, starts a version check, shows a privacy agreement dialog on first launch and asks for
 * five runtime permissions. A denied permission leads to a dialog listing what is missing, while
 * onHasAllPermissions starts location. The privacy dialog's buttons write a start count to
 * SharePreferenceUtil, and that count decides on later launches whether the dialog appears again.
 * switchLoginType lets a fragment swap itself for the other login fragment.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.SharePreferenceUtil;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.login.Login4PhonePresenterImpl;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.new_object.DaggerNewObjectComponent;
import com.selsavex.blossom.construction.reconsitution.presenter.new_object.VersionCheckPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.PermissionsDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.login.Login4PhoneFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.login.LoginFragment;
import com.selsavex.blossom.construction.reconsitution.ui.webview.WebViewActivity;
import com.selsavex.blossom.construction.reconsitution.utils.android.PermissionsUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;
import com.selsavex.blossom.construction.xview.MyPrivacyAgreementDialog;

/**
 * 登录软件界面
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request code matched in onRequestPermissionsResult to recognise this activity's own request.
     */
    private static final int VIDEO_PERMISSIONS_CODE = 1;
    /**
     * Same five permissions, in the same order, as getRequestPermissions; the two lists must be
     * kept in step.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    LoginFragment mLoginFragment;
    Login4PhoneFragment mLogin4PhoneFragment;
    VersionCheckPresenter mVersionCheckPresenter;

    SharePreferenceUtil sharePreferenceUtil;
    MyPrivacyAgreementDialog myPrivacyAgreementDialog;
    /**
     * Start count written to preferences by the privacy dialog buttons; 0 means the agreement has
     * not been accepted.
     */
    int startNum = 0;
    private final String url = "https://h5.app.example/page/agreement.html";

    /**
     * 请求运行时权限
     */
    private void requestPermission() {
        // Runtime permission requests exist only from Android 6.0 (M); earlier versions grant at
        // install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(LoginActivity.this, PERMISSIONS, VIDEO_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case VIDEO_PERMISSIONS_CODE:
                // The check runs only when one result came back per requested permission; an empty
                // result array, as when the request is interrupted, shows no dialog.
                if (grantResults.length == PERMISSIONS.length) {
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            // The first denied permission is enough: the dialog is shown once and
                            // the loop stops.
                            showDialog();
                            return;
                        }
                    }
                }
                break;
            default:
        }
    }

    private void showDialog() {
        // The missing permissions are recomputed from getRequestPermissions rather than read from
        // grantResults, and their description feeds the dialog.
        PermissionsDialog.getInstance(PermissionsUtils.buildLackPermissionsDesc(PermissionsUtils.getLackPermissions(getRequestPermissions()))).show(getSupportFragmentManager(), "onRequestPermissionsResult");
    }


    /**
     * 跳转到当前应用的设置界面
     */
    private void goToAppSetting() {
        // Opens the system details page for this app, identified by a package URI built from its
        // own package name.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void updateVersion() {
        // A fresh presenter comes from a new Dagger component on each call, then the check starts.
        mVersionCheckPresenter = DaggerNewObjectComponent.create().getVersionCheckPresenter();

        mVersionCheckPresenter.checkVersion();

    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        return intent;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return new Login4PhonePresenterImpl();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Both fragments are created up front so switchLoginType can compare them by identity; the
        // phone login shows first.
        mLoginFragment = LoginFragment.getInstance();
        mLogin4PhoneFragment = Login4PhoneFragment.getInstance();
        showFragment(mLogin4PhoneFragment);
        sharePreferenceUtil = SharePreferenceUtil.getInstance(LoginActivity.this);
        updateVersion();
        // The privacy dialog appears only when the stored start count is 0.
        if (isFirstStart()){
            privacyDialog();
        }
        requestPermission();
    }

    /**
     * 是否第一次启动
     */
    private boolean isFirstStart() {
        // With no preferences object this returns false, so the dialog is skipped.
        if (sharePreferenceUtil != null && sharePreferenceUtil.getStartNum() == 0) {
            return true;
        } else {
            return false;
        }
    }

    private  void privacyDialog() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Screen size in pixels; only the width is used below.
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        myPrivacyAgreementDialog = new MyPrivacyAgreementDialog(this);
        Window dialogWindow = myPrivacyAgreementDialog.getWindow();
        dialogWindow.getDecorView().setPadding(10, 10, 10, 10);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 100 pixels narrower than the screen, e.g. a width of 1080 gives 980.
        lp.width = width - 100; // 宽度
        myPrivacyAgreementDialog.getWindow().setAttributes(lp);
        // Not cancelable, so back or an outside tap cannot close it; a button must be chosen.
        myPrivacyAgreementDialog.setCancelable(false);
        myPrivacyAgreementDialog.setOnClickDialogBtnListener(new MyPrivacyAgreementDialog.OnClickDialogBtnListener() {
            @Override
            public void onClickLeft() {
                myPrivacyAgreementDialog.dismiss();
                // Declining stores 0, so the dialog returns on the next launch.
                startNum = 0;
                sharePreferenceUtil.setStartNum(startNum);
            }

            @Override
            public void onClickRight() {
                // Accepting stores 1 on first acceptance (0 + 1), which makes isFirstStart false
                // from then on.
                startNum += 1;
                sharePreferenceUtil.setStartNum(startNum);
                myPrivacyAgreementDialog.dismiss();
            }

            @Override
            public void areaTextClick() {
                //隐私政策
                WebViewActivity.open(LoginActivity.this, url);
            }
        });
        myPrivacyAgreementDialog.show();
    }

    public void switchLoginType(Fragment fragment){
        // Given the fragment now shown, switches to the other one; any other fragment is ignored.
        if (fragment == mLoginFragment){
            switchContent(mLoginFragment, mLogin4PhoneFragment);
        }else if( fragment == mLogin4PhoneFragment){
            switchContent(mLogin4PhoneFragment,mLoginFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed so its window is not
        // left attached.
        if (myPrivacyAgreementDialog != null && myPrivacyAgreementDialog.isShowing()){
            myPrivacyAgreementDialog.dismiss();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_notoolbar_layout;
    }

    @Override
    protected PermissionsEnum[] getRequestPermissions() {
        return new PermissionsEnum[]{
                PermissionsEnum.CAMERA,
                PermissionsEnum.RECORD_AUDIO,
                PermissionsEnum.READ_PHONE_STATE,
                PermissionsEnum.WRITE_EXTERNAL_STORAGE,
                PermissionsEnum.ACCESS_FINE_LOCATION
        };
    }

    @Override
    public void onHasAllPermissions() {
        super.onHasAllPermissions();
        // Location is set up only after every requested permission is held.
        BaseApplication.get(LoginActivity.this).getLocationManager();//初始化定位

    }
}
