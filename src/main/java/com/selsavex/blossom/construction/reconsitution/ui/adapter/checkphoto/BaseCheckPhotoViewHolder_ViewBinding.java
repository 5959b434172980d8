/*
 * Looks up the seven views of a BaseCheckPhotoViewHolder by id under a root view and assigns them
 * to its fields. unbind nulls them again.
 * CheckPhotoAndModifyAdapter$CheckPhotoViewHolder_ViewBinding extends this class and relies on its
 * constructor and unbind for the shared fields.
 */
package com.selsavex.blossom.construction.reconsitution.ui.adapter.checkphoto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class BaseCheckPhotoViewHolder_ViewBinding implements Unbinder {
  private BaseCheckPhotoViewHolder target;

  /**
   * Every lookup is required, so the layout used must contain all seven ids with views of the
   * requested classes.
   */
  public BaseCheckPhotoViewHolder_ViewBinding(BaseCheckPhotoViewHolder target,
      View source) {
    this.target = target;

    target.mTvDocument = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'mTvDocument'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_process_content, "field 'mTvContent'", TextView.class);
    target.mFixGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mFixGridView'", FixGridView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", FixListView.class);
  }

  @Override
  public void unbind() {
    BaseCheckPhotoViewHolder target = this.target;
    // Unbinding twice throws, so each binding object can release its holder only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDocument = null;
    target.mTvStatus = null;
    target.mTvDate = null;
    target.mTvContent = null;
    target.mFixGridView = null;
    target.mTvRole = null;
    target.mListView = null;
  }
}
