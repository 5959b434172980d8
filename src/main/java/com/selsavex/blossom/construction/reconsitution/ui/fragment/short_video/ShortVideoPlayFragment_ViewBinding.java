/*
 * ButterKnife binding for the video screen. The constructor finds the video view, cover image,
 * spinner and start button. It attaches debouncing click listeners to the start button, the pause
 * layout and the back icon, which call playOnclick, videoOnclick and backOnClick. unbind nulls the
 * four fragment fields and detaches the three listeners.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;

public class ShortVideoPlayFragment_ViewBinding implements Unbinder {
  private ShortVideoPlayFragment target;

  private View mPlayStartView;
  private View mPauseLayoutView;
  private View mBackView;

  public ShortVideoPlayFragment_ViewBinding(final ShortVideoPlayFragment target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
    // The start button is both a field and a click target. It is found once as a plain View, cast
    // to Button for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_play_start, "field 'mBtnPlayStart' and method 'playOnclick'");
    target.mBtnPlayStart = Utils.castView(view, R.id.btn_play_start, "field 'mBtnPlayStart'", Button.class);
    mPlayStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOnclick();
      }
    });
    target.mIvFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'mIvFirst'", ImageView.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mLoadingProgress'", ProgressBar.class);
    // The pause layout and the back icon are click targets only. They are kept in fields solely so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.layout_pause, "method 'videoOnclick'");
    mPauseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backOnClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoPlayFragment target = this.target;
    // A second unbind throws rather than clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mBtnPlayStart = null;
    target.mIvFirst = null;
    target.mLoadingProgress = null;

    mPlayStartView.setOnClickListener(null);
    mPlayStartView = null;
    mPauseLayoutView.setOnClickListener(null);
    mPauseLayoutView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
