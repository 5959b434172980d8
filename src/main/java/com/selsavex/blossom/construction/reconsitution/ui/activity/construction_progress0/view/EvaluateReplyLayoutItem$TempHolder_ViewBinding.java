package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class EvaluateReplyLayoutItem$TempHolder_ViewBinding implements Unbinder {
  private EvaluateReplyLayoutItem.TempHolder target;

  public EvaluateReplyLayoutItem$TempHolder_ViewBinding(EvaluateReplyLayoutItem.TempHolder target, View source) {
    this.target = target;

    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateReplyLayoutItem.TempHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReply = null;
  }
}
