/*
 * Connects ShortVideoUploadFragment to its layout. It finds the video view, progress bar, progress
 * text, upload and play buttons and thumbnail by id, casting each to its field type. Clicks on
 * upload, play, the pause area and back are routed to the fragment's handlers. The pause area and
 * back button have no fragment fields and are held only here, so unbind can detach them.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ShortVideoUploadFragment_ViewBinding implements Unbinder {
  private ShortVideoUploadFragment target;

  /**
   * Raw views kept for unbind, separate from the fragment's typed fields.
   */
  private View mUploadBtnView;

  private View mBtnPlayStartView;

  private View mLayoutPauseView;

  private View mIvBackView;

  public ShortVideoUploadFragment_ViewBinding(final ShortVideoUploadFragment target,
      View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'mUploadBtn' and method 'uploadOnClick'");
    // castView fails with the quoted description if the view is not an ImageView.
    target.mUploadBtn = Utils.castView(view, R.id.upload_btn, "field 'mUploadBtn'", ImageView.class);
    mUploadBtnView = view;
    // Debounced, so a fast double tap triggers one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_start, "field 'mBtnPlayStart' and method 'playOnclick'");
    target.mBtnPlayStart = Utils.castView(view, R.id.btn_play_start, "field 'mBtnPlayStart'", TextView.class);
    mBtnPlayStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOnclick();
      }
    });
    target.mIvFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'mIvFirst'", ImageView.class);
    // The pause area and back are looked up only for their click handlers.
    view = Utils.findRequiredView(source, R.id.layout_pause, "method 'videoOnclick'");
    mLayoutPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backOnClick'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoUploadFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's fields so it no longer holds layout views.
    target.mVideoView = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mUploadBtn = null;
    target.mBtnPlayStart = null;
    target.mIvFirst = null;

    // Detaches every listener so later taps cannot reach the unbound fragment.
    mUploadBtnView.setOnClickListener(null);
    mUploadBtnView = null;
    mBtnPlayStartView.setOnClickListener(null);
    mBtnPlayStartView = null;
    mLayoutPauseView.setOnClickListener(null);
    mLayoutPauseView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
