/*
 * Complaint-detail message whose in-app action opens the complaint detail screen from values
 * inside target_page instead of the dialog container.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.msg;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.JumpCompalintDetailDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.NotifyMsgDialog;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

public class JumpCompalintDetailMsg extends DialogNotifyMsg {

    @Override
    public void receivedInComponentHandle(Object... objects) {

        // target_page is parsed as JSON once per field; e.g. {"complaintId":12,"complaintNo":"C7"}
        // leads to navToCompalintDetail(context, 12, null, "C7").
        final int complaintId = JsonUtils.getJSONInt(JsonUtils.getJSONObject(getTargetPage()), "complaintId");

        final String complaintNo = JsonUtils.getJSONString(JsonUtils.getJSONObject(getTargetPage()), "complaintNo");
        NaviUtils.navToCompalintDetail(BaseApplication.getContext(), complaintId, null, complaintNo);
    }

    @Override
    public NotifyMsgDialog getDialogFragment() {
        return JumpCompalintDetailDialog.getJumpCompalintDetailDialog(this);
    }
}
