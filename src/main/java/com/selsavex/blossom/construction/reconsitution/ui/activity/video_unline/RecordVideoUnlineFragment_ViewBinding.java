/*
 * Connects RecordVideoUnlineFragment's fields to views in source and routes back and concat clicks
 * to its handler methods. The record button is only bound as a field here, because initView gives
 * it its own listener. unbind reverses every binding and may be called only once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.video_unline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.short_video.QijiaShortVideoRecorderView;

public class RecordVideoUnlineFragment_ViewBinding implements Unbinder {
  private RecordVideoUnlineFragment target;

  private View ivBackView;
  private View concatView;

  public RecordVideoUnlineFragment_ViewBinding(final RecordVideoUnlineFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequired methods throw if the id is missing from the layout, so a wrong
    // layout fails at bind time.
    target.mShortRecordView = Utils.findRequiredViewAsType(source, R.id.short_recorder_view, "field 'mShortRecordView'", QijiaShortVideoRecorderView.class);
    target.mRecordBtn = Utils.findRequiredView(source, R.id.record, "field 'mRecordBtn'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickBack'");
    target.mIvBack = view;
    ivBackView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving within the same frame, which
    // keeps a double tap from finishing or joining twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.concat, "field 'mConcatBtn' and method 'onClickConcat'");
    target.mConcatBtn = view;
    concatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConcat();
      }
    });
  }

  @Override
  public void unbind() {
    RecordVideoUnlineFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShortRecordView = null;
    target.mRecordBtn = null;
    target.mIvBack = null;
    target.mConcatBtn = null;

    // Listeners are removed so these views no longer call back into the released fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    concatView.setOnClickListener(null);
    concatView = null;
  }
}
