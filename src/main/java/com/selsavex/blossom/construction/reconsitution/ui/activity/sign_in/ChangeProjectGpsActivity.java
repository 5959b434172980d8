package com.selsavex.blossom.construction.reconsitution.ui.activity.sign_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_in.ChangeProjectGpsFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

/**
 * 修改工地位置: hosts ChangeProjectGpsFragment. The toolbar's right tick submits the selected
 * location; the fragment finishes this screen with RESULT_OK once the server accepts it.
 */
public class ChangeProjectGpsActivity extends BaseActivity {

    /**
     * The second value is the project address shown on the screen (NaviUtils names it stageId).
     */
    public static Intent getCallingIntent(Context context, String projectId, String projectAddress) {
        Intent intent = new Intent(context, ChangeProjectGpsActivity.class);
        intent.putExtra("intent.extra.project.id", projectId);
        intent.putExtra("intent.extra.project.address", projectAddress);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setToolbarTitle("修改工地位置");
        setToolbarBackView();
        final ChangeProjectGpsFragment fragment = ChangeProjectGpsFragment.getInstance();
        showFragment(fragment);
        setToolbarRight(R.drawable.true_icon_white, new ToolbarView.OnToolbarRightClickListener() {
            @Override
            public void onToolbarRightClick(View v) {
                fragment.submitProjectGps();
            }
        });
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
