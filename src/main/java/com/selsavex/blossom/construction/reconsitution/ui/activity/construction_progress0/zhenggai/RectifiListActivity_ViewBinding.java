/*
 * Binds RectifiListActivity's toolbar and warning view, and sends taps on one more view to
 * addRectfiAction. The one-argument constructor searches the window's decor view, so it can only
 * run after the content view is set. After unbind, both fields are null and the click handler is
 * detached.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

public class RectifiListActivity_ViewBinding implements Unbinder {
  private RectifiListActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view later.
   */
  private View view2131231860;

  public RectifiListActivity_ViewBinding(RectifiListActivity target) {
    // The decor view is used as the root so that any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RectifiListActivity_ViewBinding(final RectifiListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mWarningLinearLayoutView = Utils.findRequiredViewAsType(source, R.id.warningView, "field 'mWarningLinearLayoutView'", WarningLinearLayoutView.class);
    // The view with this numeric id is required; the lookup throws if it is absent, and the error
    // message names the handler.
    view = Utils.findRequiredView(source, 2131231860, "method 'addRectfiAction'");
    view2131231860 = view;
    // DebouncingOnClickListener drops taps that follow too soon after one it has handled, so a
    // double tap does not run addRectfiAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRectfiAction();
      }
    });
  }

  @Override
  public void unbind() {
    RectifiListActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWarningLinearLayoutView = null;

    // Detaching the anonymous listener drops the reference it holds to the activity.
    view2131231860.setOnClickListener(null);
    view2131231860 = null;
  }
}
