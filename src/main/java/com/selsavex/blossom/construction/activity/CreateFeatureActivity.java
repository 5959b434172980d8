/*
 * Shows a placeholder screen whose title bar text comes from the "title" intent extra and whose
 * back button closes it.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;

public class CreateFeatureActivity extends BaseActivity {

    private String mTitleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_feature);
        mTitleStr = getIntent().getStringExtra("title");
        // A missing or empty extra falls back to the R.string.title_blossom text.
        if (TextUtils.isEmpty(mTitleStr)) {
            mTitleStr = getString(R.string.title_blossom);
        }
        initTitleView();
    }


    /**
     * Must run after setContentView, since it looks up the title bar in the inflated layout.
     */
    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle(mTitleStr);
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
