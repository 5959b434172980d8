/*
 * Binds AddRectifiFragment's four annotated view fields and its submit handler to a view tree, and
 * undoes both in unbind. Each field lookup uses findRequiredViewAsType, which throws if the id is
 * missing or the view has a different type.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.WarningLinearLayoutView;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;

public class AddRectifiFragment_ViewBinding implements Unbinder {
  private AddRectifiFragment target;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view2131231781;

  public AddRectifiFragment_ViewBinding(final AddRectifiFragment target, View source) {
    this.target = target;

    View view;
    target.mComentEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'mComentEditText'", EditText.class);
    target.mUploadImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_view, "field 'mUploadImageView'", UplaodImageView.class);
    target.mFixVideoGridview = Utils.findRequiredViewAsType(source, R.id.fix_video_gridview, "field 'mFixVideoGridview'", FixGridView.class);
    target.mWarningLinearLayoutView = Utils.findRequiredViewAsType(source, R.id.warningView, "field 'mWarningLinearLayoutView'", WarningLinearLayoutView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submitBtnOnClick'");
    view2131231781 = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap does not start
    // two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtnOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddRectifiFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the fragment is no longer reachable through this binding.
    this.target = null;

    target.mComentEditText = null;
    target.mUploadImageView = null;
    target.mFixVideoGridview = null;
    target.mWarningLinearLayoutView = null;

    view2131231781.setOnClickListener(null);
    view2131231781 = null;
  }
}
