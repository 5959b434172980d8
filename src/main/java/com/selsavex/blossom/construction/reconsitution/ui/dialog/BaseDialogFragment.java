/*
 * Base for the app's dialog fragments: onCreate applies a style and reads the arguments,
 * onCreateView inflates the subclass layout, binds its views and hands it to initView, and onStart
 * places and sizes the window before the dialog is shown. A close flag set through setIsClose
 * survives recreation through the saved state and makes onResume dismiss the dialog at once. When
 * isOpenUmengPageStatistics returns true, onResume and onPause report mTag to SessionManager as
 * the current and previous page name. A dismiss listener, if one is set, is told after each
 * dismissal.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.Unbinder;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.utils.android.ViewInjectionUtils;

public abstract class BaseDialogFragment extends DialogFragment {

    // 对话框已经打开了，这时候修改了屏幕，需要保存这个标志
    private final static String BOUND_KEY = "bundle.key.isclose";
    //Dialog 名称
    protected String mTag = getClass().getSimpleName();
    //dialog 是否已经关闭
    private boolean mIsClose;
    //Dialog回调
    private OnDialogDismissListener mOnDialogDismissListener;
    /**
     * Returned by ViewInjectionUtils.bind in onCreateView and handed to ViewInjectionUtils.unbind
     * in onDestroy; it stays null until the view is first created.
     */
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initStyle runs here because setStyle only affects dialogs built after it; subclasses
        // override it to pick their own theme.
        initStyle();
        initArgumentsData(getArguments());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        if (savedInstanceState != null) {
            // Restores a close request made before the last recreation, so a dialog closed while
            // its activity was rebuilt does not stay open.
            mIsClose = savedInstanceState.getBoolean(BOUND_KEY, false);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent, the root's own layout sizes are not applied here; configWindow sets the
        // window to full width and content height instead.
        View layout = inflater.inflate(getLayoutViewId(), null);
        mUnbinder = ViewInjectionUtils.bind(this, layout);
        // Views are bound before initView, so subclasses can use their bound fields there.
        initView(layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        // The window is set up before super.onStart, which shows the dialog, so the position and
        // size apply from the first frame; getDialog() is non-null only while this fragment shows
        // as a dialog.
        configWindow(getDialog().getWindow());
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOpenUmengPageStatistics()) {
            SessionManager.getInstance().setCurrentPageName(mTag);
        }

        // 如果已经接到关闭指令，弹出dialog时已经打开，立即关闭
        if (mIsClose) {
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the close flag under BOUND_KEY; onCreateDialog reads it back, defaulting to false.
        outState.putBoolean(BOUND_KEY, mIsClose);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isOpenUmengPageStatistics()) {
            SessionManager.getInstance().setPrePageName(mTag);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreateView.
        ViewInjectionUtils.unbind(mUnbinder);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        // Runs after every dismissal, whether by dismiss(), cancel or back press; only the last
        // listener set is kept.
        if (mOnDialogDismissListener != null) {
            mOnDialogDismissListener.onDialogDismissListener();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog){
        super.onCancel(dialog);
    }

    /**
     * 在 onCreate 中调用
     */
    protected void initStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialogFragment);
    }

    /**
     * 在 onCreate 中调用
     *
     * @param arguments 参数
     */
    protected void initArgumentsData(Bundle arguments) {
    }

    /**
     * 在 onCreateView 中调用
     *
     * @param contentView view
     */
    protected abstract void initView(View contentView);

    /**
     * 将窗口放置在底部
     */
    protected boolean isBottom() {
        return false;
    }

    /**
     * 将窗口放置在顶部
     */
    protected boolean isTop() {
        return false;
    }

    /**
     * 是否开启友盟的页面统计
     *
     * @return 是否开启统计，默认false
     */
    protected boolean isOpenUmengPageStatistics() {
        return false;
    }

    /**
     * 在 onStart() 中设置对话框窗口的属性
     * 根据 isBottom()/isTop() 决定窗口停靠位置，水平方向会占满屏幕
     * 如果不是这个结果，可以重写这个方法
     */
    protected void configWindow(Window window) {
        // Every dialog starts cancelable; a subclass that wants otherwise calls setCancelable
        // after super.configWindow, as CommonConfirmMDialog does.
        setCancelable(true);

        WindowManager.LayoutParams params = window.getAttributes();
        if (isBottom()) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        // Checked after isBottom, so if both return true the window sits at the top; if neither
        // does, the gravity from the window's theme stays.
        if (isTop()) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }

        // Width always fills the screen and height follows the content, whichever placement is
        // chosen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 在 onCreateView 中调用
     *
     * @return layout view id
     */
    protected abstract int getLayoutViewId();

    /**
     * 对话框消失接口
     */
    public interface OnDialogDismissListener {
        void onDialogDismissListener();
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        mOnDialogDismissListener = onDialogDismissListener;
    }

    public void dismissDialog() {
        try {
            // Any exception from dismiss is printed and swallowed, so callers can close the dialog
            // without guarding the call.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束对话框
     *
     * @param isClose 是否关闭
     */
    public void setIsClose(boolean isClose) {
        // Only stored; the dialog is dismissed at its next onResume, not here.
        mIsClose = isClose;
    }

    public String getFlag() {
        return mTag;
    }

}
