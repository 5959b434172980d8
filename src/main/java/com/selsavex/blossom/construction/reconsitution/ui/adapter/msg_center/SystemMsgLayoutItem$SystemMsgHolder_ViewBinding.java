/*
 * Fills SystemMsgLayoutItem.SystemMsgHolder's date and content fields from a row's views, and
 * clears them through unbind.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.msg_center;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class SystemMsgLayoutItem$SystemMsgHolder_ViewBinding implements Unbinder {
  private SystemMsgLayoutItem.SystemMsgHolder target;

  public SystemMsgLayoutItem$SystemMsgHolder_ViewBinding(SystemMsgLayoutItem.SystemMsgHolder target, View source) {
    this.target = target;

    // Throws if tv_date or tv_content is missing or has another type, naming the field in the
    // error.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMsgLayoutItem.SystemMsgHolder target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvContent = null;
  }
}
