/*
 * Dialog fragment asking the user about GPS, with cancel and confirm buttons and a checkbox. It is
 * built through build(), and the listener is chained through setOnclickListener.
 * BaseDialogFragment inflates getLayoutViewId and passes the view to initView, which wires both
 * buttons and finds the checkbox. Either button reports the checkbox state to the listener and
 * then dismisses the dialog.
 */
package com.selsavex.blossom.construction.common.widget;

import android.view.View;
import android.widget.CheckBox;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;

public class GpsCheckDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Assigned in initView; the click handlers read it, which is only possible once the view
     * exists.
     */
    CheckBox mCheckBox;

    OnclickListener mOnclickListener;

    public static GpsCheckDialog build() {
        return new GpsCheckDialog();
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        mCheckBox = (CheckBox) view.findViewById(R.id.hit_never);
    }

    @Override
    public void onClick(View v) {
        // Both branches pass the checkbox state, so the caller can act on it whichever button was
        // pressed; with no listener, the buttons only dismiss.
        switch (v.getId()) {
            case R.id.btn_cancel: {
                if (mOnclickListener != null) {
                    mOnclickListener.onCancel(mCheckBox.isChecked());
                }
                dismiss();
                break;
            }
            case R.id.btn_confirm: {
                if (mOnclickListener != null) {
                    mOnclickListener.onConfirm(mCheckBox.isChecked());
                }
                dismiss();
                break;
            }
        }
    }

    /**
     * Returns this so that build().setOnclickListener(...) can be chained before the dialog is
     * shown.
     */
    public GpsCheckDialog setOnclickListener(OnclickListener mOnclickListener) {
        this.mOnclickListener = mOnclickListener;
        return this;
    }

    public interface OnclickListener {
        public void onConfirm(boolean isChecked);

        public void onCancel(boolean isChecked);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_check_gps;
    }
}
