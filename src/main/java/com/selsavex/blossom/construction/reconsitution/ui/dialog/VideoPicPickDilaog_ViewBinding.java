/*
 * Makes clicks on layout_pick_video and layout_pick_picture call VideoPicPickDilaog's pickVideo
 * and pickPic. Both views are kept so unbind can remove their listeners. No dialog fields are
 * assigned. unbind clears only the listeners and this object's references, and it throws if run
 * twice.
 */
package com.selsavex.blossom.construction.reconsitution.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class VideoPicPickDilaog_ViewBinding implements Unbinder {
  private VideoPicPickDilaog target;

  private View pickVideoView;
  private View pickPicView;

  public VideoPicPickDilaog_ViewBinding(final VideoPicPickDilaog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if either id is absent from source, so the layout must contain both
    // areas.
    view = Utils.findRequiredView(source, R.id.layout_pick_video, "method 'pickVideo'");
    pickVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pick_picture, "method 'pickPic'");
    pickPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickPic();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    pickVideoView.setOnClickListener(null);
    pickVideoView = null;
    pickPicView.setOnClickListener(null);
    pickPicView = null;
  }
}
