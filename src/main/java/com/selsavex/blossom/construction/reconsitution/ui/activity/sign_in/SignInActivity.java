/*
 * Builds the launch intent for the site sign-in screen and, on creation, shows SignInFragment in
 * the common layout without a toolbar. The activity builds no presenter, so the fragment does the
 * work with the extras put in the intent here.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.sign_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_in.SignInFragment;

/**
 * 工地签到: hosts SignInFragment. The fragment's layout carries its own back button, so this
 * screen has no toolbar.
 */
public class SignInActivity extends BaseActivity {

    /**
     * SignInFragment reads both extras; the project GPS model is required.
     */
    public static Intent getCallingIntent(Context context, GpsModel projectGps, String projectId) {
        Intent intent = new Intent(context, SignInActivity.class);
        // putExtra takes the GPS model directly, so GpsModel has to match one of its Serializable
        // or Parcelable overloads.
        intent.putExtra("intent.extra.sign.in.project.info", projectGps);
        // The same project id key is used by ChangeProjectGpsActivity.
        intent.putExtra("intent.extra.project.id", projectId);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // getInstance takes no arguments, so the fragment gets its data from this activity's
        // intent.
        showFragment(SignInFragment.getInstance());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // This layout has no toolbar, which is why initView sets no title or back view.
        return R.layout.activity_common_notoolbar_layout;
    }
}
