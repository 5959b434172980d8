/*
 * Binds GetContractFileFragment's PDF view and root layout from the inflated view by id, and
 * unbind clears both fields once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.selsavex.blossom.construction.R;

public class GetContractFileFragment_ViewBinding implements Unbinder {
  private GetContractFileFragment target;

  /**
   * Each required lookup throws if its id is missing or has an unexpected type, so the layout must
   * declare pdf_view and layout_root with these classes.
   */
  public GetContractFileFragment_ViewBinding(GetContractFileFragment target, View source) {
    this.target = target;

    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'mPDFView'", PDFView.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetContractFileFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPDFView = null;
    target.mLayoutRoot = null;
  }
}
