/*
 * The base class for notification dialogs shown in a host activity. On dismissal it resumes
 * NotifyMsgQueue after 2000 ms and finishes the host, so the next queued message can appear.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog.getui;

import android.content.DialogInterface;

import com.selsavex.blossom.construction.reconsitution.manager.getui.dispatch.NotifyMsgQueue;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;

/**
 * @描述: 所有通知的Dialog的共有父类
 */

public abstract class NotifyMsgDialog extends BaseDialogFragment {
    @Override
    public void onDismiss(DialogInterface dialog) {
        NotifyMsgQueue.getInstance().goOn(2000L);

        // getActivity() can already be null if the fragment has been detached.
        if (null != getActivity()) {
            getActivity().finish();
        }
        super.onDismiss(dialog);
    }
}
