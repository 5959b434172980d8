/*
 * Hosts the rectification detail screen: open() packs the project and issue ids into the launching
 * intent, and initView installs a RectifiDetailFragment and styles the toolbar. The comment bar
 * stays hidden until the fragment calls showEditBar after its data has loaded. Tapping the bar's
 * comment entry forwards to the fragment's showEditDialog.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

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

public class RectifiDetailActivity extends BaseActivity {
	@BindView(R.id.layout_edit)LinearLayout mLayoutEdit;

	private RectifiDetailFragment mDetailFragment;

	/**
	 * The extra keys "id-project" and "id-issue" must match the keys
	 * RectifiDetailFragment.initData reads, or the fragment gets null ids.
	 */
	public static void open(Context context, String project_id, String issue_id){
		Intent intent = new Intent(context, RectifiDetailActivity.class);
		intent.putExtra("id-project", project_id);
		intent.putExtra("id-issue", issue_id);
		context.startActivity(intent);
	}

	@Override
	protected MvpPresenter buildPresenter() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_interaction_detail;
	}

	@Override
	protected void initView(View selfView, Bundle savedInstanceState) {
		super.initView(selfView, savedInstanceState);
		mDetailFragment = RectifiDetailFragment.getInstance();
		showFragment(mDetailFragment);
		setToolbarTitleColor(R.color.white);
		setToolbarTitle("整改详情");
		setToolbarBackgroundColor(R.color.purple);
		setToolbarBackView(R.drawable.ic_back);
		setToolbarLineGone();
	}

	@OnClick(R.id.tv_edit_pinglun)
	void editOnClick(){
		mDetailFragment.showEditDialog();
	}

	/**
	 * Called by RectifiDetailFragment.showPage once a detail has arrived, so the bar appears only
	 * when there is an issue to comment on.
	 */
	public void showEditBar(){
		mLayoutEdit.setVisibility(View.VISIBLE);
	}
}
