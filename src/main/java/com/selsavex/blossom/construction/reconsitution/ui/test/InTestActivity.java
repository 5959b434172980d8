/*
 * Entry screen whose single button, when clicked, opens TestActivity; it has no presenter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.test;

import android.content.Intent;

import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

public class InTestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_test;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // No presenter backs this screen, as with TestActivity.
        return null;
    }

    @OnClick(R.id.navi_to_test_btn)
    void naviToTestActivity() {
        // An explicit intent started from this activity's own context, so no new-task flag is
        // needed.
        Intent intent = new Intent(this, TestActivity.class);
        startActivity(intent);
    }
}
