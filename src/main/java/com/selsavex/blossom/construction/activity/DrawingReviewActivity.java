/*
 * Shows an empty screen titled "图纸审核" built on the postpone layout. Its only behaviour is the
 * title bar's back button, which finishes the activity. It loads and sends no data.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;

public class DrawingReviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postpone);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        // The title is a literal string rather than a string resource, so it is not localised.
        mTitleLayout.setTitle("图纸审核");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawingReviewActivity.this.finish();
            }
        });
    }
}
