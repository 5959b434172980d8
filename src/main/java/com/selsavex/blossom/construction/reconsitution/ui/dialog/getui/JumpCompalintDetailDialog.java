/*
 * A notification dialog whose confirm action opens the complaint detail screen. It reads
 * "complaintId" and "complaintNo" from the message's target-page JSON and passes them, with no
 * customer model, to NaviUtils.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog.getui;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.DialogNotifyMsg;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

/**
 * @描述: 转到投诉详情界面的Dialog
 */

public class JumpCompalintDetailDialog extends SimpleNotifyMsgDialog {
    /**
     * Stores the message under the same key that SimpleNotifyMsgDialog.initArgumentsData reads
     * back.
     */
    public static JumpCompalintDetailDialog getJumpCompalintDetailDialog (DialogNotifyMsg dialogNotifyMsg) {
        JumpCompalintDetailDialog instance = new JumpCompalintDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", dialogNotifyMsg);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onSure() {
        // Runs from sureOnClick before dismissDialog, so getActivity() below still refers to the
        // host activity.
        super.onSure();
        JSONObject jsonObject = JsonUtils.getJSONObject(mDialogNotifyMsg.getTargetPage());
        int complaintId = JsonUtils.getJSONInt(jsonObject, "complaintId");
        // The navigation call is given a null customer model.
        CustomerInfoModel status = null;
        String complaintNo = JsonUtils.getJSONString(jsonObject, "complaintNo");

        NaviUtils.navToCompalintDetail(getActivity(), complaintId, status, complaintNo);
    }
}
