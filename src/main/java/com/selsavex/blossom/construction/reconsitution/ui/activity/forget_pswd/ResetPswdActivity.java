/*
 * Hosts the password-reset step: getCallingIntent packs a token and the user's mobile number into
 * the intent, and initView styles the toolbar and shows a ResetPswdFragment in the common layout,
 * with no presenter built by the activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.forget_pswd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.forget_pswd.ResetPswdFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

/**
 * 重置密码
 */
public class ResetPswdActivity extends BaseActivity{


    public static Intent getCallingIntent(Context context,String token,String userMobile){
        Intent intent = new Intent(context,ResetPswdActivity.class);
        // The token goes under a key named for the user name, so any reader of this extra must use
        // this exact key string.
        intent.putExtra("intent.extra.forget.pswd.user.name",token);
        intent.putExtra("intent.extra.forget.pswd.user.mobile",userMobile);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setToolbarTitle(ResourceUtils.getString(R.string.ResetPswdActivity_title));
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        // getInstance takes no arguments, so the token and mobile stay only in the activity's
        // intent extras.
        showFragment(ResetPswdFragment.getInstance());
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
