/*
 * Connects ConstrContactsFragment's two view fields to views in its inflated layout, and clears
 * them again on unbind. The constructor looks each view up by id and checks its type. unbind drops
 * the fragment reference first, so a second unbind throws instead of running twice.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class ConstrContactsFragment_ViewBinding implements Unbinder {
  private ConstrContactsFragment target;

  @UiThread
  public ConstrContactsFragment_ViewBinding(ConstrContactsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.mCustomerInfoView = Utils.findRequiredViewAsType(source, R.id.view_constr_info, "field 'mCustomerInfoView'", CustomerInfoView.class);
    target.mUltimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mUltimateRecyclerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstrContactsFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerInfoView = null;
    target.mUltimateRecyclerView = null;
  }
}
