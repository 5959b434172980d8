/*
 * Shows a confirmation dialog with one button. Before the dialog is shown, the caller supplies a
 * title, a button label and an opaque parameter. initView copies the title and label into the
 * bound views only when CheckUtils finds them non-empty; otherwise the layout's own text stays.
 * Tapping the confirm button passes the parameter to the ResultSelectedListener, if one is set,
 * and then dismisses the dialog.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

/**
 * Description: 单按钮确认Dialog
 */

public class SingleConfirmDialog extends BaseDialogFragment {

    public static SingleConfirmDialog getInstance() {
        return new SingleConfirmDialog();
    }

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.btn_confirm)
    Button mConfirmBtn;

    private ResultSelectedListener mResultSelectedListener;

    private String mTitle;

    private String mConfirmBtnTxt;

    private Object mParameter;

    @Override
    protected void initStyle() {
        setStyle(STYLE_NO_FRAME, R.style.TranslucentNoTitle);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_single_confirm;
    }

    @Override
    protected void initView(View parentView) {
        if (!CheckUtils.checkStrHasEmpty(mTitle)) {
            mTitleTv.setText(mTitle);
        }
        if (!CheckUtils.checkStrHasEmpty(mConfirmBtnTxt)) {
            mConfirmBtn.setText(mConfirmBtnTxt);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the parameter here makes getParameter return null after destruction, and the
        // dialog stops holding the caller's object.
        mParameter = null;
    }

    @OnClick(R.id.btn_confirm)
    void onSure() {
        if (mResultSelectedListener != null) {
            mResultSelectedListener.onSure(mParameter);
        }
        dismiss();
    }

    public void setResultSelectedListener(ResultSelectedListener resultSelectedListener) {
        mResultSelectedListener = resultSelectedListener;
    }

    /**
     * The title is only stored; calling this after initView has run does not change the text
     * already shown.
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setConfirmBtnTxt(String btnTxt) {
        mConfirmBtnTxt = btnTxt;
    }

    public void setParameter(Object parameter) {
        this.mParameter = parameter;
    }

    /**
     * This is an unchecked cast chosen by the caller's T. A wrong type fails with
     * ClassCastException at the caller's assignment, not inside this method.
     */
    public <T> T getParameter() {
        return (T) mParameter;
    }

    public interface ResultSelectedListener {

        void onSure(Object parameter);
    }

}
