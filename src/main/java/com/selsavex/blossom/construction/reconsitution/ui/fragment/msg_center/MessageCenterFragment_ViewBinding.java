/*
 * Wires the two message rows of MessageCenterFragment. The constructor looks up each row in the
 * given root view, assigns it to the fragment field and attaches a click listener that calls the
 * matching navigation method. The row views are kept so unbind can detach those listeners and drop
 * every reference; unbind works once and throws if called again.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.CenterMsgItemView;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;
  private View viewSystemMsg;
  private View viewNoticeMsg;

  public MessageCenterFragment_ViewBinding(final MessageCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, so a layout missing either row breaks binding at
    // once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.layout_system_msg, "field 'mSystemMsgView' and method 'navToSystemMsg'");
    target.mSystemMsgView = Utils.castView(view, R.id.layout_system_msg, "field 'mSystemMsgView'", CenterMsgItemView.class);
    viewSystemMsg = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.navToSystemMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notice_msg, "field 'mNoticeMsgView' and method 'navToNoticeMsg'");
    target.mNoticeMsgView = Utils.castView(view, R.id.layout_notice_msg, "field 'mNoticeMsgView'", CenterMsgItemView.class);
    viewNoticeMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.navToNoticeMsg();
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterFragment target = this.target;
    // The target is nulled on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSystemMsgView = null;
    target.mNoticeMsgView = null;

    // Listeners are removed before the references are dropped, so the row views stop holding the
    // fragment through the anonymous listeners.
    viewSystemMsg.setOnClickListener(null);
    viewSystemMsg = null;
    viewNoticeMsg.setOnClickListener(null);
    viewNoticeMsg = null;
  }
}
