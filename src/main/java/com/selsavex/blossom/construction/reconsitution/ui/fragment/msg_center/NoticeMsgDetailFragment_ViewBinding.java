/*
 * Fills the seven view fields of NoticeMsgDetailFragment from a root view and clears them again.
 * The constructor looks up each id and checks its type, failing on a missing or mismatched view.
 * unbind nulls every field and works only once, throwing on a second call. No click handlers are
 * attached, so there are no listeners to remove.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.webview.CustomWebView;

public class NoticeMsgDetailFragment_ViewBinding implements Unbinder {
  private NoticeMsgDetailFragment target;

  public NoticeMsgDetailFragment_ViewBinding(NoticeMsgDetailFragment target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCreateBy = Utils.findRequiredViewAsType(source, R.id.tv_create_by, "field 'mTvCreateBy'", TextView.class);
    target.mTvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mTvDepartmentName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'mTvCreateTime'", TextView.class);
    // CustomWebView is checked as its own class, so a different view type under this id fails
    // binding.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    NoticeMsgDetailFragment target = this.target;
    // The saved target is checked and cleared before the fields are nulled, so a repeated call
    // fails instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTvDate = null;
    target.mTvType = null;
    target.mTvCreateBy = null;
    target.mTvDepartmentName = null;
    target.mTvCreateTime = null;
    target.mWebView = null;
  }
}
