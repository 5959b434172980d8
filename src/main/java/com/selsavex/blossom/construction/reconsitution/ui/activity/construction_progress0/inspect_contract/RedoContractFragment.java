/*
 * Collects a reason for redoing a contract for the customer id taken from the intent, and shows
 * the current project's customer name and address in a warning banner. On the redo button it
 * checks that the reason is not empty, then navigates through
 * NaviUtils.naviToCreateUpdateInspectSerAgr with that reason and finishes the activity. closePage
 * is also the view callback the presenter fires when its request "1" succeeds.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.blossom.modle.imple.ProjectBean;

public class RedoContractFragment extends PageReqFragment<RedoContractStructure.RedoContractPresenterImpl>
        implements RedoContractStructure.View {
    @BindView(R.id.warningView)
    WarningLinearLayoutView mWarningLinearLayoutView;
    /**
     * Set in initData; it is null when the intent lacks the extra, and that null then goes into
     * the launch parameters and the navigation call.
     */
    private String mCustomerId;
    @BindView(R.id.edit_redo_reason)
    EditText mEditRedoReason;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_redo_contract;
    }

    @Override
    protected RedoContractStructure.RedoContractPresenterImpl buildPresenter() {
        return new RedoContractStructure.RedoContractPresenterImpl();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerId = intent.getStringExtra("customerId");
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        final ProjectBean bean = ConstructApp.getInstance().getCurrProjectInfo();
        // The banner stays unfilled when no current project is set.
        if (bean != null) {
            mWarningLinearLayoutView.setWarningInfo(bean.getCustomer_name(), bean.getAddress());
        }
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap parameterMap = new ParameterMap();
        // The presenter's launchPage ignores this map, so no request is made when the page opens.
        parameterMap.put("customerId", mCustomerId);
        return parameterMap;
    }

    @OnClick({R.id.btn_redo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_redo:
                submit();
                break;
        }
    }

    private void submit() {
        String reason = mEditRedoReason.getText().toString();
        // An empty reason only shows a hint toast. Whitespace-only text passes this check because
        // it is not trimmed.
        if (reason.length() <= 0) {
            ToastUtils.show(getString(R.string.hint_redo_reason));
            return;
        }
        closePage();
    }

    @Override
    public void closePage() {
        // The reason is read again from the field, so the navigation gets the text as it is at
        // that moment.
        NaviUtils.naviToCreateUpdateInspectSerAgr(getContext(), mCustomerId, true, mEditRedoReason.getText().toString());
        // The activity finishes after navigation starts, so going back does not return to this
        // screen.
        finishActivity();
    }

}
