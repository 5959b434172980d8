/*
 * Tells the user that a permission is needed, using text supplied by the caller, and offers to
 * open the app's system settings page. getInstance stores the text under a title key,
 * initArgumentsData reads it back, and initView shows it in the content text view. Confirm opens
 * settings through IntentUtils and then dismisses; cancel only closes.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;

public class PermissionsDialog extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView mTvTitle;
    private String mTitle;

    @Override
    protected void initStyle() {
        setStyle(STYLE_NO_FRAME,R.style.TranslucentNoTitle);
    }

    @Override
    protected void initArgumentsData(Bundle argument) {
        super.initArgumentsData(argument);
        mTitle = argument.getString("intent.extra.DIALOG_TITLE");
    }

    @Override
    protected void initView(View view) {
        mTvTitle.setText(mTitle);
    }

    public static PermissionsDialog getInstance(String title){
        PermissionsDialog EnsureDialog=new PermissionsDialog();
        Bundle bundle=new Bundle();
        bundle.putString("intent.extra.DIALOG_TITLE",title);
        EnsureDialog.setArguments(bundle);
        return EnsureDialog;
    }

    @OnClick(R.id.confirm_btn)
    void navToSetting(){
        // Must run while the fragment is attached, since getActivity returns null otherwise.
        IntentUtils.startAppSetting(getActivity());
        dismiss();
    }

    @OnClick(R.id.cancel_btn)
    void cancelDialog(){
        dismissDialog();
        dismiss();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_permissions;
    }

}
