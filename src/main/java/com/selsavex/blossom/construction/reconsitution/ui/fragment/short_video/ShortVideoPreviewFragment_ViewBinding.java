/*
 * Connects ShortVideoPreviewFragment to its layout. It looks up the recorder view and three
 * buttons by id, writes them into the fragment's fields, and routes back and concat clicks to
 * onClickBack and onClickConcat. unbind reverses this and may be called once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.short_video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.short_video.QijiaShortVideoRecorderView;

public class ShortVideoPreviewFragment_ViewBinding implements Unbinder {
  private ShortVideoPreviewFragment target;

  private View mIvBackView;

  private View mConcatBtnView;

  public ShortVideoPreviewFragment_ViewBinding(final ShortVideoPreviewFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout.
    target.mShortRecordView = Utils.findRequiredViewAsType(source, R.id.short_recorder_view, "field 'mShortRecordView'", QijiaShortVideoRecorderView.class);
    target.mRecordBtn = Utils.findRequiredView(source, R.id.record, "field 'mRecordBtn'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickBack'");
    target.mIvBack = view;
    mIvBackView = view;
    // The debouncing listener swallows rapid repeat taps, so one tap closes or concats once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.concat, "field 'mConcatBtn' and method 'onClickConcat'");
    target.mConcatBtn = view;
    mConcatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConcat();
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoPreviewFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShortRecordView = null;
    target.mRecordBtn = null;
    target.mIvBack = null;
    target.mConcatBtn = null;

    // Listeners are removed from the kept views so they no longer call into the fragment.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mConcatBtnView.setOnClickListener(null);
    mConcatBtnView = null;
  }
}
