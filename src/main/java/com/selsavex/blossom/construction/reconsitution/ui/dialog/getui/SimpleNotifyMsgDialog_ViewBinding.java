/*
 * Connects SimpleNotifyMsgDialog's annotated fields and click methods to a view hierarchy. The
 * constructor finds the title, content, cancel and sure views by id, assigns them to the target
 * and attaches debouncing click listeners that call cancelOnClick and sureOnClick. Both button
 * views are kept so that unbind can detach their listeners. unbind clears the target's fields and
 * the listeners and works only once; a second call throws IllegalStateException.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog.getui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class SimpleNotifyMsgDialog_ViewBinding implements Unbinder {
  private SimpleNotifyMsgDialog target;

  /**
   * Keeps the sure button so unbind can remove its listener.
   */
  private View view2131231791;

  /**
   * Keeps the cancel button so unbind can remove its listener.
   */
  private View view2131230876;

  public SimpleNotifyMsgDialog_ViewBinding(SimpleNotifyMsgDialog target, View source) {
    this.target = target;

    // A required lookup that throws if the id is missing from the layout or has the wrong view
    // type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'cancelOnClick'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", TextView.class);
    view2131230876 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'mSureBtn' and method 'sureOnClick'");
    target.mSureBtn = Utils.castView(view, R.id.sure_btn, "field 'mSureBtn'", TextView.class);
    view2131231791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleNotifyMsgDialog target = this.target;
    // A non-null target is the sign that the bindings are live; clearing it below makes repeat
    // calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mCancelBtn = null;
    target.mSureBtn = null;

    // Detaching the listeners stops later clicks from reaching a target whose fields are now null.
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131231791.setOnClickListener(null);
    view2131231791 = null;
  }
}
