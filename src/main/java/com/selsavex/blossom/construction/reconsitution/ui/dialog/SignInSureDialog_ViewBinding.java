/*
 * Binds the buttons btn_1, btn_2 and btn_3 in a SignInSureDialog's view to its btn1OnClick,
 * btn2OnClick and btn3OnClick methods, and later removes those bindings. The constructor finds
 * each view in source, keeps it in a field and gives it a DebouncingOnClickListener that calls the
 * matching dialog method. unbind may be called only once: a second call finds target null and
 * throws.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class SignInSureDialog_ViewBinding implements Unbinder {
  private SignInSureDialog target;

  private View btn1View;
  private View btn2View;
  private View btn3View;

  public SignInSureDialog_ViewBinding(final SignInSureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain btn_1, btn_2
    // and btn_3.
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'btn1OnClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn1OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'btn2OnClick'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn2OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'btn3OnClick'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn3OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the dialog, so clearing the listeners means the views no
    // longer keep the dialog reachable.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
