/*
 * Shows a non-cancelable dialog with a single hint line and no bound buttons, so the code that
 * shows it must also dismiss it. Either getInstance stores the hint in the arguments, with the int
 * overload first resolving a string resource. An empty hint is replaced by dialog_request_loading.
 * initArgumentsData reads the hint back, and initView shows it in tv_hint.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class RequestDialog extends BaseDialogFragment {

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    private String mHintTxt;

    public static RequestDialog getInstance(String message){
        if (CheckUtils.checkStrHasEmpty(message)) {
            message = ResourceUtils.getString(R.string.dialog_request_loading);
        }
        RequestDialog f = new RequestDialog();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.dialog.request.hint.msg", message);
        f.setArguments(bundle);
        return f;
    }

    public static RequestDialog getInstance(int hintTxtId){
        // A resource id whose string is empty still ends up with the default loading text, through
        // the check in the String overload.
        return getInstance(ResourceUtils.getString(hintTxtId));
    }

    @Override
    protected void initArgumentsData(Bundle argument) {
        mHintTxt = argument.getString("intent.extra.dialog.request.hint.msg");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_request;
    }

    @Override
    protected void initView(View view) {
        mTvHint.setText(mHintTxt);
    }

    @Override
    protected void configWindow(Window window) {
        super.configWindow(window);
        setCancelable(false);
    }
}
