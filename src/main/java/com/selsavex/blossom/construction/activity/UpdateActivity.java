/*
 * Shows an update prompt for the UpdateInfoBean passed in EXTRA_UPDATE_INFO, downloads the APK
 * into the cache directory with xUtils HttpUtils and hands it to the package installer. onCreate
 * finishes at once when the extra is missing. The positive button checks the network and calls
 * downloadApk, whose callback drives the progress bar and calls installApk on success. installApk
 * goes ahead only if isSignedAsThisApp finds the same package name and signatures as the installed
 * app; otherwise it deletes the file. With is_auto_update set, the dismiss button is hidden and
 * back press sends an UpgradeException to CrashHandler instead of closing.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.reconsitution.exception.runtime.UpgradeException;
import com.selsavex.blossom.construction.reconsitution.manager.crash.CrashHandler;
import com.selsavex.blossom.construction.reconsitution.utils.android.VersionUtils;
import com.selsavex.blossom.modle.imple.UpdateInfoBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Arrays;

/**
 * 更新页面
 *
 */
public class UpdateActivity extends BaseActivity implements View.OnClickListener {
    private static final String APK_FILE_NAME = "brs_construction.apk";

    public static final String EXTRA_UPDATE_INFO = "update_info";

    private UpdateInfoBean mUpdateInfo;
    private TextView mMessageTv;
    private ProgressBar mProgressBar;

    private String apkFilePath;

    private TextView mUpdateTv;

    HttpUtils http = new HttpUtils();
    /**
     * Null until downloadApk runs; kept so that dismiss, back press and onDestroy can cancel the
     * transfer.
     */
    HttpHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        if (getIntent().hasExtra(EXTRA_UPDATE_INFO)) {
            mUpdateInfo = (UpdateInfoBean) getIntent().getSerializableExtra(EXTRA_UPDATE_INFO);
        }

        if (mUpdateInfo == null) {
            finish();
            return;
        }
        // The version is part of the name, e.g. version 2.1 gives ".../V2.1brs_construction.apk",
        // so each version downloads to its own file.
        apkFilePath = Utils.getCacheDir(this).getAbsolutePath()+"/V"+mUpdateInfo.getVersion()+APK_FILE_NAME;

        TextView titleTv = (TextView) findViewById(R.id.title);
        mMessageTv = (TextView) findViewById(R.id.message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mProgressBar.setVisibility(View.GONE);
        TextView negativeTv = (TextView) findViewById(R.id.negative_tv);
        negativeTv.setOnClickListener(this);
        mUpdateTv = (TextView) findViewById(R.id.positive_tv);
        mUpdateTv.setOnClickListener(this);

        titleTv.setText(String.format(getString(R.string.update_version), mUpdateInfo.getVersion()));
        mMessageTv.setText(getResources().getString(R.string.update_msg));
        // A forced update hides the dismiss button, so the only way forward is to download.
        if(mUpdateInfo.is_auto_update())
        {
            negativeTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if(handler!=null){
            handler.cancel();
        }
        // For forced updates back press doesn't close the page, and the download cancelled just
        // above is not restarted.
        if(!mUpdateInfo.is_auto_update())
            super.onBackPressed();
        else
            CrashHandler.getInstance().toTo(new UpgradeException(mUpdateInfo.getVersion()+" must be upgrad!"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.negative_tv:
                if(handler!=null){
                    handler.cancel();
                }
                finish();
                break;
            case R.id.positive_tv:
                // Without a network connection a toast is shown and no download starts.
                if (!Utils.CheckNetworkConnection(this)) {
                    Utils.showToast(this, R.string.network_error);
                    return;
                }
                downloadApk();
                break;
        }
    }


    private void downloadApk() {
        Log.i("download", "http://downloads.example/mobile-package-service/" +
                mUpdateInfo.getDownload_url());
        Log.i("apkFilePath", apkFilePath);
        handler=http.download("http://downloads.example/mobile-package-service/" +
                        mUpdateInfo.getDownload_url(),
                apkFilePath,
                false, // 如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
                false, // 如果从请求返回信息中获取到文件名，下载完成后自动重命名。
                new RequestCallBack<File>() {

                    @Override
                    public void onStart() {
                        mUpdateTv.setVisibility(View.GONE);
                        mProgressBar.setProgress(0);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        // The float cast avoids integer division, e.g. 512 of 2048 bytes gives
                        // 0.25 * 100 = 25; the result is capped at 100.
                        int result = (int) (((float) current) / total * 100);

                        if (result >= 100) result = 100;

                        mProgressBar.setProgress(result);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        mUpdateTv.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(1);
                        mProgressBar.setVisibility(View.GONE);

                        mMessageTv.setText(getResources().getString(R.string.update_force_update));
                        installApk(responseInfo.result);

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // HTTP 416 (range not satisfiable) is handled like a finished download,
                        // and the file already at apkFilePath is installed. Any other failure
                        // deletes that file so the next attempt starts from nothing.
                        if(error.getExceptionCode()==416)
                        {
                            mUpdateTv.setVisibility(View.VISIBLE);
                            mProgressBar.setProgress(1);
                            mProgressBar.setVisibility(View.GONE);

                            mMessageTv.setText(getResources().getString(R.string.update_force_update));
                            installApk(new File(apkFilePath));
                        }else {
                            Utils.showToast(UpdateActivity.this, getString(R.string.update_failed) + msg);
                            File file=new File(apkFilePath);
                            if(file.exists())
                                file.delete();
                        }
                    }
                });
    }

    private void installApk(File file) {
        // Both the success and the 416 paths end here, so a missing file just shows the failure
        // toast.
        if (!file.exists()) {
            Utils.showToast(this, R.string.update_failed);
            return;
        }
        // An archive that fails the signature check is deleted before anything is launched.
        if (!isSignedAsThisApp(file)) {
            file.delete();
            Utils.showToast(this, R.string.update_failed);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (VersionUtils.hasNougat()) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.selsavex.blossom.construction.zxpt.FileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    private boolean isSignedAsThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A null result means the file isn't a readable APK; a different package name is
            // rejected before the signatures are compared.
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same count and order of equal signatures, and an archive
            // with no signatures is rejected.
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown if this app's own package can't be found; it counts as a failed check.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch event that no child view handled.
        return true;
    }

    @Override
    public void onDestroy() {
        // Stops an unfinished download when the activity is torn down.
        if (handler != null) {
            handler.cancel();
        }
        super.onDestroy();
    }
}
