/*
 * Opens the postpone screen's layout and a titled bar whose back button finishes the activity;
 * onCreate sets up nothing else.
 */
package com.selsavex.blossom.construction.activity;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;

public class PostponeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postpone);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("申请延期");
        // Back simply closes the screen without setting a result.
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
