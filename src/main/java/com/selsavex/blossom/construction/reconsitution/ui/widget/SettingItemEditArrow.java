/*
 * A settings row with an editable field, inflated into itself from a fixed layout. It finds the
 * label, icon, required marker, right text, right description, description, edit box, arrow and
 * divider views, and initView applies the SettingItemEditArrow styleable attributes to them.
 * Setters change those views directly; the description text setters write the right-side
 * description view, while the colour setters and getters use mDescription. The edit box can be
 * read as text, double, long or int; a parse failure shows a toast and gives 0. checkEditText
 * prompts with the stored hint when the box is empty.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;

/**
 * 设置item，带编辑框和箭头
 */
public class SettingItemEditArrow extends RelativeLayout {
    private static final String TAG = "EditSettingItemArrow ";

    /**
     * Found once in the constructor; mRightText and mRightTextDes become visible only when their
     * text attribute is given.
     */
    private TextView mRequired, mText, mRightText, mRightTextDes, mDescription;
    private ImageView mArrow;
    private View mTopLine, mBottomLine;
    private ImageView mIcon; //图标
    private EditText mEidt; // 编辑框
    /**
     * Hint from XML, kept so checkEditText can show it as the prompt; null when no hint attribute
     * was set.
     */
    private String mHint;

    public SettingItemEditArrow(Context context) {
        this(context, null);
    }

    public SettingItemEditArrow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemEditArrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // With no parent yet, getRootView is this view, so the layout's children are added
        // directly into this RelativeLayout before the lookups below.
        inflate(getContext(), R.layout.view_edit_item_setting_arrow, (ViewGroup) getRootView());

