/*
 * Connects InTestActivity's navigation button to the activity. The constructor looks up the
 * required view, keeps it in a field and attaches a debouncing click listener that calls
 * naviToTestActivity. unbind later detaches that listener and drops both references.
 */
package com.selsavex.blossom.construction.reconsitution.ui.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class InTestActivity_ViewBinding implements Unbinder {
  private InTestActivity target;

  private View view2131231404;

  public InTestActivity_ViewBinding(InTestActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public InTestActivity_ViewBinding(final InTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navi_to_test_btn, "method 'naviToTestActivity'");
    view2131231404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.naviToTestActivity();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231404.setOnClickListener(null);
    view2131231404 = null;
  }
}
