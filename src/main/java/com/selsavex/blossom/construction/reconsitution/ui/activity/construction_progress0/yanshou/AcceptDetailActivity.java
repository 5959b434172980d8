/*
 * Hosts the acceptance-detail list screen: open packs the customer, stage, node and process ids,
 * the stage name and a type code into the launching Intent, and initView shows a new
 * AcceptDetailFragment and styles the toolbar. The type code picks both the toolbar title here and
 * which check list the fragment shows.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

public class AcceptDetailActivity extends BaseActivity {

    AcceptDetailFragment mDetailFragment;

    /**
     * These hyphenated extra keys must match the ones AcceptDetailFragment.initData reads. Type 1
     * selects the document check list in the fragment, type 2 the process check list, and any
     * other value the full check list.
     */
    public static void open(Context context, String cusId, String stageId, String stageName, String nodeId, String processId, int type){
        Intent intent = new Intent(context, AcceptDetailActivity.class);
        intent.putExtra("id-customer", cusId);
        intent.putExtra("id-stage", stageId);
        intent.putExtra("id-node", nodeId);
        intent.putExtra("id-process", processId);
        intent.putExtra("name-stage", stageName);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        super.initView(parentView, savedInstanceState);
        mDetailFragment = AcceptDetailFragment.getInstance();
        showFragment(mDetailFragment);

        setToolbarTitleColor(R.color.white);
        // A missing extra yields -1 here, which falls to the last title. The fragment defaults to
        // 0 instead, so both land in its default list branch.
        int type = getIntent().getIntExtra("type", -1);
        if (type==1)
            setToolbarTitle("纸质验收照片");
        else if (type==2)
            setToolbarTitle("现场验收照片");
        else
            setToolbarTitle("验收详情");
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

}
