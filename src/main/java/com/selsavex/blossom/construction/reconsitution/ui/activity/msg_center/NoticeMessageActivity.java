/*
 * Opens the notice list: a toolbar with a back button over the common layout, with
 * NoticeMessageFragment inside. The activity registers itself as the fragment's title listener
 * before showing the fragment, so the first count the fragment reports already reaches the
 * toolbar.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center.NoticeMessageFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

/**
 * 公告列表: hosts NoticeMessageFragment and shows the number of notices in the title.
 */
public class NoticeMessageActivity extends BaseActivity implements NoticeMessageFragment.OnTitleChangeListener {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, NoticeMessageActivity.class);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The plain label stays until the fragment reports a count.
        setToolbarTitle(R.string.notice_msg);
        setToolbarBackView();
        NoticeMessageFragment fragment = new NoticeMessageFragment();
        // The listener is set before showFragment so that no report is missed.
        fragment.setOnTitleChangeListener(this);
        showFragment(fragment);
    }

    /**
     * Called by the fragment. Each call rebuilds the title from the label, so repeated calls
     * replace the count rather than adding more.
     */
    @Override
    public void onTitleChangeListener(int count) {
        // e.g. 5 notices give "公告(5)"
        setToolbarTitle(ResourceUtils.getString(R.string.notice_msg) + "(" + count + ")");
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
