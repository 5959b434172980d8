/*
 * Wires a DatePickerDialog to its inflated layout. The constructor looks up the three wheel views
 * and stores them in the dialog's fields, then attaches a click handler to the compile_tv view
 * that calls sureBtnOnClick. unbind reverses this by clearing those fields and removing the
 * listener, and it may run only once per binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.WheelViewSmall;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View view2131230925;

  public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
    this.target = target;

    View view;
    target.mYearWheelView = Utils.findRequiredViewAsType(source, R.id.year_wheel_view, "field 'mYearWheelView'", WheelViewSmall.class);
    target.mMonthWheelView = Utils.findRequiredViewAsType(source, R.id.month_wheel_view, "field 'mMonthWheelView'", WheelViewSmall.class);
    target.mDayWheelView = Utils.findRequiredViewAsType(source, R.id.day_wheel_view, "field 'mDayWheelView'", WheelViewSmall.class);
    // Throws if the layout lacks compile_tv; the quoted text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.compile_tv, "method 'sureBtnOnClick'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureBtnOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    DatePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearWheelView = null;
    target.mMonthWheelView = null;
    target.mDayWheelView = null;

    view2131230925.setOnClickListener(null);
    view2131230925 = null;
  }
}
