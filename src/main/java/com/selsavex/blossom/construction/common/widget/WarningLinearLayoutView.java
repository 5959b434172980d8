/*
 * Linear layout that wraps the customer warning layout and shows a customer name and address in
 * it. Every constructor inflates the same child, and setWarningInfo fills its two text views.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

public class WarningLinearLayoutView extends LinearLayout {


    private TextView mTvCustomerName;
    private TextView mTvCustomerAddress;

    public WarningLinearLayoutView(Context context) {
        super(context);
        initView(context);
    }

    public WarningLinearLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WarningLinearLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the XML root's own layout size is not applied. addView
        // below supplies it instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_customer_warning, null);
        mTvCustomerName = view.findViewById(R.id.tv_customer_name);
        mTvCustomerAddress = view.findViewById(R.id.tv_customer_address);
        // The child takes the full width, and its height fits the content.
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setWarningInfo(String customerName, String customerAddress) {
        // The null checks skip any text view whose id is not found in the inflated layout.
        if (null != mTvCustomerName) {
            mTvCustomerName.setText(customerName);
        }
        if (null != mTvCustomerAddress) {
            mTvCustomerAddress.setText(customerAddress);
        }
    }
}
