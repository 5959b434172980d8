/*
 * Finds the six views of a fund row by resource id inside the source view, stores them in a
 * FundViewHolder, and nulls them all again on unbind. A lookup fails when the id is absent or the
 * view has another type, and the quoted field name goes into that error message. The target is
 * cleared at the start of unbind, so a second unbind throws instead of clearing twice.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.construction_progress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class FundLayoutItem$FundViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private FundLayoutItem.FundViewHolder target;

    public FundLayoutItem$FundViewHolder_ViewBinding(FundLayoutItem.FundViewHolder target, View source) {
        this.target = target;

        target.mPayablePhaseNameTv = Utils.findRequiredViewAsType(source, R.id.payable_phase_name_tv, "field 'mPayablePhaseNameTv'", TextView.class);
        // Looked up without a type check because the holder field is a plain View, used only for
        // its background.
        target.mCompletedIconView = Utils.findRequiredView(source, R.id.completed_icon_view, "field 'mCompletedIconView'");
        target.mCompletedTv = Utils.findRequiredViewAsType(source, R.id.completed_tv, "field 'mCompletedTv'", TextView.class);
        target.mPayableAmountTv = Utils.findRequiredViewAsType(source, R.id.payable_amount_tv, "field 'mPayableAmountTv'", TextView.class);
        target.mReceiveAmountTv = Utils.findRequiredViewAsType(source, R.id.receive_amount_tv, "field 'mReceiveAmountTv'", TextView.class);
        target.mUncollectedAmountTv = Utils.findRequiredViewAsType(source, R.id.uncollected_amount_tv, "field 'mUncollectedAmountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FundLayoutItem.FundViewHolder target = this.target;
        // Guards against unbinding twice: after the first call this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views once the binding is
        // released.
        target.mPayablePhaseNameTv = null;
        target.mCompletedIconView = null;
        target.mCompletedTv = null;
        target.mPayableAmountTv = null;
        target.mReceiveAmountTv = null;
        target.mUncollectedAmountTv = null;
    }
}
