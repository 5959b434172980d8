/*
 * Opens one notice: the intent from getCallIntent carries the notice id, and the screen shows a
 * toolbar titled 公告详情 with a back button and NoticeMsgDetailFragment below it. The activity itself
 * never reads the id.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center.NoticeMsgDetailFragment;

/**
 * 公告详情: hosts NoticeMsgDetailFragment, which reads the notice id from this intent.
 */
public class NoticeMsgDetailActivity extends BaseActivity {

    /**
     * The id goes under "intent.extra.id", the key NoticeMsgDetailFragment reads.
     */
    public static Intent getCallIntent(Context context, int msgId) {
        Intent intent = new Intent(context, NoticeMsgDetailActivity.class);
        // Stored as an int extra, so a reader that expects another type or uses another key gets
        // its default value instead.
        intent.putExtra("intent.extra.id", msgId);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setToolbarTitle("公告详情");
        setToolbarBackView();
        // The fragment gets no arguments; the id reaches it only through the activity's intent.
        showFragment(new NoticeMsgDetailFragment());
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
