/*
 * Construction-progress message whose in-app action opens the progress list for the customer
 * described in target_page, and whose dialog comes from JumpConstrProcessDialog.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.msg;

import com.alibaba.fastjson.JSONObject;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.JumpConstrProcessDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.NotifyMsgDialog;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

public class JumpConstrProcessMsg extends DialogNotifyMsg {

    @Override
    public void receivedInComponentHandle(Object... objects) {

        // target_page is parsed once and read for two string keys; e.g.
        // {"customerId":"88","username":"u1"} sets project id and phone to "88" and name to "u1".
        final JSONObject jsonObject = JsonUtils.getJSONObject(getTargetPage());

        final String customerId = JsonUtils.getJSONString(jsonObject, "customerId");
        final String username = JsonUtils.getJSONString(jsonObject, "username");

        CustomerInfoModel customerInfoModel = new CustomerInfoModel();
        customerInfoModel.setProjectId(customerId);
        customerInfoModel.setCustomerPhone(customerId);
        customerInfoModel.setCustomerName(username);

        NaviUtils.navToConstructionProgressList(BaseApplication.getContext(), customerInfoModel);
    }

    @Override
    public NotifyMsgDialog getDialogFragment() {
        return JumpConstrProcessDialog.getJumpComstrProcessDilaog(this);
    }
}
