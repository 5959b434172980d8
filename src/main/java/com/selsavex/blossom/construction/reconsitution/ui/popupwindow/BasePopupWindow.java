/*
 * Base for popups that build themselves inside the constructor. createWindow runs the subclass
 * hooks in a fixed order: read the arguments, inflate the layout, bind views, then set up views.
 * After that it applies size, background, outside-touch and focus settings. Subclasses supply the
 * layout and the view setup, and may override width, height and background color. The window is
 * its own dismiss listener and forwards each dismiss to one optional DismissListener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

/**
 * 类描述：弹出窗口类
 */

public abstract class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    protected Activity mActivity;

    private DismissListener mDismissListener;
    /**
     * Null when the one-argument constructor is used, so initArgumentsData then receives null.
     */
    private Bundle mParameter;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        // createWindow calls overridable hooks before the subclass constructor body and field
        // initializers run. A subclass field set in those hooks must have no initializer, or the
        // initializer would overwrite it afterwards.
        createWindow();
    }

    public BasePopupWindow(Activity activity, Bundle extra) {
        super(activity);
        mActivity = activity;
        mParameter = extra;
        createWindow();
    }

    /**
     * 创建窗口
     */
    protected void createWindow() {
        initArgumentsData(mParameter);
        View contentView = LayoutInflater.from(mActivity).inflate(getLayoutViewId(), null);
        // Binding comes before initView because subclass setup reads the annotated view fields.
        ViewInjectionUtils.bind(this, contentView);
        initView(contentView);
        // PopupWindow keeps a single dismiss listener, so callers use setDismissListener; calling
        // setOnDismissListener would replace this forwarding.
        setOnDismissListener(this);
        setContentView(contentView);
        setWidth(getConfigWidth());
        setHeight(getConfigHeight());
        // getBackgroundColor returns a color resource id, which is resolved to a color value here.
        setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(getBackgroundColor())));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * 初始化界面数据
     *
     * @param extra 参数数据
     */
    protected void initArgumentsData(Bundle extra) {
    }

    /**
     * 得到布局id
     *
     * @return 布局id
     */
    protected abstract int getLayoutViewId();

    /**
     * 初始化控件
     *
     * @param contentView 界面
     */
    protected abstract void initView(View contentView);

    /**
     * 得到窗口的宽
     *
     * @return 返回窗口宽度
     */
    protected int getConfigWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 得到窗口的高
     *
     * @return 返回窗口高度
     */
    protected int getConfigHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 得到背景色
     *
     * @return 颜色
     */
    protected int getBackgroundColor() {
        // A resource id, not a color value; overrides must also return an id.
        return R.color.half_transparent;
    }

    /**
     * 窗口被隐藏事件
     */
    @Override
    public void onDismiss() {
        if (mDismissListener != null)
            mDismissListener.onDismiss();
    }

    /**
     * 设置窗口被隐藏事件
     */
    public void setDismissListener(DismissListener listener) {
        mDismissListener = listener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
