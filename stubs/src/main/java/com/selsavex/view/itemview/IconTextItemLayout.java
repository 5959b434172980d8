// Stand-in for the maker's view library's IconTextItemLayout: a tappable row with an icon and a title
// (both open to the caller as mIvIcon and mTvTitle).
package com.selsavex.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IconTextItemLayout extends LinearLayout {

    private static final int DEFAULT_ICON_SIZE_DP = 20;
    private static final int TITLE_MARGIN_DP = 10;

    public ImageView mIvIcon;
    public TextView mTvTitle;
    private OnIconTextItemLayoutClickListener mListener;

    public IconTextItemLayout(Context context) {
        super(context);
        init(context);
    }

    public IconTextItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public interface OnIconTextItemLayoutClickListener {
        void onIconTextItemLayoutClick();
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mIvIcon = new ImageView(context);
        addView(mIvIcon, new LayoutParams(dp(DEFAULT_ICON_SIZE_DP), dp(DEFAULT_ICON_SIZE_DP)));
        mTvTitle = new TextView(context);
        LayoutParams titleLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        titleLp.leftMargin = dp(TITLE_MARGIN_DP);
        addView(mTvTitle, titleLp);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onIconTextItemLayoutClick();
                }
            }
        });
    }

    public void setOnIconTextItemLayoutClickListener(OnIconTextItemLayoutClickListener listener) {
        mListener = listener;
    }

    /**
     * All values in dp.
     */
    public void setCustomPadding(int left, int top, int right, int bottom) {
        setPadding(dp(left), dp(top), dp(right), dp(bottom));
    }

    /**
     * Width and height of the icon in dp.
     */
    public void setIconSize(int sizeDp) {
        LayoutParams lp = (LayoutParams) mIvIcon.getLayoutParams();
        lp.width = dp(sizeDp);
        lp.height = dp(sizeDp);
        mIvIcon.setLayoutParams(lp);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
