/*
 * Wires RectifiDetailActivity's views. The constructor looks up the edit layout and the comment
 * trigger in the given root view, stores the layout in the activity field and routes clicks on the
 * trigger to editOnClick. unbind reverses both and may run only once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class RectifiDetailActivity_ViewBinding implements Unbinder {
  private RectifiDetailActivity target;

  private View tvEditPinglunView;

  /**
   * Uses the window's decor view as the root, so the lookups succeed only once the activity's
   * layout has been set.
   */
  public RectifiDetailActivity_ViewBinding(RectifiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RectifiDetailActivity_ViewBinding(final RectifiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mLayoutEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_pinglun, "method 'editOnClick'");
    tvEditPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    RectifiDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEdit = null;

    tvEditPinglunView.setOnClickListener(null);
    tvEditPinglunView = null;
  }
}
