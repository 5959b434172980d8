/*
 * Shows a confirm/cancel dialog with an optional HTML message, an optional description and an
 * optional text field. newInstance packs every option into the arguments Bundle, and
 * initArgumentsData reads them back into fields, falling back to default button and empty-input
 * texts when a string is empty. initView then applies those fields to the bound views. Both
 * buttons dismiss the dialog first and then notify the listener; when the text field is shown,
 * confirm refuses an empty entry with a toast and leaves the dialog open.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.StringUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;

public class InputStrDialog extends BaseDialogFragment {

    @BindView(R.id.btn_cancel)
    public Button mBtnCancel;//取消按钮
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.tv_alert_content)
    public TextView mTvContent;
    @BindView(R.id.btn_confirm)
    public Button mBtnConfirm;//确认按钮
    @BindView(R.id.et_content)
    EditText mEtContent;

    /**
     * Default used when the cancel text argument is null or empty; initArgumentsData overwrites it
     * otherwise.
     */
    private String mCancelText = StringUtils.getString(R.string.dialog_cancel);
    private String mContent;
    private String mDescText;
    private OnConfirmCancelClickListener mOnConfirmCancelClickListener;
    private boolean mIsShowEdit;
    private String mConfirmText = StringUtils.getString(R.string.dialog_confirm);
    private String mHintText;
    /**
     * Toast shown when confirm is pressed with the field empty; a non-empty editEmptyText argument
     * replaces it.
     */
    private String mEditTextEmptyText = "请输入审核意见";
    /**
     * Passed to a LengthFilter in initView when not 0. Set it through setEditTextMaxLength before
     * the view is built.
     */
    private int mEditTextMaxLength;
    /**
     * Android InputType flags. 0, which the shorter newInstance overloads pass, leaves the input
     * type from the layout unchanged.
     */
    private int mInputType;

    /**
     * These keys must match the ones read in initArgumentsData; a mismatch silently yields null,
     * false or 0 there.
     */
    public static InputStrDialog  newInstance(String content, String confirmText, String cancelText,boolean isShowEdit,String desc,String tipEdt,String editEmptyText,int inputType) {
        InputStrDialog inputStrDialog = new InputStrDialog();
        Bundle argument = new Bundle();
        argument.putString("intent.extra.DIALOG_MESSAGE",content);
        argument.putString("intent.extra.DIALOG_CONFIRM_BTN",confirmText);
        argument.putString("intent.extra.DIALOG_CANCEL_BTN",cancelText);
        argument.putBoolean("intent.extra.DIALOG.IS_SHOW",isShowEdit);
        argument.putString("intent.extra.DIALOG_DESC",desc);
        argument.putString("intent.extra.DIALOG_HINT",tipEdt);
        argument.putString("intent.extra.DIALOG_EDIT_TEXT_EMPTY_TEXT",editEmptyText);
        argument.putInt("intent.extra.DIALOG_EDIT_TEXT_INPUT",inputType);
        inputStrDialog.setArguments(argument);
        return inputStrDialog;
    }

    /**
     * Passes null for desc, hint and empty text and 0 for input type, so the defaults in
     * initArgumentsData and the 0 checks in initView apply.
     */
    public static InputStrDialog  newInstance(String content,String confirmText, String cancelText,boolean isShowEdit) {
        return newInstance(content,confirmText,cancelText,isShowEdit,null,null,null,0);
    }
    public static InputStrDialog  newInstance(String content,String confirmText, String cancelText) {
        return newInstance(content,confirmText,cancelText,false);
    }
    @OnClick(R.id.btn_cancel)
    public void onClickCancel(){
        // The listener may be null; cancel then only closes the dialog.
        dismissDialog();
        if (null != mOnConfirmCancelClickListener) mOnConfirmCancelClickListener.onClickDialogCancel();
    }
    @OnClick(R.id.btn_confirm)
    public void onClickConfirm(){

        if (mIsShowEdit){
            String string = mEtContent.getText().toString();
            // Only an empty string is rejected; whitespace alone, such as "  ", passes and is sent
            // to the listener.
            if (TextUtils.isEmpty(string)){
                ToastUtils.show(mEditTextEmptyText);
                return;
            }
            dismissDialog();
            if (null!= mOnConfirmCancelClickListener ) mOnConfirmCancelClickListener.onClickDialogConfirm(string);
        }else {
            dismissDialog();
            // Without the text field the listener gets null, so listeners must handle both null
            // and non-empty strings.
            if (null!= mOnConfirmCancelClickListener ) mOnConfirmCancelClickListener.onClickDialogConfirm(null);
        }
    }


    @Override
    protected void initArgumentsData(Bundle argument) {
        // getInt and getBoolean return 0 and false when a key is absent, which matches the "not
        // set" values checked in initView.
        mInputType = argument.getInt("intent.extra.DIALOG_EDIT_TEXT_INPUT");
        mHintText = argument.getString("intent.extra.DIALOG_HINT");
        mDescText = argument.getString("intent.extra.DIALOG_DESC");
        String  emptyText = argument.getString("intent.extra.DIALOG_EDIT_TEXT_EMPTY_TEXT");
        if (!TextUtils.isEmpty(emptyText)){
            mEditTextEmptyText =emptyText;
        }
        mContent = argument.getString("intent.extra.DIALOG_MESSAGE");
        String cancelText = argument.getString("intent.extra.DIALOG_CANCEL_BTN");
        if (!TextUtils.isEmpty(cancelText)){
            mCancelText =cancelText;
        }
        String confirmText= argument.getString("intent.extra.DIALOG_CONFIRM_BTN");
        if (!TextUtils.isEmpty(confirmText)){
            mConfirmText =confirmText;
        }
        mIsShowEdit = argument.getBoolean("intent.extra.DIALOG.IS_SHOW");
    }

    @Override
    protected void initStyle() {
        setStyle(STYLE_NO_FRAME,R.style.TranslucentNoTitle);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_input_str;
    }

    @Override
    protected void initView(View view) {
        if (!TextUtils.isEmpty(mContent)){
            // The content is parsed as HTML, so markup such as <b>text</b> is rendered rather than
            // shown literally.
            mTvContent.setText(Html.fromHtml(mContent));
            mTvContent.setVisibility(View.VISIBLE);
        }else {
            mTvContent.setVisibility(View.GONE);
        }
        mBtnCancel.setText(mCancelText);
        mBtnConfirm.setText(mConfirmText);
        mTvDesc.setText(mDescText);
        // This sets visibility only; the field still gets the hint, filter and input type below
        // even when it is hidden.
        if (mIsShowEdit){
            mEtContent.setVisibility(View.VISIBLE);
        }else {
            mEtContent.setVisibility(View.GONE);
        }
        mEtContent.setHint(mHintText);
        // 0 means not set, which leaves the length open.
        if (mEditTextMaxLength != 0) {
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEditTextMaxLength)});
        }
        if (mInputType!=0){
            mEtContent.setInputType(mInputType);
        }
        // An empty or null description hides the view instead of leaving a blank row.
        if (!TextUtils.isEmpty(mDescText)){//描述信息
            mTvDesc.setText(mDescText);
            mTvDesc.setVisibility(View.VISIBLE);
        }else {
            mTvDesc.setVisibility(View.GONE);
        }
    }

    public void setEditTextMaxLength(int editTextMaxLength) {
        mEditTextMaxLength = editTextMaxLength;
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setOnConfirmCancelClickListener(OnConfirmCancelClickListener onConfirmCancelClickListener) {
        mOnConfirmCancelClickListener = onConfirmCancelClickListener;
    }

    /***
     * 监听器
     */
    public interface OnConfirmCancelClickListener{
        /**
         * 确认按钮回调
         */
        void onClickDialogConfirm(String str);

        /**
         * 取消按钮回调
         */
        void onClickDialogCancel();
    }
}
