/*
 * Offers a sign-in for a project and shows a sign-in time taken from DateUtils. getInstance stores
 * the GpsModel, as a Serializable, and the project id in the arguments; initArgumentsData casts
 * and reads them back. The sign-in button passes both to NaviUtils to open the sign-in screen and
 * then dismisses; the other button only dismisses.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.DateUtils;

public class SignInDialog extends BaseDialogFragment {

    @BindView(R.id.tv_sign_time)
    TextView mTvSignTime;

    private GpsModel mPorjectInfo;
    private String mProjectId;

    public static SignInDialog getInstance(GpsModel porjectInfo,String mProjectId){
        SignInDialog signInDialog = new SignInDialog();
        Bundle argument = new Bundle();
        argument.putSerializable("intent.extra.sign.in.project.info",porjectInfo);
        argument.putString("intent.extra.project.id",mProjectId);
        signInDialog.setArguments(argument);
        return signInDialog;
    }

    @Override
    protected void initStyle() {
        // Runs after super.initStyle, so any style set there is overwritten by this frameless
        // translucent one.
        super.initStyle();
        setStyle(STYLE_NO_FRAME,R.style.TranslucentNoTitle);
    }

    @Override
    protected void initArgumentsData(Bundle argument) {
        super.initArgumentsData(argument);
        // The cast follows the type written by getInstance. A missing key yields null here, and
        // naviToSignInActivity forwards that null as it is.
        mPorjectInfo = (GpsModel) argument.getSerializable("intent.extra.sign.in.project.info");
        mProjectId = argument.getString("intent.extra.project.id");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_sign_in;
    }

    @Override
    protected void initView(View view) {
        mTvSignTime.setText(DateUtils.getSimpleSignInTime());
    }

    @OnClick(R.id.ll_sign_btn)
    void naviToSignInActivity(){
        NaviUtils.naviToSignInActivity(getActivity(),mPorjectInfo,mProjectId);
        dismiss();
    }

    @OnClick(R.id.ll_goto_project_progress)
    void naviToPojectProgress(){
       dismiss();
    }

}
