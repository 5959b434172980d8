/*
 * Hosts the evaluation list. open packs the customer and stage ids into the intent under the keys
 * EvaluateListFragment reads, and initView shows that fragment and styles the toolbar.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

/**
 * 评价列表 Activity容器
 */

public class EvaluateListActivity extends BaseActivity{

    @BindView(R.id.toolbar)
    ToolbarView mToolbar;

    /**
     * Both ids are passed through unchecked, so null values reach the fragment's presenter as they
     * are.
     */
    public static void open(Context context, String cusId, String stageId){
        Intent intent = new Intent(context,EvaluateListActivity.class);
        intent.putExtra("id-customer",cusId);
        intent.putExtra("id-stage",stageId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Returns no presenter because the hosted fragment builds and owns its own.
        return null;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // Shows the fragment first, then sets the toolbar title, colours and back icon and hides
        // the toolbar line.
        showFragment(EvaluateListFragment.getInstance());

        setToolbarTitle("用户评价");
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
    }
}
