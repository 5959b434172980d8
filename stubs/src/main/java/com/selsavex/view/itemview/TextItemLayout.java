// Stand-in for the maker's view library's TextItemLayout: a row with a title on the left and a
// content text, or a hint while the content is empty, and an optional arrow at the end. Colour
// setters take colour resource ids, sizes are in sp and margins in dp.
package com.selsavex.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextItemLayout extends LinearLayout {

    private static final int ALIGN_LEFT = 0;

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvHint;
    private TextView mTvArrow;

    public TextItemLayout(Context context) {
        super(context);
        init(context);
    }

    public TextItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(15), dp(14), dp(15), dp(14));
        mTvTitle = createText(context, 0xFF333333);
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvContent = createText(context, 0xFF333333);
        mTvContent.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mTvContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvHint = createText(context, 0xFF999999);
        mTvHint.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mTvHint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTvArrow = createText(context, 0xFF999999);
        mTvArrow.setText(">");
        mTvArrow.setVisibility(GONE);
        LayoutParams arrowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowLp.leftMargin = dp(8);
        addView(mTvArrow, arrowLp);
        updateContentVisibility();
    }

    private TextView createText(Context context, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(color);
        return textView;
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitleLines(int lines) {
        mTvTitle.setLines(lines);
    }

    public void setTitleColor(int colorResId) {
        mTvTitle.setTextColor(getResources().getColor(colorResId));
    }

    public void setTitleEllipsize(TextUtils.TruncateAt where) {
        mTvTitle.setEllipsize(where);
    }

    public void setTitleSize(int sizeSp) {
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setShowArrow(boolean showArrow) {
        mTvArrow.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public void setContent(CharSequence content) {
        mTvContent.setText(content);
        updateContentVisibility();
    }

    /**
     * The content text, "" while none is set.
     */
    public String getContentText() {
        return mTvContent.getText().toString();
    }

    public void setContentSize(int sizeSp) {
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setContentTextColor(int colorResId) {
        mTvContent.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * @param align    0 puts the content right after the title, any other value at the row's end
     * @param marginDp the gap to the title (align 0) or to the row's end
     */
    public void setContentAligning(int align, int marginDp) {
        setAligning(mTvContent, align, marginDp);
    }

    public void setHintText(CharSequence hint) {
        mTvHint.setText(hint);
        updateContentVisibility();
    }

    public void setHintTextSize(int sizeSp) {
        mTvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setHintTextColor(int colorResId) {
        mTvHint.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Same as setContentAligning, for the hint.
     */
    public void setHintAligning(int align, int marginDp) {
        setAligning(mTvHint, align, marginDp);
    }

    private void setAligning(TextView textView, int align, int marginDp) {
        LayoutParams lp = (LayoutParams) textView.getLayoutParams();
        if (align == ALIGN_LEFT) {
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            lp.leftMargin = dp(marginDp);
            lp.rightMargin = 0;
        } else {
            textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            lp.leftMargin = 0;
            lp.rightMargin = dp(marginDp);
        }
        textView.setLayoutParams(lp);
    }

    /**
     * Shows the content, else the hint. With neither, the title takes the free width, so a long
     * title ellipsizes before the arrow instead of pushing it out.
     */
    private void updateContentVisibility() {
        boolean hasContent = !TextUtils.isEmpty(mTvContent.getText());
        boolean hasHint = !TextUtils.isEmpty(mTvHint.getText());
        mTvContent.setVisibility(hasContent ? VISIBLE : GONE);
        mTvHint.setVisibility(!hasContent && hasHint ? VISIBLE : GONE);
        LayoutParams titleLp = (LayoutParams) mTvTitle.getLayoutParams();
        titleLp.width = hasContent || hasHint ? LayoutParams.WRAP_CONTENT : 0;
        titleLp.weight = hasContent || hasHint ? 0 : 1;
        mTvTitle.setLayoutParams(titleLp);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
