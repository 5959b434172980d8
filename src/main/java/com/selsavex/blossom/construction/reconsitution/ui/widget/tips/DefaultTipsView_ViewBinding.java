/*
 * Attaches DefaultTipsView to its loading, error and empty views: the constructor fills six fields
 * from views found inside source, and unbind sets them back to null.
 */
package com.selsavex.blossom.construction.reconsitution.ui.widget.tips;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class DefaultTipsView_ViewBinding implements Unbinder {
  private DefaultTipsView target;

  public DefaultTipsView_ViewBinding(DefaultTipsView target) {
    this(target, target);
  }

  public DefaultTipsView_ViewBinding(DefaultTipsView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails the binding instead of
    // leaving the field null.
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mIvError'", ImageView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    // mIvLoading is bound as a ProgressBar, not an ImageView.
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DefaultTipsView target = this.target;
    // A second unbind throws, as target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
    target.mTvError = null;
    target.mTvEmpty = null;
    target.mIvError = null;
    target.mIvEmpty = null;
    target.mIvLoading = null;
  }
}
