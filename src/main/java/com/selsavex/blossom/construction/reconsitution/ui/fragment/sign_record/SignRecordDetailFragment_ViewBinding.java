/*
 * Fills the detail fragment's nine view fields from the source view: seven TextViews (name, role,
 * date, time, address, project address and content), a JiaCircleImageView and an ImageGridLayout.
 * Nothing is clickable here. unbind nulls all nine fields in the same order and throws if the
 * binding was already cleared.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.sign_record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.grid.ImageGridLayout;
import com.selsavex.view.imageview.JiaCircleImageView;

public class SignRecordDetailFragment_ViewBinding implements Unbinder {
  private SignRecordDetailFragment target;

  public SignRecordDetailFragment_ViewBinding(SignRecordDetailFragment target, View source) {
    this.target = target;

    // Lookups run top to bottom and each throws on a missing id or wrong type, so a layout error
    // stops binding at the first bad view, with a message naming its field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", JiaCircleImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'mTvProjectAddress'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImageGridLayout = Utils.findRequiredViewAsType(source, R.id.layout_image_grid, "field 'mImageGridLayout'", ImageGridLayout.class);
  }

  @Override
  public void unbind() {
    SignRecordDetailFragment target = this.target;
    // Clearing target before the fields means a second unbind fails fast instead of nulling fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvRole = null;
    target.mImageView = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvProjectAddress = null;
    target.mTvContent = null;
    target.mImageGridLayout = null;
  }
}
