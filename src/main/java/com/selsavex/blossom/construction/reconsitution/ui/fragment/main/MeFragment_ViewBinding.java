/*
 * Connects MeFragment's four view fields to the views in an inflated layout and clears them on
 * unbind. The lookups are required and typed, so a missing id or a wrong view class throws while
 * binding.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.view.imageview.JiaCircleImageView;
import com.selsavex.view.itemview.ItemGroupLayout;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", JiaCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    target.mItemGroupLayout = Utils.findRequiredViewAsType(source, R.id.view_item_group, "field 'mItemGroupLayout'", ItemGroupLayout.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here; after that check the
    // fields are nulled so the fragment keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mTvName = null;
    target.mTvOther = null;
    target.mItemGroupLayout = null;
  }
}
