/*
 * A settings row view that inflates a fixed layout into itself and looks up the icon, label,
 * required marker, description, arrow and divider views. initView then applies any XML attributes
 * of the SettingItemArrow2 styleable to those views. After construction, callers change the label,
 * icon, colours and description through setters that act directly on the same child views. dp2px
 * and px2dp convert between dp and pixels using the screen density.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

/**
 * 设置item，带箭头
 */
public class SettingItemArrow2 extends RelativeLayout {
    private static final String TAG = "SettingItemArrow ";

    /**
     * Resolved once in the constructor from the inflated layout; if the layout lacks an id,
     * findViewById gives null and the setters using that view throw.
     */
    private TextView mRequired, mText;
    private TextView mDescription;
    private ImageView mArrow;
    private View mTopLine, mBottomLine;
    private ImageView mIcon;

    public SettingItemArrow2(Context context) {
        this(context, null);
    }

    public SettingItemArrow2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemArrow2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // At construction the view has no parent, so getRootView returns this view itself and the
        // layout's children are attached straight into this RelativeLayout, which is what lets the
        // findViewById calls below succeed.
        inflate(getContext(), R.layout.view_item_setting_arrow2, (ViewGroup) getRootView());

        mIcon = ((ImageView) findViewById(R.id.settingItem_icon));
        mText = (TextView) findViewById(R.id.settingItem_text);
        mRequired = (TextView) findViewById(R.id.settingItem_required);
        mDescription = (TextView) findViewById(R.id.settingItem_description);
        mArrow = (ImageView) findViewById(R.id.settingItem_arrow);
        mTopLine = findViewById(R.id.settingItem_topLine);
        mBottomLine = findViewById(R.id.settingItem_bottomLine);
        initView(attrs);

    }

    private void initView(AttributeSet attrs) {
        // Reads only attributes of the SettingItemArrow2 styleable; when the view is built from
        // code attrs is null and nothing is applied.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SettingItemArrow2);


        // getIndexCount and getIndex visit only attributes actually set, so anything left out
        // keeps the layout's value, and the defaults below apply only when a set value can't be
        // read.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.SettingItemArrow2_settingItem_icon) {
                int iconRes = a.getResourceId(attr, 0);
                if (iconRes != 0) {
                    mIcon.setImageResource(iconRes);
                    mIcon.setVisibility(VISIBLE);
                }
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_pic_width) {
                // The -1 default plus the w > 0 check mean only a positive width is applied; 0
                // keeps the layout width.
                int w = a.getDimensionPixelOffset(attr, -1);
                if (w > 0) {
                    ((RelativeLayout.LayoutParams) mIcon.getLayoutParams()).width = w;
                }
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_text) {
                mText.setText(a.getString(attr));
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_textSize) {
                mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(attr, 15));
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_textMarginLeft) {
                // setPadding replaces all four paddings, so the label gets only a left padding and
                // zero on the other sides.
                mText.setPadding(a.getDimensionPixelOffset(attr, 12), 0, 0, 0);
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_required) {
                // Inverted: settingItem_required true hides the description, and false shows it.
                mDescription.setVisibility(a.getBoolean(attr, false) ? GONE : VISIBLE);
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_description) {
                mDescription.setText(a.getString(attr));
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_descriptionTextSize) {
                mDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(attr, 15));
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_descriptionTextColor) {
                mDescription.setTextColor(a.getColor(attr, Color.BLACK));
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_descriptionMarginRight) {
                mDescription.setPadding(0, 0, a.getDimensionPixelOffset(attr, 26), 0);
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_hideArrow) {
                // hideArrow true hides the arrow, while the two line flags below work the other
                // way round, so true shows the line.
                mArrow.setVisibility(a.getBoolean(attr, false) ? GONE : VISIBLE);
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_topLineVisible) {
                mTopLine.setVisibility(a.getBoolean(attr, false) ? VISIBLE : GONE);
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_bottomLineVisible) {
                mBottomLine.setVisibility(a.getBoolean(attr, false) ? VISIBLE : GONE);
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_lineMarginLeft) {
                // One left margin is shared by both divider lines; the params are changed in place
                // and take effect at the first layout.
                int left = a.getDimensionPixelOffset(attr, 0);
                ((LayoutParams) mTopLine.getLayoutParams()).leftMargin = left;
                ((LayoutParams) mBottomLine.getLayoutParams()).leftMargin = left;
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_lineMarginRight) {
                int right = a.getDimensionPixelOffset(attr, 0);
                ((LayoutParams) mTopLine.getLayoutParams()).rightMargin = right;
                ((LayoutParams) mBottomLine.getLayoutParams()).rightMargin = right;
            } else if (attr == R.styleable.SettingItemArrow2_settingItem_showRequired) {
                mRequired.setVisibility(a.getBoolean(attr, false) ? VISIBLE : GONE);
            }
        }
        // Returns the TypedArray for reuse, so it must not be read after this.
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

    /**
     * Takes a colour resource id and resolves it, whereas setDescriptionColor takes a ready ARGB
     * value.
     */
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
     * Ids of 0 or below clear the description instead of being looked up as a string resource.
     */
    public void setDescriptionText(int id) {
        if( id <= 0){
            mDescription.setText("");
            return;
        }
        mDescription.setText(id);
    }

    public void setDescriptionText(String text) {
        if (text == null) {
            text = "";
        }

        mDescription.setText(text);
    }

    public String getDescriptionText() {
        return mDescription.getText().toString();
    }

    public TextView getDescriptionTextView() {
        return mDescription;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 15dp gives 22.5
     * + 0.5 = 23.0, so 23px.
     */
    public int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dp(float pxValue) {
        // Uses the same rounding in reverse: at density 3.0, 100px gives 33.33 + 0.5 = 33.83,
        // truncated to 33dp.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