        mIcon = ((ImageView) findViewById(R.id.settingItem_icon));
        mText = (TextView) findViewById(R.id.settingItem_text);
        mRequired = (TextView) findViewById(R.id.settingItem_required);
        mDescription = (TextView) findViewById(R.id.settingItem_description);
        mRightText = (TextView) findViewById(R.id.settingItem_right_text);
        mRightTextDes = (TextView) findViewById(R.id.settingItem_right_text_des);
        mEidt = (EditText) findViewById(R.id.settingItem_eidt);
        mArrow = (ImageView) findViewById(R.id.settingItem_arrow);
        mTopLine = findViewById(R.id.settingItem_topLine);
        mBottomLine = findViewById(R.id.settingItem_bottomLine);
        initView(attrs);

    }

    private void initView(AttributeSet attrs) {
        // With null attrs, as when built from code, the index count is zero and no attribute is
        // applied.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SettingItemEditArrow);


        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_icon) {
                int iconRes = a.getResourceId(attr, 0);
                if (iconRes != 0) {
                    mIcon.setImageResource(iconRes);
                    mIcon.setVisibility(VISIBLE);
                }
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_pic_width) {
                // Only a positive width is applied; the -1 default and 0 both leave the layout
                // width.
                int w = a.getDimensionPixelOffset(attr, -1);
                if (w > 0) {
                    ((RelativeLayout.LayoutParams) mIcon.getLayoutParams()).width = w;
                }
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_text) {
                mText.setText(a.getString(attr));
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_textSize) {
                mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(attr, 15));
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_textMarginLeft) {
                // Replaces all four paddings, leaving only a left padding on the label.
                mText.setPadding(a.getDimensionPixelOffset(attr, 12), 0, 0, 0);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_hideArrow) {
                mArrow.setVisibility(a.getBoolean(attr, false) ? GONE : VISIBLE);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_topLineVisible) {
                mTopLine.setVisibility(a.getBoolean(attr, false) ? VISIBLE : GONE);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_bottomLineVisible) {
                mBottomLine.setVisibility(a.getBoolean(attr, false) ? VISIBLE : GONE);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_lineMarginLeft) {
                // setMargins writes all four margins, so top, right and bottom become 0 here,
                // unlike the right-margin branch, which touches only rightMargin.
                int left = a.getDimensionPixelOffset(attr, 0);
                ((LayoutParams) mTopLine.getLayoutParams()).setMargins(left, 0, 0, 0);
                ((LayoutParams) mBottomLine.getLayoutParams()).setMargins(left, 0, 0, 0);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_lineMarginRight) {
                int right = a.getDimensionPixelOffset(attr, 0);
                ((LayoutParams) mTopLine.getLayoutParams()).rightMargin = right;
                ((LayoutParams) mBottomLine.getLayoutParams()).rightMargin = right;
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_showRequired) {
                mRequired.setVisibility(a.getBoolean(attr, false) ? VISIBLE : GONE);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_text) {
                mText.setText(a.getString(attr));
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_text_color) {
                // The fallback colour is resolved each time this branch runs, but it is used only
                // if the value can't be read as a colour.
                mText.setTextColor(a.getColor(attr, getResources().getColor(R.color.black)));
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_edit_visible) {
                mEidt.setVisibility(a.getBoolean(attr, false) ? VISIBLE : GONE);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_edit_hinit) {
                // The same hint is shown in the box and kept in mHint for checkEditText.
                mHint = a.getString(attr);
                mEidt.setHint(mHint);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_edit_hinit_text_color) {
                // Applied through setTextColor, so it colours the typed text; the hint colour is
                // not changed here.
                mEidt.setTextColor(a.getColor(attr, getResources().getColor(R.color.txt_gray)));
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_edit_right_text) {
                mRightText.setText(a.getString(attr));
                mRightText.setVisibility(VISIBLE);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_edit_right_text_color) {
                mRightText.setTextColor(a.getColor(attr, getResources().getColor(R.color.txt_gray)));
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_edit_right_text_bold) {
                // Only true changes the typeface; false leaves the layout's typeface as it is.
                final boolean isBold = a.getBoolean(attr, false);
                if (isBold) {
                    mRightText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_edit_des_text) {
                mRightTextDes.setText(a.getString(attr));
                mRightTextDes.setVisibility(VISIBLE);
            } else if (attr == R.styleable.SettingItemEditArrow_edit_settingItem_edit_des_text_color) {
                mRightTextDes.setTextColor(a.getColor(attr, getResources().getColor(R.color.black)));
            }
        }
        a.recycle();
    }

    public void setText(int resId) {
        mText.setText(resId);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setIcon(int icon) {
        mIcon.setImageResource(icon);
    }

    public void setDescriptionColorRes(int color) {
        mDescription.setTextColor(this.getContext().getResources().getColor(color));
    }

    public void setTextColorRes(int color) {
        mText.setTextColor(this.getContext().getResources().getColor(color));
    }

    public void setDescriptionColor(int color) {
        mDescription.setTextColor(color);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    /**
     * Writes to mRightTextDes, the right-side description view; ids of 0 or below clear it instead
     * of being resolved.
     */
    public void setDescriptionText(int id) {
        if( id <= 0){
            mRightTextDes.setText("");
            return;
        }
        mRightTextDes.setText(id);
    }

    public void setDescriptionText(String text) {
        if (text == null) {
            text = "";
        }
        mRightTextDes.setText(text);
    }

    public void setRightText(String str) {
        mRightText.setText(str);
    }


    public String getEidtText() {
        return mEidt.getText().toString();
    }

    /**
     * True for any non-empty text, including spaces only ("  " has length 2). When the box is
     * empty, it shows the hint as a toast, or the generic required-input string if no hint was
     * set, and returns false.
     */
    public boolean checkEditText() {
        if (mEidt.getText().toString().length() > 0) {
            return true;
        }
        if (mHint != null) {
            ToastUtils.show(mHint);
        } else {
            ToastUtils.show(getResources().getString(R.string.text_warn_input_required));
        }
        return false;
    }

    public EditText getEidt() {
        return mEidt;
    }

    /**
     * Empty text returns 0 without a toast. Other text goes through Double.valueOf, so "2.5" gives
     * 2.5 and "1e3" gives 1000.0, while "abc" shows the input-error toast and returns 0. A
     * returned 0 can therefore mean empty, invalid or a real zero.
     */
    public double getEidtTextDouble() {
        if (mEidt.getText().toString().length() <= 0) {
            return 0;
        } else {
            try {
                return Double.valueOf(mEidt.getText().toString());
            } catch (Exception e) {
                ToastUtils.show(getResources().getString(R.string.text_input_error));
            }

            return 0;
        }
    }

    /**
     * Unlike the double version, empty text is not checked first, so it fails to parse and shows
     * the error toast; "12.5" and values beyond the long range also give the toast and 0.
     */
    public long getEidtTextLong() {
        try {
            return Long.valueOf(mEidt.getText().toString());
        } catch (Exception e) {
            ToastUtils.show(getResources().getString(R.string.text_input_error));
        }
        return 0;
    }

    /**
     * Same as the long version but limited to the int range: "3000000000" exceeds it, so the toast
     * shows and 0 is returned.
     */
    public int getEidtTextInt() {
        try {
            return Integer.valueOf(mEidt.getText().toString());
        } catch (Exception e) {
            ToastUtils.show(getResources().getString(R.string.text_input_error));
        }
        return 0;
    }

    public void setEidtText(String text) {
        mEidt.setText(text);
    }

    /**
     * TextView.setText(int) resolves the argument as a string resource id, so it is not shown as
     * the number itself.
     */
    public void setEidtText(int arg) {
        mEidt.setText(arg);
    }

    /**
     * Reads mDescription, not the view that setDescriptionText writes, so text set through
     * setDescriptionText is not returned here.
     */
    public String getDescriptionText() {
        return mDescription.getText().toString();
    }

    public TextView getDescriptionTextView() {
        return mDescription;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: at density 2.0, 12.3dp gives 24.6
     * + 0.5 = 25.1, so 25px.
     */
    public int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dp(float pxValue) {
        // At density 2.0, 45px gives 22.5 + 0.5 = 23.0, so 23dp.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
