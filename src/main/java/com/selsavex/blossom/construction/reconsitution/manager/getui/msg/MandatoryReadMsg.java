/*
 * Mandatory-read message: its in-app action still opens the dialog container, and its dialog comes
 * from MandatoryReadDialog.getSampleInstance.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.msg;

import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.MandatoryReadDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.getui.NotifyMsgDialog;

public class MandatoryReadMsg extends DialogNotifyMsg{

    @Override
    public void receivedInComponentHandle(Object... objects) {
        // TODO: 强制阅读的跳转类别
        super.receivedInComponentHandle(objects);
    }

    @Override
    public NotifyMsgDialog getDialogFragment() {
        return MandatoryReadDialog.getSampleInstance(this);
    }
}
