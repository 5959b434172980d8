/*
 * Hosts an evaluation detail screen set up like EvaluateDetail1Activity, but around an
 * EvaluateDetail2Fragment. open() starts it with the evaluation id in the "id-evaluate" extra, and
 * initView shows the fragment and styles the toolbar. The edit bar bound to mLayoutEdit forwards
 * taps to the fragment's showEditDialog, and showEditBar makes that bar visible when called.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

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

public class EvaluateDetail2Activity extends BaseActivity {

    EvaluateDetail2Fragment mDetailFragment;
    @BindView(R.id.layout_edit)
    LinearLayout mLayoutEdit;

    @Override
    protected MvpPresenter buildPresenter() {
        // No presenter for the activity itself; it only hosts the fragment.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interaction_detail;
    }

    public static void open(Context context, String evaluate_id) {
        Intent intent = new Intent(context, EvaluateDetail2Activity.class);
        // Same extra key that EvaluateDetail1Fragment reads; the layout is also shared with
        // EvaluateDetail1Activity.
        intent.putExtra("id-evaluate", evaluate_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        mDetailFragment = EvaluateDetail2Fragment.getInstance();
        showFragment(mDetailFragment);
        setToolbarTitleColor(R.color.white);
        setToolbarTitle("评价详情");
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
    }


    @OnClick(R.id.tv_edit_pinglun)
    void editOnClick() {
        // mDetailFragment is only assigned in initView, so this relies on initView having run.
        mDetailFragment.showEditDialog();
    }


    public void showEditBar() {
        // Makes the bar visible; nothing in this class hides it again.
        mLayoutEdit.setVisibility(View.VISIBLE);
    }
}
