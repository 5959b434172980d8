/*
 * Hosts the interaction detail screen: an InteractionDetailFragment with a purple toolbar above a
 * comment bar. getIntent stores the interaction id under "id-interaction", and the fragment reads
 * that key itself. The comment bar is made visible only by showEditBar, which the fragment calls
 * once a detail model arrives. Tapping the comment text forwards to the fragment's showEditDialog.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

public class InteractionDetailActivity extends BaseActivity {


    @BindView(R.id.layout_edit)
    LinearLayout mLayoutEdit;

    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, InteractionDetailActivity.class);
        intent.putExtra("id-interaction", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interaction_detail;
    }

    /**
     * Kept so that the click handler reaches the same fragment instance initView showed; it is
     * null until initView runs.
     */
    InteractionDetailFragment mDetailFragment;

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        mDetailFragment = InteractionDetailFragment.getInstance();
        showFragment(mDetailFragment);
        setToolbarTitleColor(R.color.white);
        setToolbarTitle("互动详情");
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
    }

    @OnClick(R.id.tv_edit_pinglun)
    void editOnClick() {
        // The fragment ignores this tap until its detail model has loaded.
        mDetailFragment.showEditDialog();
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    public void showEditBar() {
        mLayoutEdit.setVisibility(View.VISIBLE);
    }
}
