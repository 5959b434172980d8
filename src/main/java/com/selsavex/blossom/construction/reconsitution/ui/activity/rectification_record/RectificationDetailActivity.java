/*
 * Shows the detail and handling screen for one rectification record. getCallingIntent packs a
 * rectification id and a project id as string extras. initView sets up a back control, hides the
 * toolbar line, sets the title and shows a new RectificationDetailFragment. The two ids are not
 * read anywhere in this class.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.rectification_record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record.RectificationDetailFragment;

public class RectificationDetailActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context, String rectId, String projId) {
        Intent intent = new Intent(context, RectificationDetailActivity.class);
        intent.putExtra("intent.extra.RECTIFICATION_ID", rectId);
        intent.putExtra("intent.extra.project.id", projId);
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
        setToolbarLineGone();
        setToolbarTitle("整改处理");

        // The fragment is built with its no-argument constructor, so no arguments bundle is passed
        // to it from here.
        showFragment(new RectificationDetailFragment());

    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

}
