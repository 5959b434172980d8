/*
 * Binds ProjectDetailActivity's toolbar and sign button, and sends taps on the button to
 * llSignBtnOnClick. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Unbind clears both fields and detaches the handler.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  private View viewLlSignBtn;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    // One lookup serves both the field and the click handler, and the message names both so that a
    // missing ll_sign_btn points to the right members.
    view = Utils.findRequiredView(source, R.id.ll_sign_btn, "field 'mLlSignBtn' and method 'llSignBtnOnClick'");
    // castView throws if the view found is not a LinearLayout.
    target.mLlSignBtn = Utils.castView(view, R.id.ll_sign_btn, "field 'mLlSignBtn'", LinearLayout.class);
    // Kept so that unbind can remove the listener from the same view.
    viewLlSignBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSignBtnOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlSignBtn = null;

    // Detaching the anonymous listener drops the reference it holds to the activity.
    viewLlSignBtn.setOnClickListener(null);
    viewLlSignBtn = null;
  }
}
