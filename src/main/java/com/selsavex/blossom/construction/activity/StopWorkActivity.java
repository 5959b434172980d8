/*
 * Shows the stop-work request screen: it sets the layout, titles the bar "申请停工" and closes the
 * activity when back is tapped, with no other handling.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;

/**
 * 申请停工界面
 */
public class StopWorkActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_work);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("申请停工");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
