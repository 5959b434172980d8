/*
 * Binds the search box and clear icon of a ManualSearchView by id and sends search button clicks
 * to searchBtnOnClick; only the button gets a listener. unbind nulls both fields and detaches the
 * button listener, and it throws if called twice.
 */
package com.selsavex.blossom.construction.reconsitution.ui.view.search_view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ManualSearchView_ViewBinding implements Unbinder {
  private ManualSearchView target;

  private View searchBtnView;

  public ManualSearchView_ViewBinding(ManualSearchView target) {
    this(target, target);
  }

  public ManualSearchView_ViewBinding(final ManualSearchView target, View source) {
    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", AutoCompleteTextView.class);
    target.mClearSearchEditIv = Utils.findRequiredViewAsType(source, R.id.clear_search_edit_iv, "field 'mClearSearchEditIv'", ImageView.class);
    // The button has no field in the view, so this reference is kept only to remove its listener
    // on unbind.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'searchBtnOnClick'");
    searchBtnView = view;
    // Debounced, so a fast double tap on the button starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtnOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManualSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mClearSearchEditIv = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
