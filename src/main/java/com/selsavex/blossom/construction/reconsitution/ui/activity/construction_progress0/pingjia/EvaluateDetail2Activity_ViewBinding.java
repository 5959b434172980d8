/*
 * Connects EvaluateDetail2Activity to its layout. The constructor looks up layout_edit into
 * mLayoutEdit and wires clicks on tv_edit_pinglun, through a debouncing listener, to editOnClick;
 * unbind reverses both.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class EvaluateDetail2Activity_ViewBinding implements Unbinder {
  private EvaluateDetail2Activity target;

  private View editPinglunView;

  public EvaluateDetail2Activity_ViewBinding(EvaluateDetail2Activity target) {
    // With no explicit root, lookups start at the window's decor view, so the activity's content
    // view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDetail2Activity_ViewBinding(final EvaluateDetail2Activity target, View source) {
    this.target = target;

    View view;
    target.mLayoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mLayoutEdit'", LinearLayout.class);
    // A required lookup fails at bind time if the id is missing from the layout.
    editPinglunView = Utils.findRequiredView(source, R.id.tv_edit_pinglun, "method 'editOnClick'");
    view = editPinglunView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateDetail2Activity target = this.target;
    // Clearing target before the rest means a repeated unbind always throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEdit = null;

    editPinglunView.setOnClickListener(null);
    editPinglunView = null;
  }
}
