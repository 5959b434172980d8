/*
 * Binds RedoContractFragment's reason field and warning banner to the layout and routes
 * redo-button clicks to onViewClicked. unbind clears both fields and the listener, and a second
 * call throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;

public class RedoContractFragment_ViewBinding implements Unbinder {
  private RedoContractFragment target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View view7f08008b;

  public RedoContractFragment_ViewBinding(final RedoContractFragment target, View source) {
    this.target = target;

    View view;
    target.mEditRedoReason = Utils.findRequiredViewAsType(source, R.id.edit_redo_reason, "field 'mEditRedoReason'", EditText.class);
    target.mWarningLinearLayoutView = Utils.findRequiredViewAsType(source, R.id.warningView, "field 'mWarningLinearLayoutView'", WarningLinearLayoutView.class);
    // The button has no field on the fragment, so it is looked up as a plain view just to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_redo, "method 'onViewClicked'");
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RedoContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditRedoReason = null;
    target.mWarningLinearLayoutView = null;

    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
  }
}
