/*
 * Renders one bottom-tab cell. The constructors inflate an icon, a label and a badge text view
 * into this RelativeLayout and cache them. Callers then drive them through bindView, setIcon,
 * setTextColor and the two badge methods. Both badge methods share the same text view, switching
 * it between a number and a small dot.
 */
package com.selsavex.blossom.construction.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DensityUtils;

public class MainTabItemView extends RelativeLayout {

    protected ImageView mIvIcon;

    protected TextView mTvName;

    protected TextView mTvRemindCount;

    public MainTabItemView(Context context) {
        super(context);
        init(context);
    }

    public MainTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from both constructors, so the three child references are set before any public method
     * can use them. The layout is inflated with this view as its root, so its children attach
     * directly here.
     */
    protected void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_main_tav_item, this);

        setBackgroundResource(R.color.white);

        mIvIcon = (ImageView) findViewById(R.id.iv_tab_img);
        mTvName = (TextView) findViewById(R.id.tv_tab_text);
        mTvRemindCount = (TextView) findViewById(R.id.tv_tab_remind_count);
    }

    public void bindView(int icon, String name, int color) {
        mIvIcon.setImageResource(icon);
        // An empty or null name keeps whatever label is already shown, while the icon and colour
        // are always applied.
        if(!TextUtils.isEmpty(name)) {
            mTvName.setText(name);
        }
        mTvName.setTextColor(color);
    }

    public void setIcon(int iconRes) {
        mIvIcon.setImageResource(iconRes);
    }


    public void setTextColor(int color) {
        mTvName.setTextColor(color);
    }

    public void setRemindCount(int count) {
        // Zero and negative counts hide the badge entirely, and GONE also frees its layout space.
        if(count > 0) {
            mTvRemindCount.setVisibility(VISIBLE);
            mTvRemindCount.setText(String.valueOf(count));
        } else {
            mTvRemindCount.setVisibility(GONE);
        }
    }

	/**
	 * 设置红色提醒点
	 * @param count
	 */
    public void setRemindRedCircle(int count){
        // Instead of a number, the badge becomes a 5 dp dot placed 55 dp from the left and 5 dp
        // from the top. Its existing params object is edited in place.
        if(count > 0) {
            mTvRemindCount.setVisibility(VISIBLE);
            mTvRemindCount.setBackgroundResource(R.drawable.shape_o_ec3b43_7);
            RelativeLayout.LayoutParams params = (LayoutParams) mTvRemindCount.getLayoutParams();
            params.width = DensityUtils.dip2px(5);
            params.height = DensityUtils.dip2px(5);
            params.setMargins(DensityUtils.dip2px(55),DensityUtils.dip2px(5),0,0);
        } else {
            mTvRemindCount.setVisibility(GONE);
        }
    }
}
