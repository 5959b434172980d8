/*
 * Binds ProjectListGroupFragment's pager and indicator fields and wires the near-project button to
 * naviToNearProjectList, then undoes both on unbind. The button view is kept in a field so that
 * unbind can detach its listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.ViewPageIndicator;

public class ProjectListGroupFragment_ViewBinding implements Unbinder {
  private ProjectListGroupFragment target;

  private View nearProjectListBtn;

  public ProjectListGroupFragment_ViewBinding(final ProjectListGroupFragment target, View source) {
    this.target = target;

    target.mViewpageIndicatorView = Utils.findRequiredViewAsType(source, R.id.viewpage_indicator_view, "field 'mViewpageIndicatorView'", ViewPageIndicator.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.near_project_list_btn, "method 'naviToNearProjectList'");
    nearProjectListBtn = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, so quick repeated taps do not run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviToNearProjectList();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectListGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpageIndicatorView = null;
    target.mViewPage = null;

    // Removing the listener drops the view's reference, held through the anonymous class, to the
    // fragment.
    nearProjectListBtn.setOnClickListener(null);
    nearProjectListBtn = null;
  }
}
