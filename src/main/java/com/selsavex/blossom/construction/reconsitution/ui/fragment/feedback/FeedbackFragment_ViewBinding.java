/*
 * Binds the fragment's input EditText and connects two buttons: btn_clear calls clear and
 * btn_submit calls submit. Only the EditText becomes a fragment field; the buttons are looked up
 * just to attach listeners. unbind removes those listeners after nulling the field.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View viewBtnClear;

  private View viewBtnSubmit;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.mETInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mETInput'", EditText.class);
    // The description names only the method, since no field receives this button; it appears in
    // the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clear'");
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mETInput = null;

    // Detaching both listeners drops the anonymous classes' references to the fragment.
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
