/*
 * Connects the detail fragment's view fields and click handlers to views in the inflated layout.
 * The constructor finds each required view by id in the source view and assigns it to the matching
 * fragment field. For six clickable ids it installs a debouncing listener that calls the matching
 * fragment method, and it keeps those six views so unbind can detach the listeners later. unbind
 * clears the fragment fields and listeners, and calling it a second time throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;

public class RectificationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private RectificationDetailFragment target;

  /**
   * The six clickable views are kept only so unbind can remove their listeners.
   */
  private View viewComplete;
  private View viewComment;

  private View viewReplenish;
  private View viewSupervisorClose;

  private View viewNotPass;
  private View viewPass;

  public RectificationDetailFragment_ViewBinding(final RectificationDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has the wrong type;
    // the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mFixGridView = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mFixGridView'", FixGridView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", LinearLayout.class);
    target.mLayoutBottomBtn = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottomBtn'", ViewGroup.class);
    View view;
    // tv_complete is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mViewActionComplete' and method 'clickActionCompleted'");
    target.mViewActionComplete = view;
    viewComplete = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActionCompleted();
      }
    });
    target.mLayoutClose = Utils.findRequiredViewAsType(source, R.id.layout_supervisor_close, "field 'mLayoutClose'", ViewGroup.class);
    target.mLayoutPass = Utils.findRequiredViewAsType(source, R.id.layout_pass, "field 'mLayoutPass'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'clickComment'");
    // The generic view found above is cast to TextView for the field, and the same view also gets
    // the click listener.
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    // These four ids only receive clicks and are not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.tv_replenish, "method 'clickActionReplenish'");
    viewReplenish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActionReplenish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'clickActionClose'");
    viewSupervisorClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActionClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_pass, "method 'clickNotPass'");
    viewNotPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNotPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'clickPass'");
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPass();
      }
    });
  }

  @Override
  public void unbind() {
    RectificationDetailFragment target = this.target;
    // A second unbind fails here instead of dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvContent = null;
    target.mFixGridView = null;
    target.mTvDate = null;
    target.mTvUser = null;
    target.mLayoutComment = null;
    target.mLayoutBottomBtn = null;
    target.mViewActionComplete = null;
    target.mLayoutClose = null;
    target.mLayoutPass = null;
    target.mTvComment = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the click callbacks.
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewReplenish.setOnClickListener(null);
    viewReplenish = null;
    viewSupervisorClose.setOnClickListener(null);
    viewSupervisorClose = null;
    viewNotPass.setOnClickListener(null);
    viewNotPass = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
  }
}
