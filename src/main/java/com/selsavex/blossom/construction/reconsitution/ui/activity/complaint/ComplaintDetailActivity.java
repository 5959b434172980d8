/*
 * Hosts the complaint detail screen in the common layout, with a titled toolbar, a back control
 * and a hidden toolbar line, and shows a new ComplaintDetailFragment. getCallIntent packs the
 * complaint id, the customer model and the complaint number into the launching intent. The
 * activity reads none of these extras itself and builds no presenter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.complaint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.complaint.ComplaintDetailFragment;

/**
 * 投诉详情页面
 */
public class ComplaintDetailActivity extends BaseActivity {

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setToolbarTitle(R.string.toolbar_complaint_detail);
        setToolbarLineGone();
        setToolbarBackView();
        showFragment(new ComplaintDetailFragment());
    }

    /**
     * The three extras go under string keys that any reader must match exactly. The customer key
     * is the same one the construction progress, site info and contract pages use, and an id of 0
     * is stored as it is.
     */
    public static Intent getCallIntent(Context context, int id, CustomerInfoModel customerInfoModel, String complaintNo) {
        Intent intent = new Intent(context, ComplaintDetailActivity.class);
        intent.putExtra("intent.extra.id", id);
        intent.putExtra("intent.extra.customer.info.model", customerInfoModel);
        intent.putExtra("intent.extra.complaint_no", complaintNo);
        return intent;
    }
}
