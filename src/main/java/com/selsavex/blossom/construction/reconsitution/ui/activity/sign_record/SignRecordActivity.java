/*
 * Opens the sign-in record list of one project. getCallIntent puts the customer model into the
 * intent. initView then sets the toolbar title, back button and hidden toolbar line before showing
 * SignRecordFragment, which reads that extra. The activity builds no presenter of its own.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.sign_record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_record.SignRecordFragment;

/**
 * 签到记录 of one project: hosts SignRecordFragment.
 */
public class SignRecordActivity extends BaseActivity {

    /**
     * The model goes under "intent.extra.constr.model", which SignRecordFragment requires.
     */
    public static Intent getCallIntent(Context context, CustomerInfoModel infoModel) {
        Intent intent = new Intent(context, SignRecordActivity.class);
        // The fragment reads the model under this exact key, so a key mismatch on either side
        // leaves it without its data.
        intent.putExtra("intent.extra.constr.model", infoModel);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setToolbarTitle("签到记录");
        setToolbarBackView();
        setToolbarLineGone();
        // A new fragment is made directly, with no arguments, so it depends on the activity intent
        // for its data.
        showFragment(new SignRecordFragment());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The layout has a toolbar, which initView needs for the title, the back view and hiding
        // the line.
        return R.layout.activity_common_layout;
    }
}
