/*
 * Hosts the feedback screen in the shared common layout: initView places a FeedbackFragment in the
 * activity and gives the toolbar a title, white text, a purple background and a back icon, while
 * buildPresenter returns null so no presenter is attached. Callers start it through
 * getCallingIntent, which adds no extras.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.feedback.FeedbackFragment;

public class FeedbackActivity extends BaseActivity{

    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent(context,FeedbackActivity.class);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        showFragment(FeedbackFragment.getInstance());
        setToolbarTitle("意见反馈");
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Null here means the activity builds no presenter of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
