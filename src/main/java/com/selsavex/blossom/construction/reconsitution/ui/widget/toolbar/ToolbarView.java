/*
 * Inflates view_toolbar into this RelativeLayout and keeps references to its parts, which the
 * setters then change directly. Clicks go through two click listeners fixed in the constructor.
 * Each of them calls whatever left or right listener is stored at that moment, so listeners can be
 * set, swapped or cleared at any time. Colour setters take resource ids and resolve them through
 * ResourceUtils.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

/**
 * Title bar of the screens: a left button (usually back), the title, a right button with an
 * optional count badge or red point, and a bottom line. The left and right buttons stay hidden
 * until an icon is set.
 */
public class ToolbarView extends RelativeLayout {

    public interface OnToolbarLeftClickListener {
        void onToolbarLeftClick(View v);
    }

    public interface OnToolbarRightClickListener {
        void onToolbarRightClick(View v);
    }

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private View mRightLayout;
    private ImageView mRightIv;
    private TextView mRightCountTv;
    private View mRightRedPoint;
    private View mLine;

    private OnToolbarLeftClickListener mLeftClickListener;
    private OnToolbarRightClickListener mRightClickListener;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root puts the layout's views under the toolbar itself, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_toolbar, this);
        mLeftIv = (ImageView) findViewById(R.id.toolbar_left_iv);
        mTitleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        mRightLayout = findViewById(R.id.toolbar_right_layout);
        mRightIv = (ImageView) findViewById(R.id.toolbar_right_iv);
        mRightCountTv = (TextView) findViewById(R.id.toolbar_right_count_tv);
        mRightRedPoint = findViewById(R.id.toolbar_right_red_point);
        mLine = findViewById(R.id.toolbar_line);

        // A click with no listener set does nothing.
        mLeftIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onToolbarLeftClick(v);
                }
            }
        });
        // The click is on mRightLayout rather than on mRightIv, so the whole right area responds.
        mRightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) {
                    mRightClickListener.onToolbarRightClick(v);
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    /**
     * colorResId is resolved with ResourceUtils.getColor, so pass an R.color id, not a colour
     * value.
     */
    public void setTitleColor(int colorResId) {
        mTitleTv.setTextColor(ResourceUtils.getColor(colorResId));
    }

    public void setBgColor(int colorResId) {
        setBackgroundColor(ResourceUtils.getColor(colorResId));
    }

    /**
     * Also makes the left button visible; no method here hides it again.
     */
    public void setLeftRes(int drawableResId) {
        mLeftIv.setImageResource(drawableResId);
        mLeftIv.setVisibility(VISIBLE);
    }

    public void setOnToolbarLeftClickListener(OnToolbarLeftClickListener listener) {
        mLeftClickListener = listener;
    }

    /**
     * Showing the right layout here undoes an earlier setToolbarRightGone.
     */
    public void setRightRes(int drawableResId) {
        mRightIv.setImageResource(drawableResId);
        mRightLayout.setVisibility(VISIBLE);
    }

    public void setOnToolbarRightClickListener(OnToolbarRightClickListener listener) {
        mRightClickListener = listener;
    }

    public void setToolbarRightGone() {
        mRightLayout.setVisibility(GONE);
    }

    /**
     * Only sets the text; the badge's visibility is controlled separately by setRightCountShown.
     */
    public void setRightCount(String count) {
        mRightCountTv.setText(count);
    }

    public void setRightCountShown(boolean isShown) {
        mRightCountTv.setVisibility(isShown ? VISIBLE : GONE);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden point takes no space.
     */
    public void setRightRedPoint(boolean isShown) {
        mRightRedPoint.setVisibility(isShown ? VISIBLE : GONE);
    }

    public void setLineGone() {
        mLine.setVisibility(GONE);
    }

    /**
     * Shows the popup right below the toolbar.
     */
    public void showPopupWindowAnchorView(PopupWindow popupWindow) {
        popupWindow.showAsDropDown(this);
    }
}
