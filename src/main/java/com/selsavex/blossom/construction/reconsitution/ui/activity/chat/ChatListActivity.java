/*
 * Hosts the chat list screen: it uses the shared common layout, puts a back button and a
 * string-resource title on the toolbar, then shows a new ChatListFragment. No presenter is built,
 * and getCallIntent returns a plain intent with no extras, so callers need only a Context.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.main.ChatListFragment;

/**
 * 咨询 Activity
 */
public class ChatListActivity extends BaseActivity {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, ChatListActivity.class);
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView,Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_chat_list);

        // A fresh fragment is created on every initView call, and nothing is passed to it.
        ChatListFragment fragment = new ChatListFragment();
        showFragment(fragment);
    }
}
