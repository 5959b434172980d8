/*
 * Connects ExaminePhotoImportantFragment to its layout. Seven fields get views found by id and
 * checked against their declared types. The pass and reject layouts get click listeners that call
 * onPassClick and onNoPassClick. The two clickable views are kept in fields so unbind can detach
 * their listeners; unbind also nulls every bound field and may run only once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.check_photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixGridView;
import com.selsavex.blossom.construction.reconsitution.ui.widget.FixListView;

public class ExaminePhotoImportantFragment_ViewBinding implements Unbinder {
	private ExaminePhotoImportantFragment target;
	
	/**
	 * Kept only so unbind can remove the listener.
	 */
	private View view2131231297;
	private View view2131231270;
	
	public ExaminePhotoImportantFragment_ViewBinding(final ExaminePhotoImportantFragment target, View source) {
		this.target = target;
		
		target.mTvDocument = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'mTvDocument'", TextView.class);
		target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
		target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_process_content, "field 'mTvContent'", TextView.class);
		target.mFixGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mFixGridView'", FixGridView.class);
		target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
		target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", FixListView.class);
		view2131231297 = Utils.findRequiredView(source, R.id.layout_yes, "method 'onPassClick'");
		// DebouncingOnClickListener drops a click that follows another too quickly, so a double
		// tap opens one confirmation dialog, not two.
		view2131231297.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onPassClick();
			}
		});
		view2131231270 = Utils.findRequiredView(source, R.id.layout_no, "method 'onNoPassClick'");
		view2131231270.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onNoPassClick();
			}
		});
	}
	
	@Override
	public void unbind() {
		ExaminePhotoImportantFragment target = this.target;
		// Calling unbind twice throws, since the first call already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mTvDocument = null;
		target.mTvStatus = null;
		target.mTvDate = null;
		target.mTvContent = null;
		target.mFixGridView = null;
		target.mTvRole = null;
		target.mListView = null;
		
		// Removing the listeners stops the views from still holding the fragment through the
		// anonymous listener classes.
		view2131231297.setOnClickListener(null);
		view2131231297 = null;
		view2131231270.setOnClickListener(null);
		view2131231270 = null;
	}
}
