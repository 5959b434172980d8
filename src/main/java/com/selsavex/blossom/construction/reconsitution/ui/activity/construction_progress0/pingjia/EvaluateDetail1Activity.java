/*
 * Hosts the evaluation detail screen. open() starts it with an evaluation id in the "id-evaluate"
 * extra, and initView places an EvaluateDetail1Fragment and styles the toolbar. The bottom edit
 * bar bound to mLayoutEdit sends taps back to that fragment's comment dialog, and the fragment
 * calls showEditBar once its data is on screen.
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

public class EvaluateDetail1Activity extends BaseActivity {

    EvaluateDetail1Fragment mDetailFragment;
    @BindView(R.id.layout_edit)
    LinearLayout mLayoutEdit;

    @Override
    protected MvpPresenter buildPresenter() {
        // No presenter for the activity itself; loading and posting are driven by the fragment's
        // own presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interaction_detail;
    }

    public static void open(Context context, String evaluate_id) {
        Intent intent = new Intent(context, EvaluateDetail1Activity.class);
        // The key must match the one EvaluateDetail1Fragment.initData reads, or the fragment's
        // presenter gets a null id.
        intent.putExtra("id-evaluate", evaluate_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        mDetailFragment = EvaluateDetail1Fragment.getInstance();
        showFragment(mDetailFragment);
        setToolbarTitleColor(R.color.white);
        setToolbarTitle("评价详情");
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
    }

    @OnClick(R.id.tv_edit_pinglun)
    void editOnClick() {
        // Relies on initView having created mDetailFragment; the fragment ignores the tap until a
        // page has loaded.
        mDetailFragment.showEditDialog();
    }

    public void showEditBar() {
        // Hidden until here, so the comment bar only appears after the fragment has shown data.
        mLayoutEdit.setVisibility(View.VISIBLE);
    }
}
