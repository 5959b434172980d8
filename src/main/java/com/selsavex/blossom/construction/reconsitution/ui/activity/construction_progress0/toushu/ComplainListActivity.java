/*
 * Hosts the complaint list screen. open packs a customer id, stage id and customer model into the
 * launching Intent, and initView shows a ComplainListFragment in the common layout and styles the
 * toolbar. The activity makes no requests of its own, since buildPresenter returns null; the
 * fragment reads the three extras by the same keys.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

public class ComplainListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarView mToolbar;

    public static void open(Context context, String customerId, String stageId, CustomerInfoModel cusModel) {
        Intent intent = new Intent(context, ComplainListActivity.class);
        // These three keys must match the ones ComplainListFragment.initData reads from its
        // Intent; renaming one here alone leaves the fragment with a null value.
        intent.putExtra("id-customer", customerId);
        intent.putExtra("id-stage", stageId);
        intent.putExtra("model-customer", cusModel);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        showFragment(ComplainListFragment.getInstance());

        setToolbarTitle("用户投诉");
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }
}
