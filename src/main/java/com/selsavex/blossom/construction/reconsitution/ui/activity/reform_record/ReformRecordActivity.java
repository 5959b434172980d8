/*
 * Shows a rectification record page built on the app's other BaseActivity. onCreate sets the
 * activity_reform_record layout and then binds its title bar, whose back button closes the
 * activity. Unlike the other screens, it uses no fragment.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.reform_record;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;

public class ReformRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform_record);

        // Must come after setContentView, since findViewById searches the layout set there.
        initTitleView();
    }

    private void initTitleView() {
        // mTitleLayout is inherited from the base class, and the cast assumes the view with this
        // id is a TitleBarLayout.
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("整改记录");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
