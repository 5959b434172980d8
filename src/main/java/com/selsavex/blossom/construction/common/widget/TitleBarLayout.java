/*
 * Title bar whose children come from its layout XML: a back button, a back icon, a title and an
 * option text. The children are looked up in onFinishInflate, so every setter needs the bar
 * inflated from XML with those ids. Setting a listener, text or background on the back button or
 * the option also makes it visible. resetTitleBar restores the default icon and hides both
 * controls, letting one bar be reused across screens.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;

public class TitleBarLayout extends RelativeLayout {


    private ImageView backIv = null;

    private TextView titleTv = null;

    private TextView optionTv = null;
    /**
     * Visibility of the back control is switched on this view, while icon changes go to backIv.
     */
    View mBtnBack;

    public TitleBarLayout(Context context) {
        super(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The lookups run only after inflation, so any setter called before this point would hit
        // null fields.
        super.onFinishInflate();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        optionTv = (TextView) findViewById(R.id.option_tv);
        mBtnBack = (View) findViewById(R.id.btn_back);
    }

    /**
     * Shows the back button as well, so callers need not make it visible first.
     */
    public void setBackClickListener(View.OnClickListener listener) {
        mBtnBack.setOnClickListener(listener);
        showView(mBtnBack);
    }

    public void setBackIvBackground(Drawable drawable) {
        backIv.setBackground(drawable);
    }

    /**
     * Hides mBtnBack rather than backIv. setBackClickListener makes it visible again.
     */
    public void setBackIvGone() {
        mBtnBack.setVisibility(GONE);
    }

    public void setOptionTvGone() {
        optionTv.setVisibility(View.GONE);
    }

    public void setOptionTvVisible() {
        showView(optionTv);
    }

    public void setBackIvBackgroundResource(int resid) {
        backIv.setBackgroundResource(resid);
    }

    public void setOptionClickListener(View.OnClickListener listener) {
        optionTv.setOnClickListener(listener);
        showView(optionTv);
    }

    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setTitle(int resourceId) {
        titleTv.setText(getResources().getString(resourceId));
    }

    public void setOptionText(CharSequence option) {
        optionTv.setText(option);
        showView(optionTv);
    }

    /**
     * Disabling blocks clicks but leaves the option's visibility unchanged.
     */
    public void setOptionEnabled(boolean enabled) {
        optionTv.setEnabled(enabled);
    }

    public String getOptionText() {
        return optionTv.getText().toString();
    }

    public void setOptionBackground(Drawable drawable) {
        optionTv.setBackground(drawable);
        showView(optionTv);
    }

    public void setOptionBackgroundResource(int resid) {
        optionTv.setBackgroundResource(resid);
        showView(optionTv);
    }

    /**
     * Sets VISIBLE only when the view is hidden or gone, leaving an already visible view
     * untouched.
     */
    private void showView(View view) {
        if (view.getVisibility() != VISIBLE) {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the bar to its default look: the back icon is restored and both the back button and
     * the option are hidden. The title text is kept.
     */
    public void resetTitleBar() {
        backIv.setBackgroundResource(R.drawable.ic_back);
        mBtnBack.setVisibility(GONE);
        optionTv.setVisibility(GONE);
    }

}
