/*
 * Hosts the form for creating a rectification: open passes the customer and node ids, and initView
 * sets the title, wires the toolbar back arrow to onBackPressed and shows a new
 * AddRectifiFragment.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

/**
 * 创建整改
 */
public class AddRectifiActivity extends BaseActivity {

    public static void open(Context context, String cusId, String nodeId){
        Intent intent = new Intent(context, AddRectifiActivity.class);
        // These keys use underscores, unlike the acceptance screens, and must match
        // AddRectifiFragment.initData.
        intent.putExtra("id_customer", cusId);
        intent.putExtra("id_node", nodeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        setToolbarTitle("创建整改");
        setToolbarLeft(R.drawable.ic_back, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick(View v) {
                onBackPressed();
            }
        });
        showFragment(AddRectifiFragment.getInstance());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // No presenter at the activity level; the fragment owns the submit request.
        return null;
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so the toolbar arrow behaves like the system back key.
        super.onBackPressed();
    }
}
