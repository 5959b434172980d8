/*
 * Shows a non-cancelable tip with a single confirm button. getInstance stores the message in the
 * arguments, or the need_open_tips resource text when the message is empty. initArgumentsData
 * reads it back, and initView puts it into the bound text view. Pressing confirm dismisses the
 * dialog and then calls the onSure listener if one is set.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class NeedOpenAccountTipsDialog extends BaseDialogFragment {

    @BindView(R.id.tv_tips)
    TextView mTvHint;

    private String mHintTxt;
    private onSureListener mSelectedListener;

    public static NeedOpenAccountTipsDialog getInstance(String message){
        // Messages that CheckUtils.checkStrHasEmpty flags are replaced by the need_open_tips
        // string.
        if (CheckUtils.checkStrHasEmpty(message)) {
            message = ResourceUtils.getString(R.string.need_open_tips);
        }
        NeedOpenAccountTipsDialog f = new NeedOpenAccountTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.dialog.request.hint.msg", message);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initArgumentsData(Bundle argument) {
        mHintTxt = argument.getString("intent.extra.dialog.request.hint.msg");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void initView(View view) {
        mTvHint.setText(mHintTxt);
    }

    @Override
    protected void configWindow(Window window) {
        super.configWindow(window);
        // Back presses and outside taps do not close the dialog, which leaves the confirm button
        // as the user's way out.
        setCancelable(false);
    }

    public void setSelectedListener(onSureListener selectedListener)
    {
        mSelectedListener = selectedListener;
    }
    @OnClick(R.id.btn_confirm)
    public void onConfirmClick(){
        dismissDialog();
        if (null != mSelectedListener) mSelectedListener.onSure();
    }

    public interface onSureListener {
        void onSure();
    }


}
