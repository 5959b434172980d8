/*
 * Connects InteractionDetailActivity's fields and its click handler to views. The constructors
 * look up the edit bar and the comment trigger under the given root, which defaults to the
 * window's decor view, and unbind reverses this. Clicks pass through a debouncing listener to
 * editOnClick. unbind may run only once; a second call throws IllegalStateException.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class InteractionDetailActivity_ViewBinding implements Unbinder {
  private InteractionDetailActivity target;

  private View mEditPinglunView;

  public InteractionDetailActivity_ViewBinding(InteractionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InteractionDetailActivity_ViewBinding(final InteractionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLayoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mLayoutEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_pinglun, "method 'editOnClick'");
    mEditPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    InteractionDetailActivity target = this.target;
    // A null target means unbind already ran, so this is the guard against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEdit = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the activity reachable.
    mEditPinglunView.setOnClickListener(null);
    mEditPinglunView = null;
  }
}
