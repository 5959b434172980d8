/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, and
 * routes clicks on the arrow image to the fragment's indicateArrowOnClick. The constructor looks
 * up each required view, casts it to its field's type, and keeps the arrow view so its listener
 * can be removed later. unbind clears every field and that listener, and it can run only once per
 * binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.ViewPageIndicator;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  /**
   * Keeps the arrow view so unbind can detach its click listener.
   */
  private View view7f0801b1;

  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    target.mCustomerInfoView = Utils.findRequiredViewAsType(source, R.id.customer_info_view, "field 'mCustomerInfoView'", CustomerInfoView.class);
    target.mViewpageIndicatorView = Utils.findRequiredViewAsType(source, R.id.viewpage_indicator_view, "field 'mViewpageIndicatorView'", ViewPageIndicator.class);
    target.mStageSelectTipsTv = Utils.findRequiredViewAsType(source, R.id.stage_select_tips_tv, "field 'mStageSelectTipsTv'", TextView.class);
    // The arrow view is looked up once and serves both as a field and as a click source, so it is
    // cast separately after the lookup.
    view = Utils.findRequiredView(source, R.id.indicate_arrow_iv, "field 'mIndicateArrowIv' and method 'indicateArrowOnClick'");
    target.mIndicateArrowIv = Utils.castView(view, R.id.indicate_arrow_iv, "field 'mIndicateArrowIv'", ImageView.class);
    view7f0801b1 = view;
    // The debouncing listener filters out rapid repeat clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.indicateArrowOnClick();
      }
    });
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second call finds null and throws.
    InvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerInfoView = null;
    target.mViewpageIndicatorView = null;
    target.mStageSelectTipsTv = null;
    target.mIndicateArrowIv = null;
    target.mViewPage = null;

    view7f0801b1.setOnClickListener(null);
    view7f0801b1 = null;
  }
}
