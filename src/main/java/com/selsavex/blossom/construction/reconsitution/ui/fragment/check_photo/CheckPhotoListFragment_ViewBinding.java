/*
 * Binds the list fragment's customer header and recycler view fields to views found by id in the
 * inflated layout, and clears them again in unbind; binding fails if either view is missing or of
 * another type.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class CheckPhotoListFragment_ViewBinding implements Unbinder {
	private CheckPhotoListFragment target;
	
	public CheckPhotoListFragment_ViewBinding(CheckPhotoListFragment target, View source) {
		this.target = target;
		
		target.mViewConstrInfo = Utils.findRequiredViewAsType(source, R.id.view_constr_info, "field 'mViewConstrInfo'", CustomerInfoView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", UltimateRecyclerView.class);
	}
	
	@Override
	public void unbind() {
		CheckPhotoListFragment target = this.target;
		// A second unbind call is rejected because the first call already dropped the target
		// reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mViewConstrInfo = null;
		target.mRecyclerView = null;
	}
}
