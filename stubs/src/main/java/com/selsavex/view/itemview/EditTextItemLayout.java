// Stand-in for the maker's view library's EditTextItemLayout: a row with a title on the left and an
// input field filling the rest. Colour setters take colour resource ids, sizes are in sp and
// margins in dp.
package com.selsavex.view.itemview;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EditTextItemLayout extends LinearLayout {

    private TextView mTvTitle;
    private EditText mEtContent;

    public EditTextItemLayout(Context context) {
        super(context);
        init(context);
    }

    public EditTextItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(15), dp(10), dp(15), dp(10));
        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvTitle.setTextColor(0xFF333333);
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEtContent = new EditText(context);
        mEtContent.setBackground(null);
        mEtContent.setSingleLine(true);
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEtContent.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mEtContent.setPadding(0, 0, 0, 0);
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitleTextSize(int sizeSp) {
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setTitleTextColor(int colorResId) {
        mTvTitle.setTextColor(getResources().getColor(colorResId));
    }

    public void setHintText(CharSequence hint) {
        mEtContent.setHint(hint);
    }

    public void setHintTextColor(int colorResId) {
        mEtContent.setHintTextColor(getResources().getColor(colorResId));
    }

    public void setContent(CharSequence content) {
        mEtContent.setText(content);
    }

    public String getContentText() {
        return mEtContent.getText().toString();
    }

    public void setContentTextSize(int sizeSp) {
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setContentTextColor(int colorResId) {
        mEtContent.setTextColor(getResources().getColor(colorResId));
    }

    public void setContentTextMaxLength(int maxLength) {
        mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Horizontal gravity of the input text; it stays centred vertically.
     */
    public void setEditGravity(int gravity) {
        mEtContent.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /**
     * Margins of the input field, in dp.
     */
    public void setContentMargin(int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) mEtContent.getLayoutParams();
        lp.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        mEtContent.setLayoutParams(lp);
    }

    public void setEditTextInputType(int inputType) {
        mEtContent.setInputType(inputType);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
