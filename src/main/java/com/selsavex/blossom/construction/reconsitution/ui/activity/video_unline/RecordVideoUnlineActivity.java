/*
 * Hosts the offline video recording screen full screen. open starts it with a plain intent that
 * has no extras. onCreate drops the title bar and sets fullscreen before the base class builds the
 * view. initView then shows RecordVideoUnlineFragment in the common no-toolbar layout, and no
 * presenter is built.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.video_unline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

/**
 * 离线视频拍摄: a full-screen host for RecordVideoUnlineFragment. It takes no extras.
 */
public class RecordVideoUnlineActivity extends BaseActivity {

    public static void open(Context context) {
        // Started with startActivity, not for a result, so the caller is not told when recording
        // ends, unlike PlayUnlineVideoActivity.open.
        context.startActivity(new Intent(context, RecordVideoUnlineActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing FLAG_FULLSCREEN as both value and mask sets only that flag and leaves the other
        // window flags as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // RecordVideoUnlineFragment is used without an import, so it belongs to this package.
        showFragment(RecordVideoUnlineFragment.getInstance());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_notoolbar_layout;
    }
}
