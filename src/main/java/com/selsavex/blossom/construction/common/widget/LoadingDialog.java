package com.selsavex.blossom.construction.common.widget;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;

/**
 * Progress hint shown by BaseActivity and BaseFragment while a request runs. The message may be
 * changed while it is shown; setIsClose (from BaseDialogFragment) asks it to close at its next
 * resume when it could not be dismissed at once.
 */
public class LoadingDialog extends BaseDialogFragment {

    private TextView mTvHint;
    private String mMsg;

    public void setMsg(String msg) {
        mMsg = msg;
        if (mTvHint != null) {
            mTvHint.setText(msg);
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_request;
    }

    @Override
    protected void initView(View contentView) {
        mTvHint = (TextView) contentView.findViewById(R.id.tv_hint);
        mTvHint.setText(mMsg);
    }

    @Override
    protected void configWindow(Window window) {
        // The base class makes every dialog cancelable; the caller's choice is kept instead.
        boolean cancelable = isCancelable();
        super.configWindow(window);
        setCancelable(cancelable);
    }
}
