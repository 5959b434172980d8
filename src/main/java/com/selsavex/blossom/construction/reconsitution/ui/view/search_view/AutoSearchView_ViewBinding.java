/*
 * Binds the search box and clear icon of an AutoSearchView by id and routes clicks on the icon to
 * setClearSearchEditIvOnClick. unbind nulls both fields and detaches that click listener, and a
 * second unbind throws because target is already cleared.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.search_view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class AutoSearchView_ViewBinding implements Unbinder {
  private AutoSearchView target;

  private View clearSearchEditIvView;

  public AutoSearchView_ViewBinding(AutoSearchView target) {
    this(target, target);
  }

  public AutoSearchView_ViewBinding(final AutoSearchView target, View source) {
    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", AutoCompleteTextView.class);
    // Looked up as a plain View and then cast, so the same view both fills the field and carries
    // the click listener; it is kept in clearSearchEditIvView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.clear_search_edit_iv, "field 'mClearSearchEditIv' and method 'setClearSearchEditIvOnClick'");
    target.mClearSearchEditIv = Utils.castView(view, R.id.clear_search_edit_iv, "field 'mClearSearchEditIv'", ImageView.class);
    clearSearchEditIvView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap clears the box only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClearSearchEditIvOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    AutoSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mClearSearchEditIv = null;

    clearSearchEditIvView.setOnClickListener(null);
    clearSearchEditIvView = null;
  }
}
