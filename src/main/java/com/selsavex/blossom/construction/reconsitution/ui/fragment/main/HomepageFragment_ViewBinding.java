/*
 * Binds the homepage fragment's view fields to the views of an inflated layout and later releases
 * them, in the Butter Knife binding style. The constructor looks up eight views by id in source
 * and assigns them straight to the fragment's fields, so the fragment can use them only once this
 * object exists. unbind reverses the binding and may run only once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.view.gridview.JiaGridLayout;
import com.selsavex.view.itemview.IconTextItemLayout;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  public HomepageFragment_ViewBinding(HomepageFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class throws at bind
    // time, and the quoted field name goes into that error message.
    target.mIvCircleAnim = Utils.findRequiredViewAsType(source, R.id.iv_circle_anim, "field 'mIvCircleAnim'", ImageView.class);
    target.mGridViewMenu = Utils.findRequiredViewAsType(source, R.id.gridivew_menu, "field 'mGridViewMenu'", JiaGridLayout.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mTvSiteCount = Utils.findRequiredViewAsType(source, R.id.tv_site_count, "field 'mTvSiteCount'", TextView.class);
    target.mLayoutTodoContainer = Utils.findRequiredViewAsType(source, R.id.ll_todo_container, "field 'mLayoutTodoContainer'", LinearLayout.class);
    target.mLayoutNearbySite = Utils.findRequiredViewAsType(source, R.id.ll_nearby_site, "field 'mLayoutNearbySite'", IconTextItemLayout.class);
    target.mLayoutVideoUnline = Utils.findRequiredViewAsType(source, R.id.ll_video_unline, "field 'mLayoutVideoUnline'", IconTextItemLayout.class);
  }

  @Override
  public void unbind() {
    HomepageFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail with this exception instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCircleAnim = null;
    target.mGridViewMenu = null;
    target.mTvLocation = null;
    target.mTvRole = null;
    target.mTvSiteCount = null;
    target.mLayoutTodoContainer = null;
    target.mLayoutNearbySite = null;
    target.mLayoutVideoUnline = null;
  }
}
