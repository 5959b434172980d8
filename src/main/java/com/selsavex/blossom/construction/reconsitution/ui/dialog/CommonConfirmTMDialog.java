/*
 * Two-part confirm dialog with a title, a message and cancel and confirm buttons, each title or
 * message given as a plain string or a SpannableStringBuilder. Setters store values on a fresh
 * instance, initView copies them into the bound views, and either button dismisses the dialog and
 * passes the stored parameter to the listener. The cancelable setting is the one the base class
 * applies in configWindow.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.FillUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

/**
 * 双标题通用确认提示Dialog
 */
public class CommonConfirmTMDialog extends BaseDialogFragment {

    /**
     * Package-visible so CommonConfirmTMDialog_ViewBinding can assign them.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.message_tv)
    TextView mMessageTv;
    @BindView(R.id.cancel_btn)
    Button mCancelBtn;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    /*
     * 标题
     */
    private String mTitle;
    /*
     * 标题
     */
    private SpannableStringBuilder mTitleSpan;
    /*
     * 信息
     */
    private String mMessage;
    /*
     * 信息
     */
    private SpannableStringBuilder mMessageSpan;
    /*
     * 取消按钮文本
     */
    private String mCancelBtnTxt;
    /*
     * 确认按钮文本
     */
    private String mConfirmBtnTxt;

    /*
     * 参数
     */
    private Object mParameter;
    private ResultSelectedListener mResultSelectedListener;

    public static CommonConfirmTMDialog getInstance() {
        return new CommonConfirmTMDialog();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_common_confirm_tm;
    }

    @Override
    protected void initStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TranslucentNoTitle);
    }

    @Override
    protected void initView(View contentView) {
        // A styled title set through setTitle(SpannableStringBuilder) wins over the plain string
        // whenever both were set; the same holds for the message below.
        if (mTitleSpan != null) {
            mTitleTv.setText(mTitleSpan);
        } else {
            FillUtils.fillStr2TextView(mTitleTv, mTitle);
        }
        if (mMessageSpan != null) {
            mMessageTv.setText(mMessageSpan);
        } else {
            FillUtils.fillStr2TextView(mMessageTv, mMessage);
        }
        // Button texts replace the layout's own only when CheckUtils does not report them empty.
        if (!CheckUtils.checkStrHasEmpty(mCancelBtnTxt)) {
            mCancelBtn.setText(mCancelBtnTxt);
        }
        if (!CheckUtils.checkStrHasEmpty(mConfirmBtnTxt)) {
            mConfirmBtn.setText(mConfirmBtnTxt);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared on destroy, so getParameter returns null afterwards.
        mParameter = null;
    }

    @OnClick(R.id.cancel_btn)
    void onCancel() {
        // dismiss only schedules the removal, so the listener below still gets mParameter.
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

    public interface ResultSelectedListener<T> {
        void onCancel(T parameter);

        void onSure(T parameter);
    }

    public CommonConfirmTMDialog setResultSelectedListener(ResultSelectedListener resultSelected) {
        this.mResultSelectedListener = resultSelected;
        return this;
    }

    public CommonConfirmTMDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public CommonConfirmTMDialog setTitle(SpannableStringBuilder titleSpan) {
        this.mTitleSpan = titleSpan;
        return this;
    }

    public CommonConfirmTMDialog setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    public CommonConfirmTMDialog setMessage(SpannableStringBuilder messageSpan) {
        this.mMessageSpan = messageSpan;
        return this;
    }

    /**
     * Unlike the title and message setters, these return nothing and so cannot be chained.
     */
    public void setCancelBtnTxt(String cancelBtnTxt) {
        this.mCancelBtnTxt = cancelBtnTxt;
    }

    public void setConfirmBtnTxt(String confirmBtnTxt) {
        this.mConfirmBtnTxt = confirmBtnTxt;
    }

    public void setParameter(Object parameter) {
        mParameter = parameter;
    }

    public <T> T getParameter() {
        // Unchecked cast; a mismatched T fails with ClassCastException at the caller.
        return (T) mParameter;
    }

}
