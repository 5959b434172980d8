/*
 * Header that shows the current project's customer name and address, and dials the project's phone
 * number when the phone icon is tapped. Both actions read ConstructApp's current project info at
 * the moment they run. bindView must therefore be called again after the project changes, while
 * the phone tap always uses the latest project.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;

public class UserHeaderView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private TextView mTvUserName;
    private TextView mTvLocation;


    public UserHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public UserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflates straight into this layout, so the ids below are found among its own children.
        LayoutInflater.from(mContext).inflate(R.layout.layout_user_header, this);
        mTvUserName = findViewById(R.id.customer_name);
        mTvLocation = findViewById(R.id.address);
        findViewById(R.id.tell_phone).setOnClickListener(this);
    }

    public void bindView() {
        // With no current project nothing is set, and any earlier text stays.
        if (ConstructApp.getInstance().getCurrProjectInfo() != null) {
            String customerName = ConstructApp.getInstance().getCurrProjectInfo().getCustomer_name();
            mTvUserName.setText(customerName);

            String location = ConstructApp.getInstance().getCurrProjectInfo().getAddress();
            mTvLocation.setText(location);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tell_phone:
                callPhone();
                break;
        }
    }

    private void callPhone() {
        if (ConstructApp.getInstance().getCurrProjectInfo() != null) {
            // Passes the application context for dialing. With no current project, the tap does
            // nothing.
            DeviceInfoUtil.callPhone(mContext.getApplicationContext(), ConstructApp.getInstance().getCurrProjectInfo().getPhone());
        }
    }
}
