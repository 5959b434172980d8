/*
 * Draws one bottom-tab cell with an icon, a name and a badge view on a white background. bindView
 * sets the icon, the name and its colour together, while setIcon and setTextColor change them one
 * at a time. The badge TextView serves two modes: setRemindCount shows a number, and
 * setRemindRedCircle turns it into a small red dot. Both hide the badge for values of zero or
 * below.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.DensityUtils;
import com.selsavex.blossom.construction.common.util.ResourceUtils;

public class MainTabItemView extends RelativeLayout {

    private ImageView mIvIcon;
    private TextView mTvName;
    private TextView mTvRemindCount;

    public MainTabItemView(Context context) {
        super(context);
        init(context);
    }

    public MainTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_main_tav_item, this);
        setBackgroundResource(R.color.white);
        // The child lookups follow the inflate, because the ids exist only after
        // view_main_tav_item is added to this layout.
        mIvIcon = (ImageView) findViewById(R.id.iv_tab_img);
        mTvName = (TextView) findViewById(R.id.tv_tab_text);
        mTvRemindCount = (TextView) findViewById(R.id.tv_tab_remind_count);
    }

    public void bindView(int iconRes, final String name, int textColorRes) {

        mIvIcon.setImageResource(iconRes);
        mTvName.setText(name);
        // textColorRes is a colour resource id, resolved to a colour value through ResourceUtils
        // before it is applied.
        mTvName.setTextColor(ResourceUtils.getColor(textColorRes));
    }


    //只绑定图标
    public void setIcon(int iconRes, int textColorRes) {
        mIvIcon.setImageResource(iconRes);
    }

    //绑定文字颜色
    public void setTextColor(int textColorRes) {
        mTvName.setTextColor(ResourceUtils.getColor(textColorRes));
    }

    //绑定通知数字
    public void setRemindCount(int count) {
        // Zero or a negative count hides the badge. For example, 3 shows "3" and 0 removes it from
        // layout.
        if (count > 0) {
            mTvRemindCount.setVisibility(View.VISIBLE);
            mTvRemindCount.setText(String.valueOf(count));
        } else {
            mTvRemindCount.setVisibility(View.GONE);
        }

    }

    //绑定红点
    public void setRemindRedCircle(int isRedCircle) {
        // The layout params are changed in place to a 5 by 5 dp dot with top and start margins.
        // Nothing in this class restores them, so a later setRemindCount reuses the dot size and
        // background.
        if (isRedCircle > 0) {
            mTvRemindCount.setVisibility(View.VISIBLE);
            mTvRemindCount.setBackgroundResource(R.drawable.shape_o_ec3b43_7);
            RelativeLayout.LayoutParams lp = (LayoutParams) mTvRemindCount.getLayoutParams();
            lp.width = DensityUtils.dip2px(5);
            lp.height = DensityUtils.dip2px(5);
            lp.setMargins(DensityUtils.dip2px(55), DensityUtils.dip2px(5), 0, 0);
        } else {
            mTvRemindCount.setVisibility(View.GONE);
        }

    }
}
