/*
 * Single-title confirm dialog with cancel and confirm buttons: a caller chains the setters on a
 * new instance, initView copies the texts into the bound views, and either button dismisses the
 * dialog and passes the stored parameter to the listener. The title, the button texts and the
 * cancelable flag are written to the saved state and read back in onCreate. configWindow applies
 * the cancelable flag after the base class has made the dialog cancelable.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

/**
 * 单标题通用确认提示Dialog
 */
public class CommonConfirmMDialog extends BaseDialogFragment {

    /**
     * Fields stay package-visible so CommonConfirmMDialog_ViewBinding can assign them.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    /*
     * 标题
     */
    private String mTitle;
    /*
     * 取消按钮文本
     */
    private String mCancelBtnTxt;
    /*
     * 确认按钮文本
     */
    private String mConfirmBtnTxt;
    /*
     * 是否可以通过点击对话框外部或按下后退按钮来取消对话框
     */
    private boolean mCancel = true;

    /*
     * 参数
     */
    private Object mParameter;
    /**
     * Raw type, so the listener receives mParameter as whatever the caller set, without a type
     * check.
     */
    private ResultSelectedListener mResultSelectedListener;

    public static CommonConfirmMDialog getInstance() {
        return new CommonConfirmMDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setters' texts are read back when the dialog is recreated. Parameter and listener
        // can't be saved; the one caller that sets them replaces its fragment, and with it this
        // dialog, when it is recreated.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("bundle.key.title");
            mCancelBtnTxt = savedInstanceState.getString("bundle.key.cancel.text");
            mConfirmBtnTxt = savedInstanceState.getString("bundle.key.confirm.text");
            // A missing key falls back to true, the same default as the field.
            mCancel = savedInstanceState.getBoolean("bundle.key.cancel", true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("bundle.key.title", mTitle);
        outState.putString("bundle.key.cancel.text", mCancelBtnTxt);
        outState.putString("bundle.key.confirm.text", mConfirmBtnTxt);
        outState.putBoolean("bundle.key.cancel", mCancel);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_common_confirm;
    }

    @Override
    protected void initStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TranslucentNoTitle);
    }

    @Override
    protected void initView(View contentView) {
        // Each text replaces the layout's own only when CheckUtils does not report it empty;
        // otherwise the layout's default text stays.
        if (!CheckUtils.checkStrHasEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        if (!CheckUtils.checkStrHasEmpty(mCancelBtnTxt)) {
            mCancelBtn.setText(mCancelBtnTxt);
        }
        if (!CheckUtils.checkStrHasEmpty(mConfirmBtnTxt)) {
            mConfirmBtn.setText(mConfirmBtnTxt);
        }
    }

    @Override
    protected void configWindow(Window window) {
        super.configWindow(window);
        // Must follow super.configWindow, which always sets cancelable to true; in the reverse
        // order setCancel(false) would have no effect.
        setCancelable(mCancel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the reference once the fragment is destroyed, so getParameter returns null
        // afterwards.
        mParameter = null;
    }

    @OnClick(R.id.cancel_btn)
    void onCancel() {
        // dismiss only schedules the fragment's removal, so mParameter, cleared in onDestroy, is
        // still set when the listener below is called.
        dismiss();

        if (mResultSelectedListener != null) {
            mResultSelectedListener.onCancel(mParameter);
        }
    }

    @OnClick(R.id.confirm_btn)
    void onSure() {
        dismiss();

        if (mResultSelectedListener != null) {
            mResultSelectedListener.onSure(mParameter);
        }
    }

    /**
     * Declared generic but stored raw, so T is not checked; the parameter type must match what was
     * passed to setParameter.
     */
    public interface ResultSelectedListener<T> {
        void onCancel(T parameter);

        void onSure(T parameter);
    }

    public CommonConfirmMDialog setResultSelectedListener(ResultSelectedListener resultSelected) {
        this.mResultSelectedListener = resultSelected;
        return this;
    }

    public CommonConfirmMDialog setContent(String title) {
        this.mTitle = title;
        return this;
    }

    public CommonConfirmMDialog setCancelBtnTxt(String cancelBtnTxt) {
        this.mCancelBtnTxt = cancelBtnTxt;
        return this;
    }

    public CommonConfirmMDialog setCancel(boolean cancel) {
        this.mCancel = cancel;
        return this;
    }

    public CommonConfirmMDialog setConfirmBtnTxt(String confirmBtnTxt) {
        this.mConfirmBtnTxt = confirmBtnTxt;
        return this;
    }

    public CommonConfirmMDialog setParameter(Object parameter) {
        mParameter = parameter;
        return this;
    }

    public <T> T getParameter() {
        // Unchecked cast: a wrong T fails with ClassCastException where the caller assigns the
        // result.
        return (T) mParameter;
    }

}
