/*
 * Binds ChangePhotoFragment's three view fields and its submit click to the inflated layout, and
 * releases them again. The constructor looks up each id as a required view of the expected type.
 * It routes btn_login clicks to submitOnClick through a DebouncingOnClickListener. Unbind clears
 * the target's fields and removes the click listener.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.uplaod_image.UplaodImageView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class ChangePhotoFragment_ViewBinding implements Unbinder {
  private ChangePhotoFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnLoginView;

  public ChangePhotoFragment_ViewBinding(final ChangePhotoFragment target, View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.mFixListview = Utils.findRequiredViewAsType(source, R.id.fix_listview, "field 'mFixListview'", FixListView.class);
    target.mUploadImageView = Utils.findRequiredViewAsType(source, R.id.view_upload_image, "field 'mUploadImageView'", UplaodImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'submitOnClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhotoFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mFixListview = null;
    target.mUploadImageView = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
