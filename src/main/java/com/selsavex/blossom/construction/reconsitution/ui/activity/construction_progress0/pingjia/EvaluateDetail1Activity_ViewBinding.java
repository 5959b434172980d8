/*
 * Connects EvaluateDetail1Activity to its layout. The constructor looks up layout_edit into
 * mLayoutEdit and sends clicks on tv_edit_pinglun, through a debouncing listener, to editOnClick;
 * unbind undoes both.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class EvaluateDetail1Activity_ViewBinding implements Unbinder {
  private EvaluateDetail1Activity target;

  private View editPinglunView;

  public EvaluateDetail1Activity_ViewBinding(EvaluateDetail1Activity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDetail1Activity_ViewBinding(final EvaluateDetail1Activity target, View source) {
    this.target = target;

    View view;
    target.mLayoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mLayoutEdit'", LinearLayout.class);
    // A required lookup fails at bind time if the id is absent, rather than leaving a null
    // listener target.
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
    EvaluateDetail1Activity target = this.target;
    // A second unbind fails here instead of repeating silently; target is cleared first so any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutEdit = null;

    editPinglunView.setOnClickListener(null);
    editPinglunView = null;
  }
}
