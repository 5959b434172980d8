/*
 * Offers the same sign-in choice as SignInDialog, but with a different layout and no ButterKnife
 * bindings; the click listeners are attached by hand in initView. getInstance stores the GpsModel
 * and project id in the arguments, and initArgumentsData reads them back. The accept view opens
 * the sign-in screen through NaviUtils and then calls dismissDialog; the refuse view only calls
 * dismissDialog.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

public class SignInDialogFragment extends BaseDialogFragment {

    private GpsModel mPorjectInfo;
    private String mProjectId;

    public static SignInDialogFragment getInstance(GpsModel porjectInfo, String mProjectId){
        SignInDialogFragment signInDialog = new SignInDialogFragment();
        Bundle argument = new Bundle();
        argument.putSerializable("intent.extra.sign.in.project.info",porjectInfo);
        argument.putString("intent.extra.project.id",mProjectId);
        signInDialog.setArguments(argument);
        return signInDialog;
    }

    @Override
    protected void initStyle() {
        super.initStyle();
        setStyle(STYLE_NO_FRAME,R.style.TranslucentNoTitle);
    }

    @Override
    protected void initArgumentsData(Bundle argument) {
        super.initArgumentsData(argument);
        mPorjectInfo = (GpsModel) argument.getSerializable("intent.extra.sign.in.project.info");
        mProjectId = argument.getString("intent.extra.project.id");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_sign_in_dialog;
    }

    @Override
    protected void initView(View view) {
        // If the layout lacks either id, findViewById returns null and this call throws a
        // NullPointerException, rather than the named error that bound fields raise.
        view.findViewById(R.id.sign_in_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read at click time, so they hold whatever initArgumentsData
                // stored.
                NaviUtils.naviToSignInActivity(getActivity(),mPorjectInfo,mProjectId);
                dismissDialog();
            }
        });
        view.findViewById(R.id.sign_in_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }
}
