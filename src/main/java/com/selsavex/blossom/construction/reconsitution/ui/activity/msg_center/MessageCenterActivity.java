/*
 * Opens the message centre: a toolbar titled 消息中心 with a back button over the shared common
 * layout, with MessageCenterFragment placed inside. The activity keeps no state and builds no
 * presenter of its own.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center.MessageCenterFragment;

/**
 * 消息中心: hosts MessageCenterFragment, which builds its own presenter.
 */
public class MessageCenterActivity extends BaseActivity {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, MessageCenterActivity.class);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setToolbarTitle("消息中心");
        setToolbarBackView();
        // A new MessageCenterFragment is made each time initView runs.
        showFragment(new MessageCenterFragment());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // No presenter is built, because the screen has no logic beyond hosting the fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
