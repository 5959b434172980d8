/*
 * Opens the change-password screen. getCallingIntent starts it with no extras, and initView puts a
 * back control, a title from a string resource and ChangePswdFragment into the common layout. The
 * activity keeps no state and builds no presenter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.setting.ChangePswdFragment;

public class ChangePswdActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, ChangePswdActivity.class);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setToolbarBackView();
        // The title comes from a string resource, so it follows the app's localized strings.
        setToolbarTitle(R.string.change_pswd_activity_title);
        showFragment(ChangePswdFragment.getInstance());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

}
