package com.selsavex.blossom.construction.reconsitution.ui.activity.video_unline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video.ShortVideoPlayFragment;

/**
 * Plays the joined offline video full screen, through the short video player fragment. The caller
 * gets its request code back when the user leaves.
 */
public class PlayUnlineVideoActivity extends BaseActivity {

    /**
     * The local file goes under the key ShortVideoPlayFragment reads for a local video.
     */
    public static void open(Activity activity, String filePath, int requestCode) {
        Intent intent = new Intent(activity, PlayUnlineVideoActivity.class);
        intent.putExtra("intent.extra.SHORT_VIDEO_PATH", filePath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        showFragment(ShortVideoPlayFragment.getInstance());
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
