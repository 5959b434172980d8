/*
 * Full-screen, half-transparent popup for filtering customers by name and phone number. The
 * constructor inflates the layout, wires the controls and configures the window, so a new instance
 * is ready to show. Tapping the backdrop dismisses it. Search reports both strings to the Callback
 * and closes, unless both fields fail CheckUtils.checkStrHasEmpty, in which case it shows an
 * input-error toast and stays open.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class FilterCustomerPopupWindow extends PopupWindow {

    private EditText mCustomerNameTv;
    private EditText mPhoneNumTv;
    private Button mSearchBtn;
    private Context mContext;
    private Callback callback;

    public FilterCustomerPopupWindow(Context context){
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.filter_customer_popup_window, null);

        // The outer layout fills the window, so taps on it dismiss the popup.
        LinearLayout filterLayout = (LinearLayout)view.findViewById(R.id.filter_customer_ll);

        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCustomerNameTv = (EditText)view.findViewById(R.id.custom_name_et);
        mPhoneNumTv = (EditText)view.findViewById(R.id.phone_num_et);

        mSearchBtn = (Button)view.findViewById(R.id.search_btn);


        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String customerNameStr = mCustomerNameTv.getText().toString();
                String phoneNumStr = mPhoneNumTv.getText().toString();

                // The toast appears only when both checks report empty; one filled field is enough
                // to search, and the other field is passed on as typed.
                if(CheckUtils.checkStrHasEmpty(customerNameStr) && CheckUtils.checkStrHasEmpty(phoneNumStr)) {
                    ToastUtils.show(R.string.input_error);
                }else {
                    // Without a callback the search still dismisses the popup, but the input is
                    // discarded.
                    if (callback != null)
                        callback.customerFilterItemClick(customerNameStr, phoneNumStr);
                    dismiss();
                }

            }
        });

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A background drawable is set together with outside-touchable so that touches outside the
        // content also close the window.
        this.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.half_transparent)));
        this.setOutsideTouchable(true);
        // Focusable is needed for the EditText fields to take keyboard input inside the popup.
        this.setFocusable(true);


    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the raw name and phone strings, either of which may be empty.
     */
    public static interface Callback {
        public void customerFilterItemClick(String customerName, String phoneNum);
    }

}
