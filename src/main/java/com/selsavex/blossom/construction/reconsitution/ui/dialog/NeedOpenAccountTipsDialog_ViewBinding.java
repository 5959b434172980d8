/*
 * Binds a NeedOpenAccountTipsDialog to its layout. The constructor fills mTvHint from tv_tips and
 * routes debounced clicks on btn_confirm to onConfirmClick. unbind clears the field and the
 * listener, and it throws if called a second time.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class NeedOpenAccountTipsDialog_ViewBinding implements Unbinder {
  private NeedOpenAccountTipsDialog target;

  private View view2131230845;

  public NeedOpenAccountTipsDialog_ViewBinding(final NeedOpenAccountTipsDialog target, View source) {
    this.target = target;

    View view;
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    view2131230845 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables, so a double
    // tap does not run onConfirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    NeedOpenAccountTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;

    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
