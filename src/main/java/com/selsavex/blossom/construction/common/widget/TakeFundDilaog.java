/*
 * Dialog fragment for editing the amount of one fund billing entry. The user types a whole-number
 * amount and a reason. On confirm, the input is checked and handed to the host activity's
 * updateBillCount together with the entry's billing id. Create it with getSampleInstance so the
 * entry is set before any click. Attach it only to a TakeFundActivity, since onAttach casts the
 * host to that type.
 */
package com.selsavex.blossom.construction.common.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.activity.TakeFundActivity;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;
import com.selsavex.blossom.modle.imple.FundBean;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TakeFundDilaog extends BaseDialogFragment implements View.OnClickListener {
    EditText edit_count;
    EditText edit_desc;


    private TakeFundActivity mParent;
    private FundBean.MoneyBillingListEntity item;

    public static TakeFundDilaog getSampleInstance(FundBean.MoneyBillingListEntity entity) {
        TakeFundDilaog dilaog = new TakeFundDilaog();
        dilaog.setItem(entity);
        return dilaog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is the only link to the host; the confirmed amount goes back through this
        // reference.
        mParent = (TakeFundActivity) activity;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_take_fund;
    }

    @Override
    protected void initView(View rootView) {
        edit_count = rootView.findViewById(R.id.edit_count);
        edit_desc = rootView.findViewById(R.id.edit_desc);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        String count = edit_count.getText().toString().trim();
        String descString = edit_desc.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            ToastUtil.showToast(getActivity(), "请输入有效金额");
            return;
        }
        // Accepts digits only, with at least one non-zero digit. So 120 and 007 pass, while 0 and
        // 12.5 fail, making the amount a positive integer.
        if (!Pattern.matches("^[0-9]*[1-9][0-9]*$", count)) {
            ToastUtil.showToast(getActivity(), "请输入有效整数金额");
            return;
        }
        // The cap applies only once something has been received. With 100 received, 150 is
        // rejected and 100 accepted. With 0 received, any positive amount passes. BigDecimal
        // compares the digit string without integer overflow.
        if (item.getReceived_amount() > 0
                && new BigDecimal(count).compareTo(BigDecimal.valueOf(item.getReceived_amount())) > 0) {
            ToastUtil.showToast(getActivity(), "修改金额不能大于已收金额");
            return;
        }
        if (TextUtils.isEmpty(descString)) {
            ToastUtil.showToast(getActivity(), "请输入修改原因");
            return;
        }
        if (mParent != null) {
            mParent.updateBillCount(item.getBilling_id(), count, descString);
        }
        // Reached only after every check passes. Each failed check shows a toast and keeps the
        // dialog open.
        dismiss();
    }

    public void setItem(FundBean.MoneyBillingListEntity item) {
        this.item = item;
    }
}
