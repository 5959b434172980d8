/*
 * Shows one check-and-install bill and lets the user count its materials. The bill id is read from
 * the intent and sent back as the page request parameter. The presenter then fills the header, the
 * materials view, the bottom button and the remark field through the view methods. Each material's
 * success or failure goes through a dialog, and the user's answer is forwarded to the presenter.
 * The complete button reaches the presenter only after every material has been counted.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_install;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.check_install.CheckInstallBillMaterialItemModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_install.DaggerCheckInstallBillDetailComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillDetailStructure;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.InputStrDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.check_install.CheckInstallDetailMaterialView;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public class CheckInstallBillDetailFragment extends PageReqFragment<CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter>
        implements CheckInstallBillDetailStructure.CheckInstallBillDetailView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bill_code)
    TextView mTvBillCode;
    @BindView(R.id.tv_provider)
    TextView mTvProvider;
    @BindView(R.id.tv_project_address)
    TextView mTvProjectAddress;
    @BindView(R.id.layout_material_parent)
    LinearLayout mLayoutMaterialParent;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    /**
     * The bill id from the launch intent. It is returned as the page parameter under the same key
     * it was read from.
     */
    private String mId;

    @OnClick(R.id.tv_complete)
    public void clickComplete() {
        // Completion is refused with a toast unless every materials view reports that all items
        // are checked. The trimmed remark is passed on with the request.
        if (!checkIsAllSet()){
            ToastUtils.show("请全部清点完成");
            return;
        }
        mPersenter.sendComplete(mEtRemark.getText().toString().trim());
    }

    /**
     * Returns true when there are no children, so a bill without materials can complete. Every
     * child is cast to CheckInstallDetailMaterialView, so only such views may be added to this
     * container; showMaterialView adds exactly one.
     */
    private boolean checkIsAllSet() {
        int count = mLayoutMaterialParent.getChildCount();
        if (count <= 0) {
            return true;
        }
        for (int i = 0; i < mLayoutMaterialParent.getChildCount(); i++) {
            CheckInstallDetailMaterialView child = (CheckInstallDetailMaterialView) mLayoutMaterialParent.getChildAt(i);
            if (!child.isAllCheck()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter buildPresenter() {
        return DaggerCheckInstallBillDetailComponent.create().getCheckInstallBillDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_install_bill_detail;
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        mId = data.getStringExtra("intent.extra.CHECK_INSTALL_BILL_ID");
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap parameterMap = new ParameterMap();
        parameterMap.put("intent.extra.CHECK_INSTALL_BILL_ID", mId);
        return parameterMap;
    }

    @Override
    public void showHeaderView(CheckInstallBillDetailModel model) {
        // The title is always hidden here; only the code, address and supplier are filled in.
        mTvTitle.setVisibility(View.GONE);
        mTvBillCode.setText(model.getListCode());
        mTvProjectAddress.setText(model.getAddress());
        mTvProvider.setText(model.getSupplier());
    }

    @Override
    public void showMaterialView(CheckInstallBillDetailModel model, List<CheckInstallBillMaterialItemModel> materialModelList) {
        // Clearing first makes repeated calls replace the materials view instead of stacking a
        // second one.
        mLayoutMaterialParent.removeAllViews();
        CheckInstallDetailMaterialView materialView = new CheckInstallDetailMaterialView(getContext());
        // The view is marked completed when the model says no operation is allowed. This is set
        // before the data is bound.
        materialView.setCompleted(!model.isCanOpera());
        // Each row outcome opens one of the two dialogs below. Those dialogs forward the user's
        // confirmation to the presenter.
        materialView.setOnMaterialStatusChangeListener(new CheckInstallDetailMaterialView.OnMaterialStatusChangeListener() {
            @Override
            public void onMaterialStatusSuccess(CheckInstallBillMaterialItemModel itemModel) {
                showMaterialCheckSuccessDialog(itemModel);
            }

            @Override
            public void onMaterialStatusFailed(CheckInstallBillMaterialItemModel itemModel) {
                showMaterialCheckFailedDialog(itemModel);
            }
        });
        materialView.bindView(materialModelList);
        mLayoutMaterialParent.addView(materialView);
    }

    @Override
    public void finishPage() {
        finishActivity();
    }

    @Override
    public void setBtnText(String str) {
        // Setting the text also makes the button visible, which overrides an earlier
        // showBottomBtn(false).
        mTvComplete.setVisibility(View.VISIBLE);
        mTvComplete.setText(str);
    }

    @Override
    public void isShowEditTextView(boolean bln) {
        if (bln) {
            mEtRemark.setVisibility(View.VISIBLE);
        } else {
            mEtRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBottomBtn(boolean bln) {
        if (bln) {
            mTvComplete.setVisibility(View.VISIBLE);
        } else {
            mTvComplete.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEditTextEditable(boolean bln) {
        // Toggling focusability makes the remark read-only without disabling it. Focus is
        // requested only when editing is enabled.
        mEtRemark.setFocusable(bln);
        mEtRemark.setFocusableInTouchMode(bln);
        if (bln) {
            mEtRemark.requestFocus();
        }

    }

    @Override
    public void setEditTextText(String str) {
        mEtRemark.setText(str);
    }

    private void showMaterialCheckFailedDialog(CheckInstallBillMaterialItemModel itemModel) {
        // Asks for the quantity actually received, as digits only and at most 4 of them (0 to
        // 9999). The hint tells the user to enter 0 when the material is wrong. On confirm, the
        // text is parsed to an int and sent with the item id; cancel does nothing.
        InputStrDialog dialog = InputStrDialog.newInstance(null, "确认", "取消", true,
                "*材料错了实际收货数量填写为：0\n*材料对了直接填写实际收货数量",
                "请填写实际收货数量", "请填写实际收货数量", InputType.TYPE_CLASS_NUMBER);
        dialog.setEditTextMaxLength(4);
        dialog.show(getCurrentFragmentManager(), "");
        dialog.setOnConfirmCancelClickListener(new InputStrDialog.OnConfirmCancelClickListener() {
            @Override
            public void onClickDialogConfirm(String content) {
                mPersenter.sendCheckFailed(itemModel.getId(), Integer.parseInt(content));
            }

            @Override
            public void onClickDialogCancel() {
            }
        });
    }

    /**
     * A yes/no confirmation that the material's name, model, spec and count match. Only "sure"
     * calls sendCheckSuccess for the item.
     */
    private void showMaterialCheckSuccessDialog(CheckInstallBillMaterialItemModel itemModel) {
        CommonConfirmMDialog mDialog = CommonConfirmMDialog.getInstance();
        mDialog.setContent("请确认材料的名称、型号\n规格、数量是否符合？");
        mDialog.setResultSelectedListener(new CommonConfirmMDialog.ResultSelectedListener() {
            @Override
            public void onSure(Object content) {
                mPersenter.sendCheckSuccess(itemModel.getId());
            }

            @Override
            public void onCancel(Object content) {

            }
        });
        showDialog(mDialog);
    }

}
