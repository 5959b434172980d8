package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

public class ComplainListActivity_ViewBinding implements Unbinder {
  private ComplainListActivity target;

  public ComplainListActivity_ViewBinding(ComplainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainListActivity_ViewBinding(ComplainListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
  }

  @Override
  public void unbind() {
    ComplainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
