/*
 * Shows a short video preview fullscreen. getCallingIntent builds an intent with no extras.
 * onCreate removes the title bar and sets the fullscreen flag before the base class runs, and
 * initView fills the toolbar-less layout with ShortVideoPreviewFragment. No state is kept here and
 * no presenter is built.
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
import com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video.ShortVideoPreviewFragment;

public class ShortVideoPreviewActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, ShortVideoPreviewActivity.class);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_notoolbar_layout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These calls precede super.onCreate, since requestWindowFeature is accepted only before
        // the window gets content, and calling it later can throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The fragment gets no arguments from here.
        showFragment(ShortVideoPreviewFragment.getInstance());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Returns null, so this activity supplies no presenter of its own.
        return null;
    }

}
