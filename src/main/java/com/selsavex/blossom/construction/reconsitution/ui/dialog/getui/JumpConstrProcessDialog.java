/*
 * A notification dialog that hides its title, labels the confirm button "查看" and, on confirm,
 * opens the construction progress list. The target page is built into a CustomerInfoModel from the
 * message's target-page JSON.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog.getui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.DialogNotifyMsg;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

/**
 * @描述: 转到施工进度界面的Dialog
 */

public class JumpConstrProcessDialog extends SimpleNotifyMsgDialog {
    /**
     * Stores the message under the key that SimpleNotifyMsgDialog.initArgumentsData reads back.
     */
    public static JumpConstrProcessDialog getJumpComstrProcessDilaog (DialogNotifyMsg dialogNotifyMsg) {
        JumpConstrProcessDialog instance = new JumpConstrProcessDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", dialogNotifyMsg);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initView(View dialogView) {
        // super fills the title and content first, and the title is then hidden. The content text
        // stays.
        super.initView(dialogView);

        mTitleTv.setVisibility(View.GONE);
        mSureBtn.setText("查看");
    }


    @Override
    public void onSure() {
        super.onSure();

        // The key "customerId" supplies both the project id and the customer phone, and "username"
        // supplies the name.
        JSONObject jsonObject = JsonUtils.getJSONObject(mDialogNotifyMsg.getTargetPage());
        String projectId = JsonUtils.getJSONString(jsonObject, "customerId");
        String customerPhone = JsonUtils.getJSONString(jsonObject, "customerId");
        String customerName = JsonUtils.getJSONString(jsonObject, "username");

        CustomerInfoModel customerInfoModel = new CustomerInfoModel();
        customerInfoModel.setProjectId(projectId);
        customerInfoModel.setCustomerPhone(customerPhone);
        customerInfoModel.setCustomerName(customerName);

        // getActivity() is still attached because sureOnClick calls onSure before dismissDialog.
        NaviUtils.navToConstructionProgressList(getActivity(), customerInfoModel);
    }
}
