/*
 * Fills a check-photo row holder's document, status and date texts and its nested FixListView from
 * the row layout by id, and on unbind nulls those four fields and drops the holder.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class CheckPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckPhotoAdapter.ViewHolder target;

  public CheckPhotoAdapter$ViewHolder_ViewBinding(CheckPhotoAdapter.ViewHolder target,
      View source) {
    // Each lookup throws if list_item_check_photo lacks the id or holds a view of another type.
    this.target = target;

    target.mTvDocument = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'mTvDocument'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", FixListView.class);
  }

  @Override
  public void unbind() {
    CheckPhotoAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDocument = null;
    target.mTvStatus = null;
    target.mTvDate = null;
    target.mListView = null;
  }
}
