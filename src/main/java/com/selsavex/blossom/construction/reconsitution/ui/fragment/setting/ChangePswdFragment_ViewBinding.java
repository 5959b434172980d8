/*
 * ButterKnife binding for the password screen. The constructor finds the three text fields and the
 * submit button in the inflated view and wires the button to submitNewPswd. unbind undoes all of
 * it.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ChangePswdFragment_ViewBinding implements Unbinder {
    private ChangePswdFragment target;

    private View mBtnLoginView;

    public ChangePswdFragment_ViewBinding(final ChangePswdFragment target, View source) {
        this.target = target;

        target.mEditOld = Utils.findRequiredViewAsType(source, R.id.edit_old, "field 'mEditOld'", EditText.class);
        target.mEditNew = Utils.findRequiredViewAsType(source, R.id.edit_new, "field 'mEditNew'", EditText.class);
        target.mEditNewCheck = Utils.findRequiredViewAsType(source, R.id.edit_new_check, "field 'mEditNewCheck'", EditText.class);
        View view;
        // The button is kept in a field only so unbind can detach its listener later. The
        // debouncing listener drops a second click that follows the first too quickly.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'submitNewPswd'");
        mBtnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitNewPswd();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePswdFragment target = this.target;
        // A second unbind call fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditOld = null;
        target.mEditNew = null;
        target.mEditNewCheck = null;

        mBtnLoginView.setOnClickListener(null);
        mBtnLoginView = null;
    }
}
