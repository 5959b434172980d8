/*
 * Opens the screen for adding a new negotiation item, with its layout and a title bar whose back
 * button closes it.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;

/**
 * 洽商组件
 */
public class PalaverActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palaver);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("新增洽商");
        // The back button only calls finish; no result is set for the caller.
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
