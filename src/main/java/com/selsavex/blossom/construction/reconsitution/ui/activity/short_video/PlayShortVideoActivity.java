/*
 * Plays or uploads a short video in a fullscreen window with no toolbar. getCallingIntent stores a
 * service path, a local video path and an isUpload flag as extras. initData reads only the flag,
 * and initView uses it to choose between the upload fragment and the play fragment. onCreate sets
 * up the window before calling the base class.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.short_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video.ShortVideoPlayFragment;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video.ShortVideoUploadFragment;

public class PlayShortVideoActivity extends BaseActivity {

    /**
     * True selects the upload fragment; the value is set in initData from the launch intent.
     */
    private boolean isUpload;

    public static Intent getCallingIntent(Context context, String servicePath, String videoPath, boolean isUpload) {
        Intent intent = new Intent(context, PlayShortVideoActivity.class);
        intent.putExtra("intent.extra.SHORT_VIDEO_SERVICE_PATH", servicePath);
        intent.putExtra("intent.extra.SHORT_VIDEO_PATH", videoPath);
        // This flag's key is a bare string, unlike the prefixed keys of the two paths, so readers
        // must use exactly "isUpload".
        intent.putExtra("isUpload", isUpload);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        // Uses the layout without a toolbar, matching the fullscreen window set up in onCreate.
        return R.layout.activity_common_notoolbar_layout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window changes come before super.onCreate, because Android accepts
        // requestWindowFeature only before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing flag defaults to false, so an intent built without it opens the play fragment.
        isUpload = intent.getBooleanExtra("isUpload", false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        if (isUpload) {
            showFragment(ShortVideoUploadFragment.getInstance());
        } else {
            showFragment(ShortVideoPlayFragment.getInstance());
        }

    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

}
