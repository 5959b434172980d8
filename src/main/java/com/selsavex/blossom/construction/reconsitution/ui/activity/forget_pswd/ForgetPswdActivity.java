/*
 * Hosts the forgotten-password screen: the activity loads the common layout, styles the toolbar
 * and then shows a ForgetPswdFragment, building no presenter itself. getCallingIntent gives a
 * plain intent with no extras.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.forget_pswd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.forget_pswd.ForgetPswdFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

/**
 * 忘记密码页面
 */
public class ForgetPswdActivity extends BaseActivity{


    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent(context,ForgetPswdActivity.class);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The title comes from a string resource through ResourceUtils rather than a literal, so
        // it follows the app's string resources.
        setToolbarTitle(ResourceUtils.getString(R.string.ForgetPswdActivity_title));
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        // Here the fragment is shown after the toolbar styling, the reverse of the feedback
        // screen's order.
        showFragment(ForgetPswdFragment.getInstance());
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
