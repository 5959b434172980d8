/*
 * A two-button dialog that shows a DialogNotifyMsg's title and message, and the base class for the
 * Jump dialogs. The factory stores the message in the arguments, initArgumentsData reads it back
 * and logs a trace mark, and initView fills in the text. Each button logs a mark, calls the
 * overridable onCancle or onSure hook and then dismisses; subclasses override the hooks to
 * navigate. onDismiss first lets the parent resume the queue and finish the host, then closes the
 * message's mark log and drops the reference.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog.getui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.DialogNotifyMsg;

/**
 * @描述: 样例收到通知时弹出的Dialog
 */

public class SimpleNotifyMsgDialog extends NotifyMsgDialog {
    /**
     * These views are assigned by SimpleNotifyMsgDialog_ViewBinding when it is constructed.
     */
    @BindView(R.id.title_tv)
    protected TextView mTitleTv;
    @BindView(R.id.content_tv)
    protected TextView mContentTv;
    @BindView(R.id.cancel_btn)
    protected TextView mCancelBtn;
    @BindView(R.id.sure_btn)
    protected TextView mSureBtn;
    /**
     * Set in initArgumentsData and set back to null in onDismiss.
     */
    protected DialogNotifyMsg mDialogNotifyMsg;


    public static SimpleNotifyMsgDialog getSimpleDilaogInstance (DialogNotifyMsg dialogNotifyMsg) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", dialogNotifyMsg);

        SimpleNotifyMsgDialog instance = new SimpleNotifyMsgDialog();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initArgumentsData(Bundle argumentsBundle) {
        super.initArgumentsData(argumentsBundle);
        mDialogNotifyMsg = (DialogNotifyMsg) argumentsBundle.getSerializable("intent.extra.NOTIFY_MSG");
        // Records in the message's mark log that it reached this dialog.
        mDialogNotifyMsg.mMark.add(mDialogNotifyMsg.mTag + "transmit into " + mTag);
    }

    @Override
    protected void initView(View dialogView) {
        mTitleTv.setText(mDialogNotifyMsg.getNotifyTitle());
        mContentTv.setText(mDialogNotifyMsg.getNotifyMessage());
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_sample_notify;
    }

    @OnClick(R.id.cancel_btn)
    protected void cancelOnClick() {
        mDialogNotifyMsg.mMark.add(mDialogNotifyMsg.mTag + "dialog cancle");
        // The hook runs before dismissDialog, so subclass hooks still see an attached host
        // activity.
        onCancle();
        dismissDialog();
    }

    @OnClick(R.id.sure_btn)
    protected void sureOnClick() {
        mDialogNotifyMsg.mMark.add(mDialogNotifyMsg.mTag + "dialog sure");
        onSure();
        dismissDialog();
    }

    /**
     * An empty hook for subclasses; it is called on cancel before the dialog is dismissed.
     */
    public void onCancle() {

    }

    /**
     * An empty hook for subclasses; it is called on confirm before the dialog is dismissed.
     */
    public void onSure() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs after the parent's queue resume and host finish. Clearing the field afterwards
        // means any later use sees null.
        mDialogNotifyMsg.mMark.finish(mDialogNotifyMsg.mTag + "msg finish his work!!!!");
        mDialogNotifyMsg = null;
    }
}
