/*
 * Shows the construction contacts page. It reuses the common layout, hides the toolbar line, adds
 * a back control and a title, then shows a new ConstrContactsFragment. No presenter is built, and
 * getCallIntent carries the customer model into the screen.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.ConstrContactsFragment;

/**
 * type: com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress
 * description: 通讯录页面Activity
 */

public class ConstrContactsActivity extends BaseActivity {
    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState){
        super.initView(contentView, savedInstanceState);
        setToolbarLineGone();

        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_constr_contact);
        showFragment(new ConstrContactsFragment());
    }

    /**
     * The model is stored under "intent.extra.constr.model", not the
     * "intent.extra.customer.info.model" key the other construction pages use. A reader asking for
     * the common key would get null here.
     */
    public static Intent getCallIntent(Context context, CustomerInfoModel customerInfoModel){
        Intent intent = new Intent(context, ConstrContactsActivity.class);
        intent.putExtra("intent.extra.constr.model", customerInfoModel);
        return intent;
    }
}
