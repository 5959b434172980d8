/*
 * Connects ComplaintDetailFragment's annotated fields and click methods to the views of its
 * inflated layout. The constructor looks up each required id in the source view and stores it in
 * the fragment. It also attaches click listeners that call process, dispose or navToConstrProcess.
 * It keeps its own references to the three clickable views so that unbind can detach their
 * listeners after clearing the fragment's fields.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.complaint;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ComplaintDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so this field marks whether the bindings are still active.
   */
  private ComplaintDetailFragment target;

  /**
   * Kept here because the fragment field for the customer row does not exist, and unbind still
   * needs every clicked view to remove its listener.
   */
  private View mButtonView;
  private View mLayoutDisposeView;
  private View mLayoutCustomerView;

  public ComplaintDetailFragment_ViewBinding(final ComplaintDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: a layout without the id fails here with an exception naming the
    // field, instead of leaving a null field.
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'mTvCustomerAddress'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImageGridLayout = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mImageGridLayout'", ImageGridLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    View view;
    // One lookup serves both the mButton field and the process click handler, so the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mButton' and method 'process'");
    target.mButton = Utils.castView(view, R.id.tv_button, "field 'mButton'", TextView.class);
    mButtonView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap calls process only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.process();
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mLayoutEvaluate = Utils.findRequiredView(source, R.id.layout_evaluate, "field 'mLayoutEvaluate'");
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_dispose, "field 'mLayoutDispose' and method 'dispose'");
    target.mLayoutDispose = view;
    mLayoutDisposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dispose();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.check_can_scroll_view, "field 'scrollView'", ScrollView.class);
    // This view has only a click method and no field, so it is stored only in mLayoutCustomerView.
    view = Utils.findRequiredView(source, R.id.layout_customer, "method 'navToConstrProcess'");
    mLayoutCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navToConstrProcess();
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintDetailFragment target = this.target;
    // A second unbind call fails fast here, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its layout is gone.
    target.mTvCustomerName = null;
    target.mTvCustomerAddress = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mTvContent = null;
    target.mImageGridLayout = null;
    target.mTvDate = null;
    target.mButton = null;
    target.mLine = null;
    target.mLine2 = null;
    target.mListView = null;
    target.mLayoutEvaluate = null;
    target.mRatingBar = null;
    target.mTagFlowLayout = null;
    target.mTvComment = null;
    target.mLayoutDispose = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    mButtonView.setOnClickListener(null);
    mButtonView = null;
    mLayoutDisposeView.setOnClickListener(null);
    mLayoutDisposeView = null;
    mLayoutCustomerView.setOnClickListener(null);
    mLayoutCustomerView = null;
  }
}
