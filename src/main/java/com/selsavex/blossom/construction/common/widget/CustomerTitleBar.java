/*
 * Displays a customer's name and address in a title bar and dials the stored phone number when the
 * phone view is tapped. All three constructors run the same inflation, so the view works whether
 * it is built in code or from XML. setData must be called to fill the fields and the number.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.view_hodler.CommomViewHolder;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.modle.imple.ProjectBean;

/**
 * 客户信息标题栏
 */
public class CustomerTitleBar extends LinearLayout implements View.OnClickListener {

    private CommomViewHolder mHolder;

    /**
     * Null until setData receives a bean with a phone. setData(null) also resets it to null.
     */
    private String mPhoneNumber;

    public CustomerTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public CustomerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomerTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates customer_title_bar into this layout through the holder, and makes this view the
        // click handler for tell_phone.
        mHolder = new CommomViewHolder(context, R.layout.customer_title_bar, this);
        mHolder.setOnClickListener(R.id.tell_phone,this);
    }

    public void setData(ProjectBean projectInfoBean) {
        if (projectInfoBean!=null){
            // Null name or address values are shown as empty text. The phone value is stored as
            // given, with no null substitution.
            mHolder.setText(R.id.customer_name,projectInfoBean.getCustomer_name()==null?"":projectInfoBean.getCustomer_name());
            mHolder.setText(R.id.address,projectInfoBean.getAddress()==null?"":projectInfoBean.getAddress());
            mPhoneNumber = projectInfoBean.getPhone();
        }else{
            mHolder.setText(R.id.customer_name,"");
            mHolder.setText(R.id.address,"");
            mPhoneNumber = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.tell_phone:
                // Before setData runs, or after setData(null), this passes a null number to
                // callPhone.
                IntentUtils.callPhone(getContext(),mPhoneNumber);
                break;
        }
    }
}
