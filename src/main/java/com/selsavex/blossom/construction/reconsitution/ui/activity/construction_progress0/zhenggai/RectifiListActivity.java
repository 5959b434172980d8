/*
 * Lists the rectification issues of one project node. open() passes the project and node ids, and
 * initView places a RectifiListFragment and styles the toolbar. A warning banner shows the current
 * project's customer name and address when the app has a current project. The add action opens
 * AddRectifiActivity with the same two ids.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.modle.imple.ProjectBean;

/**
 * 整改列表页面
 */
public class RectifiListActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	ToolbarView mToolbar;
	@BindView(R.id.warningView)
	WarningLinearLayoutView mWarningLinearLayoutView;
	/**
	 * Both ids come from the launching intent and are reused when a new issue is added.
	 */
	private String project_id;
	private String nodeId;


	public static void open(Context context, String project_id, String node_id) {
		Intent intent = new Intent(context, RectifiListActivity.class);
		intent.putExtra("id-project", project_id);
		intent.putExtra("id-node", node_id);
		context.startActivity(intent);
	}

	@Override
	protected void initData(Intent activityIntent) {
		super.initData(activityIntent);
		project_id = activityIntent.getStringExtra("id-project");
		nodeId = activityIntent.getStringExtra("id-node");
		activityIntent.putExtra("id-project", project_id);
	}

	@Override
	protected MvpPresenter buildPresenter() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_rectifi_list_layout;
	}

	@Override
	protected void initView(View selfView, Bundle savedInstanceState) {
		super.initView(selfView, savedInstanceState);
		showFragment(RectifiListFragment.getInstance());

		setToolbarTitle("问题整改");
		setToolbarTitleColor(R.color.white);
		setToolbarBackgroundColor(R.color.purple);
		setToolbarBackView(R.drawable.ic_back);
		setToolbarLineGone();
		ProjectBean projectInfo = ConstructApp.getInstance().getCurrProjectInfo();
		// The banner is left untouched when no current project is set.
		if (projectInfo != null) {
			mWarningLinearLayoutView.setWarningInfo(projectInfo.getCustomer_name(), projectInfo.getAddress());
		}
	}

	/**
	 * Handler for the add button; it forwards the ids read in initData, so they are null if the
	 * launching intent lacked them.
	 */
	@OnClick(2131231860)
	public void addRectfiAction() {
		AddRectifiActivity.open(this, project_id, nodeId);
	}
}
