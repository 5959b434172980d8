/*
 * Binds the fragment's three view fields from the inflated layout and wires the tv_action2 button
 * to tvAction2Onclick, then clears them all in unbind. The button view is kept in view7f080471 so
 * that unbind can remove the same listener it set.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ProgressDetaileFragment_ViewBinding implements Unbinder {
  private ProgressDetaileFragment target;

  private View view7f080471;

  public ProgressDetaileFragment_ViewBinding(final ProgressDetaileFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the quoted field, when the id is absent from the layout
    // or its view is of another type.
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.mCheckCanScrollView = Utils.findRequiredViewAsType(source, R.id.check_can_scroll_view, "field 'mCheckCanScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_action2, "field 'mTvAction2' and method 'tvAction2Onclick'");
    target.mTvAction2 = Utils.castView(view, R.id.tv_action2, "field 'mTvAction2'", TextView.class);
    view7f080471 = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so rapid double taps open one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvAction2Onclick();
      }
    });
  }

  @Override
  public void unbind() {
    ProgressDetaileFragment target = this.target;
    // The target is cleared here, so a second unbind fails rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mCheckCanScrollView = null;
    target.mTvAction2 = null;

    view7f080471.setOnClickListener(null);
    view7f080471 = null;
  }
}
