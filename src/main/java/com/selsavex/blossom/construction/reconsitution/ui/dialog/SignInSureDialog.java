/*
 * Offers three buttons and reports the choice through ResultSelectedListener. btn_1 sends
 * RESULT_SIGN_AND_CALL, btn_2 sends RESULT_SIGN_REPEAT, and btn_3 closes without a callback. Each
 * handler notifies the listener before dismissing; with no listener set, the first two buttons
 * only close the dialog. The dialog takes no arguments, and initView sets nothing.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.selsavex.blossom.construction.R;

public class SignInSureDialog extends BaseDialogFragment {

    /**
     * Values passed to reslutSelected; 0 and 1 are the only ones this class sends.
     */
    public static final int RESULT_SIGN_REPEAT = 0;
    public static final int RESULT_SIGN_AND_CALL = 1;

    public static SignInSureDialog getInstance(){
        return new SignInSureDialog();
    }

    @Override
    protected void initStyle() {
        setStyle(STYLE_NO_FRAME,R.style.TranslucentNoTitle);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_sign_in_sure;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick(R.id.btn_1)
    void btn1OnClick(){
        if (null!= mResultSelectedListener) mResultSelectedListener.reslutSelected(RESULT_SIGN_AND_CALL);
        dismiss();
    }

    @OnClick(R.id.btn_2)
    void btn2OnClick(){
        if (null!= mResultSelectedListener) mResultSelectedListener.reslutSelected(RESULT_SIGN_REPEAT);
        dismiss();
    }

    @OnClick(R.id.btn_3)
    void btn3OnClick(){
        dismiss();
    }

    private ResultSelectedListener  mResultSelectedListener;
    public void setResultSelectedListener(ResultSelectedListener  resultSelectedListener){
        mResultSelectedListener = resultSelectedListener;
    }

    public interface ResultSelectedListener{
        void reslutSelected(int result);
    }
}
